/*
 * Builds and writes the checksum file for one tool installation whose root path ends in tool-name
 * and version segments. Exclusions arrive as lists or as ";"-separated strings and are upper-cased
 * and stored in the EXCLUDE sections of an IniProperties. generateCheckSum reads them back and
 * fills TOOL, CHECKSUM, DIRECTORIES and DEF_FILE, and the file is then written to the DEF_FILE
 * path in a fixed section order. A missing root raises CheckSumCalcException before anything is
 * written.
 */
package com.velrarix.td5.checksum.generator;

import com.velrarix.td5.checksum.calculator.CheckSumCalculator;
import com.velrarix.td5.checksum.constants.CheckSumConstants;
import com.velrarix.td5.checksum.exception.CheckSumCalcException;
import com.velrarix.td5.inifile.parser.IniProperties;
import com.velrarix.td5.inifile.parser.WriteIniPropertiesFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class CheckSumGenerator {
	/**
	 * Passed to the writer as the order of sections in the output file.
	 */
	private List<String> getSectionsOrder() {
		final List<String> list = new ArrayList<String>();
		list.add(CheckSumConstants.SECTION_TOOL);
		list.add(CheckSumConstants.SECTION_DIRECTORIES);
		list.add(CheckSumConstants.SECTION_DEF_FILE);
		list.add(CheckSumConstants.SECTION_CHECKSUM);
		list.add(CheckSumConstants.SECTION_EXCLUDE_DIR);
		list.add(CheckSumConstants.SECTION_EXCLUDE_EXT);
		list.add(CheckSumConstants.SECTION_EXCLUDE_FILE);
		return list;
	}

	/**
	 * Each list is joined with ";" and upper-cased, so ["bin","tmp"] is stored as "BIN;TMP", while
	 * a null or empty list is stored as null.
	 */
	public void writeCheckSumFile(final String rootPath,
			final List<String> excludedDirectories,
			final List<String> excludedFiles, final List<String> excludedExtns)
			throws CheckSumCalcException {
		final IniProperties properties = new IniProperties();
		properties.addProperty(CheckSumConstants.SECTION_EXCLUDE_DIR,
				CheckSumConstants.PROPERTY_EXCLUDE,
				getStringValue(excludedDirectories));
		properties.addProperty(CheckSumConstants.SECTION_EXCLUDE_FILE,
				CheckSumConstants.PROPERTY_EXCLUDE,
				getStringValue(excludedFiles));
		properties.addProperty(CheckSumConstants.SECTION_EXCLUDE_EXT,
				CheckSumConstants.PROPERTY_EXCLUDE,
				getStringValue(excludedExtns));
		writeCheckSumFile(rootPath, properties);
	}
	
	/**
	 * Takes exclusions already joined with ";" and only upper-cases them.
	 */
	public void writeCheckSumFile(final String rootPath,
			final String excludedDirectories,
			final String excludedFiles, final String excludedExtns)
			throws CheckSumCalcException {
		final IniProperties properties = new IniProperties();
		properties.addProperty(CheckSumConstants.SECTION_EXCLUDE_DIR,
				CheckSumConstants.PROPERTY_EXCLUDE,
				excludedDirectories.toUpperCase(Locale.US));
		properties.addProperty(CheckSumConstants.SECTION_EXCLUDE_FILE,
				CheckSumConstants.PROPERTY_EXCLUDE,
				excludedFiles.toUpperCase(Locale.US));
		properties.addProperty(CheckSumConstants.SECTION_EXCLUDE_EXT,
				CheckSumConstants.PROPERTY_EXCLUDE,
				excludedExtns.toUpperCase(Locale.US));
		writeCheckSumFile(rootPath, properties);
	}
	
	/**
	 * Locale.US keeps the upper-casing the same whatever the default locale, for example Turkish
	 * dotted and dotless i.
	 */
	private String getStringValue(final List<String> list){
		
		String retVal = null;
		if(list != null && ! list.isEmpty()){
			StringBuffer strBuffer = new StringBuffer();
			for (String val : list) {
				if(strBuffer.length() == 0){
					strBuffer.append(val);
				}else{
					strBuffer.append(";");
					strBuffer.append(val);
				}
			}
			retVal = strBuffer.toString().toUpperCase(Locale.US);
		}
		return retVal;
	}

	/**
	 * generateCheckSum must run first because it sets the DEF_FILE entry from which the output
	 * path is read. Callers may pre-fill the EXCLUDE sections in properties.
	 */
	public void writeCheckSumFile(final String rootPath,
			final IniProperties properties) throws CheckSumCalcException {
		generateCheckSum(rootPath, properties);
		final WriteIniPropertiesFile propertiesFile = new WriteIniPropertiesFile();
		final String checkSumFile = getCheckSumFilePath(properties);
		propertiesFile.write(checkSumFile, properties, getSectionsOrder());
	}

	private String getCheckSumFilePath(final IniProperties properties) {
		return properties.getProperty(CheckSumConstants.SECTION_DEF_FILE,
				CheckSumConstants.PROPERTY_DEF_FILE_FILE);
	}

	private void generateCheckSum(final String rootPath,
			final IniProperties properties) throws CheckSumCalcException {
		loadToolSection(rootPath, properties);
		calculateCheckSum(rootPath, properties);
		// The output path becomes rootPath + "/Tool_cks.txt", so the file lands inside the tree it
		// describes.
		loadDefSections(rootPath, properties);
	}

	private void loadDefSections(final String rootPath,
			final IniProperties properties) {
		properties.addProperty(CheckSumConstants.SECTION_DEF_FILE,
				CheckSumConstants.PROPERTY_DEF_FILE_PATH, rootPath);
		properties.addProperty(CheckSumConstants.SECTION_DEF_FILE,
				CheckSumConstants.PROPERTY_DEF_FILE_FILE, rootPath + "/"
						+ CheckSumConstants.CHECKSUM_FILE_NAME);
		properties.addProperty(CheckSumConstants.SECTION_DEF_FILE,
				CheckSumConstants.PROPERTY_DEF_FILE_NAME,
				CheckSumConstants.CHECKSUM_FILE_NAME);
	}

	/**
	 * Exclusions are read back from properties, so both public overloads and a caller-built
	 * IniProperties reach the calculator the same way. A new calculator keeps its directory list
	 * to this walk alone. The sum is stored as a decimal string under CHECKSUM/CKS, and each
	 * visited directory becomes a DIRECTORIES key with a null value.
	 */
	private void calculateCheckSum(final String rootPath,
			final IniProperties properties) throws CheckSumCalcException {
		final List<String> excludedDirectories = getValuesAsList(properties
				.getProperty(CheckSumConstants.SECTION_EXCLUDE_DIR,
						CheckSumConstants.PROPERTY_EXCLUDE));
		final List<String> excludedFiles = getValuesAsList(properties
				.getProperty(CheckSumConstants.SECTION_EXCLUDE_FILE,
						CheckSumConstants.PROPERTY_EXCLUDE));
		final List<String> excludedExtns = getValuesAsList(properties
				.getProperty(CheckSumConstants.SECTION_EXCLUDE_EXT,
						CheckSumConstants.PROPERTY_EXCLUDE));
		final CheckSumCalculator checkSumCalculator = new CheckSumCalculator();
		final long checksum = checkSumCalculator.calculateCheckSum(rootPath,
				rootPath, excludedDirectories, excludedFiles, excludedExtns);
		final List<String> directoriesVisited = checkSumCalculator
				.getDirectoriesParsedForCheckSum();
		properties.addProperty(CheckSumConstants.SECTION_CHECKSUM,
				CheckSumConstants.PROPERTY_CKS, Long.toString(checksum));
		if (!directoriesVisited.isEmpty()) {
			for (final String directory : directoriesVisited) {
				properties.addProperty(CheckSumConstants.SECTION_DIRECTORIES,
						directory, null);
			}
		}
	}

	/**
	 * Splits at ";" into a fixed-size list, and a missing value gives an empty list, which
	 * excludes nothing.
	 */
	private List<String> getValuesAsList(final String values) {
		List<String> list = new ArrayList<String>();
		if (values != null) {
			list = Arrays.asList(values.split(";"));
		}
		return list;
	}

	private void loadToolSection(final String rootPath,
			final IniProperties properties) {
		final String toolName = getToolName(rootPath);
		setValue(CheckSumConstants.SECTION_TOOL,
				CheckSumConstants.PROPERTY_TOOL_NAME, toolName, properties);
		final String toolVersion = getToolVersion(rootPath);
		setValue(CheckSumConstants.SECTION_TOOL,
				CheckSumConstants.PROPERTY_TOOL_VERSION, toolVersion,
				properties);
	}

	/**
	 * Returns the second-to-last segment split at "\" or "/", so "C:/tools/Foo/1.0" gives "Foo".
	 * With one segment or none, the whole rootPath is returned.
	 */
	private String getToolName(final String rootPath) {
		final StringTokenizer stringTokenizer = new StringTokenizer(rootPath,
				"\\/");
		int count = 0;
		final int totalTokens = stringTokenizer.countTokens() - 1;
		String toolPath = rootPath;
		while (stringTokenizer.hasMoreElements()) {
			if (totalTokens == ++count) {
				toolPath = stringTokenizer.nextToken();
				break;
			}
			stringTokenizer.nextToken();
		}
		return toolPath;
	}

	/**
	 * Returns the last segment, "1.0" in the same example, or rootPath when it has no segments;
	 * this pairs with the calculator's error message.
	 */
	private String getToolVersion(final String rootPath) {
		final StringTokenizer st = new StringTokenizer(rootPath, "\\/");
		int count = 0;
		final int totalTokens = st.countTokens();
		while (st.hasMoreElements()) {
			if (totalTokens == ++count) {
				return st.nextToken();
			}
			st.nextToken();
		}
		return rootPath;
	}

	private void setValue(final String section, final String key,
			final String value, final IniProperties properties) {
		properties.addProperty(section, key, value);
	}
}
