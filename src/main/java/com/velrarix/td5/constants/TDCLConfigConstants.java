/*
 * Interface constants for preprocessing and copying tdcl files. They hold file suffixes, folder
 * names, GNU cpp flags and PathMatcher glob patterns. Some values appear twice under different
 * names, or also in ProjectConfigConstants.
 */
package com.velrarix.td5.constants;

public interface TDCLConfigConstants {

	String CPP_EXE_IDENTIFIER="cpp.exe";

	String TD5_BUILD_TDCL_DIR = "tdcl"; 

	String CBD_TDCL_IDENTIFIER = "_cbd.tdcl";

	String TDCL_HIERARCHY_LOF_GILE = "tdclhierarchy.log";

	String TARGET_TDCL_IDENTIFIER = "_target.tdcl";

	/**
	 * COMPOSITELIST_FILE_EXTENSION has no dot, while TDCL_FILE_EXTENSION_WITH_DOT has one; pick
	 * the one that fits how the name is joined.
	 */
	String COMPOSITELIST_FILE_EXTENSION = "tdcl";

	String COMPOSITE_IDENTIFIER_FOR_TDCL = "Composite_";

	String VARIANT_IDENTIFIER_FOR_TDCL = "Variant_";

	String GNU_MAKE_FOLDER_IDENTIFIER = "gnumake";

	String GNU_MAKE_V100_IDENTIFIER = "V100";

	String GNU_PARSER_TYPE_IDENTIFIER = "GNU";

	String C_STATEMENT_TERMINATOR = ";";

	String FULL_COLON = ":";

	String CONFIG_FOLDER_NAME = "config";

	String PLATFORM_CBD_NAME = "Platform.cbd";

	String PREPROCESSED_INPUT_FILE_EXTENSION = ".prepro";

	String TARGET_FILE_PATTERN = "glob:**_target.tdxml";
	
	String MINGW_PATH_IDENTIFIER = "MINGW_TD5_PATH";
	
	String BIN_FOLDER_IDENTIFIER="bin";
	
	String TDCL_FILE_EXTENSION_WITH_DOT = ".tdcl";
	
	String OPTION_FILE_FOR_GNU_CPP = "gnu_cpp_options.opt";
	
	/**
	 * These follow GNU cpp usage: -E stops after preprocessing, -I is followed directly by an
	 * include directory, and @ comes before the name of a file to read options from.
	 */
	String PREPROCESS_OPTION_FOR_GNU_CPP = "-E";
	
	String INCLUDE_OPTION_FOR_GNU_CPP = "-I";
	
	String USE_OPTION_FILE_OPTION_FOR_GNU_CPP = "@";
	
	String BASE_FOLDER_NAME_FOR_HIERARCHICAL_TDCL_FILES_COPY = "_hierarchical";
	
	String BASE_FOLDER_NAME_FOR_FLAT_TDCL_FILES_COPY = "_flat";
	
	/**
	 * Because "**" crosses directories, these globs match files with the given extension at any
	 * depth under the matched root.
	 */
	String CBD_FILE_PATTERN = "glob:**.cbd";
	
	String TDCL_FILE_PATTERN = "glob:**.tdcl";
}
