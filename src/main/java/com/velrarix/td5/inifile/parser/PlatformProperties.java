/*
 * Reads a business unit's platform settings from <root>/config/<buName>_platform.properties into a
 * static resource bundle and answers directory names, application name and schema version from it.
 * getInstance builds one instance on its first call and returns that same instance afterwards,
 * whatever arguments follow. So the first path and unit name decide the bundle unless
 * loadProperties is called again, which replaces it for every caller. Each getter returns its
 * key's value, a fixed default when a loaded bundle lacks the key, or an empty string when no
 * bundle was loaded.
 */
package com.velrarix.td5.inifile.parser;

import com.velrarix.td5.exceptions.TD5Exception;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class PlatformProperties {
    
    /**
     * Static, so all callers share it and each successful load replaces it.
     */
    private static ResourceBundle resourceBundle;
    private static PlatformProperties INSTANCE = null;
    private static final String CONFIG = "config";

    private PlatformProperties(String propertyFilePath, String buName) {
        loadProperties(propertyFilePath, buName);
    }
    
    public static PlatformProperties getInstance(String propertyFilePath, String buName) {
        if(INSTANCE == null) {
            INSTANCE = new PlatformProperties(propertyFilePath, buName);
        }
        return INSTANCE;
    }

    /**
     * Public, so it can be called on the existing instance to reload from another root or unit;
     * for root /opt/td5 and unit ABC it opens /opt/td5/config/ABC_platform.properties.
     */
    public void loadProperties(String propertyFilePath, String buName) throws TD5Exception {

        String filePath =   propertyFilePath + "/"
                          + CONFIG
                          + "/"
                          + buName
                          + "_platform.properties";
        InputStream input = null;
        try {
            input = new FileInputStream(filePath);
            resourceBundle = new PropertyResourceBundle(input);
        } catch(FileNotFoundException ioe) {
            throw new TD5Exception(filePath + " file not found. Cannot be continued the requested operation.");
        } catch(IOException e) {
            throw new TD5Exception("Exception while creating resource bundle for "
                                   + buName.toLowerCase()
                                   + "_platform.properties.");
        } finally {
            if(input != null) {
                try {
                    input.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public String getConfigDirectory() {
        String configDirName = "";
        // The empty string is returned only when no bundle was loaded; a loaded bundle without
        // CONFIG_DIR falls back to config, the folder the file itself was read from.
        if(null != resourceBundle) {
            try {
                configDirName =  resourceBundle.getString("CONFIG_DIR");
            } catch(MissingResourceException e) {
                configDirName = CONFIG;
            }
        }
        return configDirName;
    }

    public String getToolsDirectory() {
        String toolsDirName = "";
        if(null != resourceBundle) {
            try {
                toolsDirName =  resourceBundle.getString("TOOLS_DIR");
            } catch(MissingResourceException e) {
                toolsDirName = "tools";
            }
        }
        return toolsDirName;
    }

    public String getApplicationName() {
        String applName = "";
        if(null != resourceBundle) {
            try {
                applName =  resourceBundle.getString("APPLICATION");
            } catch(MissingResourceException e) {
                applName = "td5";
            }
        }
        return applName;
    }

    public String getTmpBuildDirectory() {
        String applName = "";
        if(null != resourceBundle) {
            try {
                applName =  resourceBundle.getString("BUILD_TMP_DIR");
            } catch(MissingResourceException e) {
                applName = "_td5";
            }
        }
        return applName;
    }
    
    /**
     * DB_SCHEMA_VERSION is returned as text and is not parsed; an absent key gives 1.0.
     */
    public String getDBSchemaVersion() {
    	String dbSchemaVersion = "";
        if(null != resourceBundle) {
            try {
            	dbSchemaVersion =  resourceBundle.getString("DB_SCHEMA_VERSION");
            } catch(MissingResourceException e) {
            	dbSchemaVersion = "1.0";
            }
        }
        return dbSchemaVersion;
    }
}
