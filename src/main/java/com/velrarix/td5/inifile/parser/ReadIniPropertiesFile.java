/*
 * Parses an ini-style text file line by line into an IniProperties model of sections and key/value
 * pairs. The comment is stripped from each line first. The line is then tried as a section header,
 * then as key=value, and then as a bare key, and lines left blank are skipped. The current section
 * carries over to later lines until the next header, and keys read before any header go to
 * IniProperties' global default section.
 */
package com.velrarix.td5.inifile.parser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Properties file parser to read ini file. Returns an IniProperties object
 * representing the properties in the file.
 * 
 */

public class ReadIniPropertiesFile {
    private static final String COMMENT_PATTERN = "(#|/\\*).*$"; // '#' or '/*' indicates a comment to be filtered out (could be inline or start of line)
    /**
     * The lazy first group splits at the first '=', so 'a=b=c' gives key a and value b=c.
     */
    private static final String SEPARATOR_PATTERN1 = "(.*?)=(.*)$"; // groups around everything up to separator and everything after separator
    private static final String SEPARATOR_PATTERN2 = "(.+)$"; // group the whole line (key without a value)
    /**
     * Only word characters are accepted between the brackets, so '[my tools]' is not a header; it
     * falls through to the bare-key case as key '[my tools]' with an empty value.
     */
    private static final String SECTION_PATTERN = "^\\s*\\[(\\w*?)\\]"; // '[' at line start followed by word characters up to ']'

    public static final String GLOBAL = "GLOBAL";

    /**
     * @throws IOException
     */
    public IniProperties getProperties(String filePath) throws IOException {

        IniProperties properties = new IniProperties();

        // Create file reader
        BufferedReader bufferedReader = this.createFileReader(filePath);

        if (null != bufferedReader) {
            String line = null;
            String section = null;

            // Setup regular expressions
            Pattern patternComment = Pattern.compile(COMMENT_PATTERN);
            Pattern patternSection = Pattern.compile(SECTION_PATTERN);
            Pattern patternSeparator1 = Pattern.compile(SEPARATOR_PATTERN1);
            Pattern patternSeparator2 = Pattern.compile(SEPARATOR_PATTERN2);

            try {
                while ((line = bufferedReader.readLine()) != null) {
                    Matcher matcher = patternComment.matcher(line);
                    if (matcher.find()) {
                        line = matcher.replaceFirst(""); // remove the entire comment
                    }
                    if (!line.trim().equals("")) {
                        matcher = patternSection.matcher(line);
                        // find() only needs the header at the start of the line, so text after ']'
                        // on the same line, as in '[a] x', is dropped.
                        if (matcher.find()) {
                            // An empty header '[]' sets the section to the empty string, which
                            // differs from null and so is not the global section.
                            section = matcher.group(1).trim();
                            continue;
                        } else {
                            matcher = patternSeparator1.matcher(line);
                            if (matcher.find()) {
                                properties.addProperty(section, matcher.group(1).trim(), matcher.group(2).trim());
                                continue;
                            } else {
                                // Reached only for a non-blank line with no '=' and no valid
                                // header; the whole trimmed line becomes a key with an empty
                                // value.
                                matcher = patternSeparator2.matcher(line);
                                if (matcher.find()) {
                                    properties.addProperty(section, matcher.group(1).trim(), "");
                                }
                            }
                        }
                    }
                }
            } finally {
                if (null != bufferedReader) {
                    bufferedReader.close();
                }
            }
        }

        return properties;
    }

    /**
     * A missing or unopenable file throws FileNotFoundException, which propagates out of
     * getProperties instead of producing an empty result.
     */
    public BufferedReader createFileReader(String fileName) throws FileNotFoundException {
        BufferedReader in = null;
        in = new BufferedReader(new FileReader(fileName));

        return in;
    }

    /**
     * Prints each section header and its key=value lines in insertion order, then the set of
     * section names.
     */
    public static void main(String[] args) throws IOException {
        ReadIniPropertiesFile file = new ReadIniPropertiesFile();
        IniProperties properties = file.getProperties("a:\\C166\\v75r1\\Tool_cks.txt");

        for (String section : properties.getSections()) {
            System.out.println("[" + section + "]");
            for (String key : properties.getKeysForSection(section)) {
                System.out.println(key + "=" + properties.getProperty(section, key));
            }
        }
        System.out.println(properties.getSections());
    }
}
