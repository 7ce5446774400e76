/*
 * Reads checksum settings from an INI-style file that the constructor loads once into an
 * IniProperties object, which every getter then queries. getCheckSum yields a number. The three
 * exclusion getters return upper-cased, semicolon-separated lists. getDirectories returns the key
 * names of the DIRECTORIES section.
 */
package com.velrarix.td5.checksum.reader;

import com.velrarix.td5.inifile.parser.IniProperties;
import com.velrarix.td5.inifile.parser.ReadIniPropertiesFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class CheckSumReader implements ICheckSumReader {

    private final IniProperties properties;

    public CheckSumReader(String filePath) throws IOException {
        ReadIniPropertiesFile propertiesFile = new ReadIniPropertiesFile();

        this.properties = propertiesFile.getProperties(filePath);
    }

    @Override
    public long getCheckSum() {
        // Any failure to parse, including a null or non-numeric value, makes the result 0. For
        // example, " 1234 " gives 1234 after trimming, while "12a" gives 0.
        String cksCalc = properties.getProperty("CHECKSUM", "CKS");
        long checkSum = 0;
        try {
            checkSum = Long.parseLong(cksCalc.trim());
        } catch (Exception e) {
            checkSum = 0;
        }
        return checkSum;
    }

    @Override
    public List<String> getExcludedDirectories() {
        // Three cases are possible: null stays null, an empty string gives an empty mutable list,
        // and anything else becomes a fixed-size list from Arrays.asList.
        String excludeDirectories = properties.getProperty("EXCLUDE_DIR", "EXCLUDE");

        if (excludeDirectories != null) {
            if (excludeDirectories.isEmpty()) {
                return new ArrayList<String>();
            }

            // Backslashes become forward slashes before upper-casing, so that entries match in a
            // single form. For example, "src\gen;Test" gives ["SRC/GEN", "TEST"].
            return Arrays.asList(excludeDirectories.replace("\\", "/").toUpperCase().split(";"));
        }

        return null;
    }

    @Override
    public List<String> getDirectories() {
        // The order of the list follows the set's iteration order. A null or empty set gives an
        // empty list, never null.
        Set<String> dirSet = properties.getKeysForSection("DIRECTORIES");

        if (dirSet != null) {
            if (dirSet.isEmpty()) {
                return new ArrayList<String>();
            }

            return new ArrayList<>(dirSet);
        }

        return new ArrayList<String>();
    }

    @Override
    public List<String> getExcludedFiles() {
        String excludeFiles = properties.getProperty("EXCLUDE_FILE", "EXCLUDE");

        if (excludeFiles != null) {
            if (excludeFiles.isEmpty()) {
                return new ArrayList<String>();
            }

            // Unlike directories, backslashes are kept. For example, "a.txt;b.log" gives ["A.TXT",
            // "B.LOG"].
            return Arrays.asList(excludeFiles.toUpperCase().split(";"));
        }

        return null;
    }

    @Override
    public List<String> getExcludedExtensions() {
        String excludeExtensions = properties.getProperty("EXCLUDE_EXT", "EXCLUDE");

        if (excludeExtensions != null) {
            if (excludeExtensions.isEmpty()) {
                return new ArrayList<String>();
            }

            return Arrays.asList(excludeExtensions.toUpperCase().split(";"));
        }

        return null;
    }
}
