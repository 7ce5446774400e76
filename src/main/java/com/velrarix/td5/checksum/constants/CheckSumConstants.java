/*
 * Section and key names of the INI-style checksum file that the generator writes, plus that file's
 * name.
 */
package com.velrarix.td5.checksum.constants;

public final class CheckSumConstants {
	public static final String SECTION_TOOL = "TOOL";
	public static final String PROPERTY_TOOL_NAME = "NAME";
	public static final String PROPERTY_TOOL_VERSION = "VERSION";
	
	public static final String SECTION_DIRECTORIES = "DIRECTORIES";
	
	/**
	 * DEF_FILE records where the checksum file lives, and the generator reads its FILE key back as
	 * the output path.
	 */
	public static final String SECTION_DEF_FILE = "__DEF_FILE__";
	public static final String PROPERTY_DEF_FILE_NAME = "__DEF_FILE_NAME__";
	public static final String PROPERTY_DEF_FILE_FILE = "__DEF_FILE_FILE__";
	public static final String PROPERTY_DEF_FILE_PATH = "__DEF_FILE_PATH__";
	
	public static final String SECTION_CHECKSUM = "CHECKSUM";
	public static final String PROPERTY_CKS = "CKS";
	
	public static final String SECTION_EXCLUDE_DIR = "EXCLUDE_DIR";
	public static final String SECTION_EXCLUDE_EXT = "EXCLUDE_EXT";
	public static final String SECTION_EXCLUDE_FILE = "EXCLUDE_FILE";
	public static final String PROPERTY_EXCLUDE = "EXCLUDE";
	
	/**
	 * Written into the tool's root, and excluded by the calculator from the sum that it records.
	 */
	public static final String CHECKSUM_FILE_NAME = "Tool_cks.txt";
};
