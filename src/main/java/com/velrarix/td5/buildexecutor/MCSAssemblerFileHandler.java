package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * This class returns the MCS configuration file details.
 */
public class MCSAssemblerFileHandler {

    /**
     * Null when the database holds no LOCATE / MCS_CONFIG entry, and then both getters return
     * null.
     */
    private final FileProperties mcsConfigFileProperty;
    private String mcsConfigurationFilePathName;

    /**
     * Instantiates a new mcs assembler file handler.
     *
     * @param projectPath the project path
     * @param dbPath the db path
     */
    public MCSAssemblerFileHandler(String projectPath, String dbPath) {
        // If the lookup finds more than one matching entry it throws, so construction fails
        // instead of picking one of the files.
        mcsConfigFileProperty = getMCSConfigurationFileProperty(projectPath, dbPath);

        if (null != mcsConfigFileProperty) {
            mcsConfigurationFilePathName = getMCSConfigurationFilePathName(projectPath, mcsConfigFileProperty);
        }
    }

    /**
     * Fetch the MCS configuration file details for LOCATE / MCS_CONFIG from the database. Null is returned if there is no entry; more than one entry is
     * an error.
     *
     * @param projectPath the project path
     * @param dbPath the db path
     * @return the mcs configuration file property
     * @throws TD5Exception the TD5 exception
     */
    private FileProperties getMCSConfigurationFileProperty(String projectPath, String dbPath) throws TD5Exception {
        List<FileProperties> mcsConfigurationFilePropertiesList =
            DataAccessManager.getInstance().getFilePropertiesFromProcessNameProcessOption(dbPath, "LOCATE", "MCS_CONFIG", false, projectPath);
        int size = mcsConfigurationFilePropertiesList.size();
        if (size > 1) {
            // Every match is collected so that the error message lists all the conflicting
            // configuration files.
            List<String> mcsConfigurationFileList = new ArrayList<String>();
            for (FileProperties fileProperties : mcsConfigurationFilePropertiesList) {
                mcsConfigurationFileList.add(fileProperties.getFilePath().resolve(fileProperties.getFileName()).toString());
            }

            throw new TD5Exception(Messages.msg_3403, new Object[] { mcsConfigurationFileList });
        } else if (size == 1) {
            return mcsConfigurationFilePropertiesList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Getting mcs configuration file path name from mcs configuration file properties.
     *
     * @param projectPath the project path
     * @param mcsConfigFileProperty the mcs configuration file property
     * @return the mcs configuration file path name
     * @throws TD5Exception the TD5 exception
     */
    private String getMCSConfigurationFilePathName(String projectPath, FileProperties mcsConfigFileProperty) throws TD5Exception {
        Path mcsConfigurationFilePath = mcsConfigFileProperty.getFilePath().resolve(mcsConfigFileProperty.getFileName());
        // Example: project C:\proj and file C:\proj\cfg\mcs.cfg give "cfg/mcs.cfg", with
        // separators turned into forward slashes. Both paths must be absolute or both relative, or
        // relativize throws.
        return Paths.get(projectPath).relativize(mcsConfigurationFilePath).toString().replace("\\", "/");
    }

    /**
     * Gets the mcs configuration file property.
     *
     * @return mcs configuration file property
     */
    public FileProperties getMcsConfigFileProperty() {
        return mcsConfigFileProperty;
    }

    /**
     * Gets the mcs configuration file path name.
     *
     * @return mcs configuration file path name
     */
    public String getMcsConfigurationFilePathName() {
        return mcsConfigurationFilePathName;
    }
}
