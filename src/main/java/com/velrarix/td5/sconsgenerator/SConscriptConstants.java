/*
 * Shared string constants for building SConscript files. They cover the method and keyword names
 * written into generated scripts, variable-name prefixes, scons process names, a Python
 * string-join fragment and a command-line option.
 */
package com.velrarix.td5.sconsgenerator;

/**
 * it is a constant class for sconscript creation usages
 * 
 */

public interface SConscriptConstants {

	// Commands related section
	String ASTERISK_CHAR = "*";
	String IMPORT_SECTION_KEY = "Import";
	String SET_PLATFORMS_KEY = "set_platforms";
	String INCLUDE_PATHS_KEY = "includePaths";
	String SET_INCLUDE_PATH_KEY = "set_include_path";
	String ADD_FILES_KEY = "add_files";
	String CREATE_LIBRARY_KEY = "create_library";
	String LINK_PROC_KEY = "link_proc";
	/**
	 * Prefixes prepended to generated script variable names.
	 */
	String SCONSCRIPT_VAR_OPT_PREFIX = "opt_";
	String SCONSCRIPT_VAR_LIB_PREFIX = "lib_";
	String LINK_KEY = "link";
	String TD5_PROCESS_KEY = "TD5Process";
	String ADD_LIBRARY_KEY = "add_library";
	String LCF_PROCESS_CONFIG_KEY = "LCFProcessConfig";
	String ADD_LINKER_FILE_KEY = "add_linker_file";
	String LINK_FLAGS_KEY = "link_flags";
	String RULE_KEY = "rule";
	String BUILD_KEY = "build";
	String TD5_LIBRARY_INPUT_FILES_INFO_KEY = "LibraryInputFilesInfo";
	String NEW_LINE_CHARACTER = "\n";
	String SCONS_COMPILE_PROCESS_NAME="compile";
	String SCONS_ASSEMBLE_PROCESS_NAME="assemble";
	String SCONS_MCSASSEMBLE_PROCESS_NAME="mcsassemble";
	String NOT_SEPERATED_KEY="notseparated";
	/**
	 * Joins two Python string expressions with one space between them, e.g. a + " " + b.
	 */
	String PYTON_STRING_CONCATENATE_FORMAT=" + \" \" + ";
	String ADD_MCS_CONFIG_KEY="add_mcs_configuration";
	String SILENT_SCONS_EXECUTION_OPTION="--silent";


}
