package com.velrarix.td5.inifile.parser;

import com.velrarix.td5.fileutility.FileManager;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Writes IniProperties in the "[section]" and "key = value" form that ReadIniPropertiesFile
 * parses.
 */
public class WriteIniPropertiesFile {

    /**
     * @throws IOException
     */
    public void write(String filePath, IniProperties properties) throws IOException {
        // A null path or null properties writes nothing and throws nothing.
        if (null != filePath && null != properties) {

            // Create a buffered writer object
            BufferedWriter bufferedWriter = null;

            try {
                bufferedWriter = FileManager.createFileWriter(filePath);

                // Sections are written in insertion order. Null-section entries appear under
                // "[GLOBAL_DEFAULT_SECTION]", and reading that back maps them to the same default
                // section.
                for (String section : properties.getSections()) {
                    // Write section header
                    bufferedWriter.append("[" + section + "]");
                    bufferedWriter.newLine();

                    // Write out each property for this section
                    this.writeSectionContents(section, properties, bufferedWriter);
                }
                // Close file
                bufferedWriter.close();
            } finally {
                if (null != bufferedWriter) {
                    bufferedWriter.close();
                }
            }
        }
    }

    /**
     * Only sections listed in sectionOrder are written, in list order. A listed section without
     * keys gets a header only. IOExceptions are printed, not thrown.
     */
    public void write(String filePath, IniProperties properties, List<String> sectionOrder) {
        if (null != filePath && null != properties) {

            // Create a buffered writer object
            BufferedWriter bufferedWriter = null;

            try {
                bufferedWriter = FileManager.createFileWriter(filePath);

                for (String section : sectionOrder) {
                    // Write section header
                    bufferedWriter.append("[" + section + "]");
                    bufferedWriter.newLine();

                    // Write out each property for this section
                    this.writeSectionContents(section, properties, bufferedWriter);
                }
                // Close file
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != bufferedWriter) {
                    try {
                        bufferedWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Writes the key/value lines of one section.
     */
    private void writeSectionContents(String section, IniProperties properties, BufferedWriter bufferedWriter)
            throws IOException {
        // Retrieve list of keys for this section
        Set<String> keys = properties.getKeysForSection(section);
        if (null != keys) {
            for (String key : keys) {
                try {
                    // Write out key=value pair
                    String value = properties.getProperty(section, key);
                    // A null value writes the bare key, which reads back as an empty string.
                    if (null == value) {
                        bufferedWriter.append(key);
                    } else {
                        // The spaces around '=' are trimmed again on read.
                        bufferedWriter.append(key + " = " + value);
                    }
                    bufferedWriter.newLine();
                } catch (IOException e) {
                    // A failure on one key is passed on to the caller.
                    throw e;
                }
            }
        }
    }
}
