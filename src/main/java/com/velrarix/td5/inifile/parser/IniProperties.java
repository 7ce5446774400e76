package com.velrarix.td5.inifile.parser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds the properties for an ini file. Structure of ini file is :: [[section
 * heading]] key/value pairs section headings and key value pairs are strings
 * 
 */
public class IniProperties {

    // 1st map key = section heading name
    // 2nd map, key = key, value = value
    private final Map<String, Map<String, String>> model;

    // Allow convenience of having non section values just in case not all properties have section
    private static final String GLOBAL_DEFAULT_SECTION = "GLOBAL_DEFAULT_SECTION";

    /**
     * Sections and their keys keep their first-insertion order, which getSections and the writer
     * follow.
     */
    public IniProperties() {
        model = new LinkedHashMap<>(); // maintain insertion order
    }

    /**
     * A repeated key replaces the value but keeps the key's original position in its section.
     */
    public void addProperty(String section, String key, String value) {

        // if section param is null then this is a global property and gets put in default section
        if (null == section) {
            section = GLOBAL_DEFAULT_SECTION;
        }

        // Look up the section object
        Map<String, String> sectionObj = model.get(section);

        // Create section object if not created yet
        if (sectionObj == null) {
            sectionObj = new LinkedHashMap<String, String>();
            model.put(section, sectionObj);
        }

        // Add new key value pair
        sectionObj.put(key, value);
    }

    /**
     * Returns null when the section or the key is absent.
     */
    public String getProperty(String section, String key) {
        String value = null;
        if (null == section) {
            section = GLOBAL_DEFAULT_SECTION;
        }
        Map sectionObj = model.get(section);
        if (null != sectionObj) {
            value = model.get(section).get(key);
        }

        return value;
    }

    public Set<String> getSections() {
        if (null != model) {
            return model.keySet();
        }
        return null;
    }

    /**
     * Unlike getProperty, a null section is not mapped to the default section here. Since no null
     * key is ever stored, this returns null.
     */
    public Set<String> getKeysForSection(String section) {
        if (null != model && null != model.get(section)) {
            return model.get(section).keySet();
        }
        return null;
    }
}
