/*
 * Declares only static final String fields: a property key and a file name for the launcher
 * configuration, bracketed section headers with the keys placed under them, property keys for
 * preparing that configuration, and option names with some of their values. There is no logic
 * here, so changing a value changes every place that reads it.
 */
package com.velrarix.td5.adas.pdoprocess.constants;

public class PDOProcessConstants {

	/**
	 * The value of this property key is its own constant name, while the next constant is a
	 * concrete file name, not a key.
	 */
	public static final String PDO_LAUNCHER_CONFIG_FILE_PATH = "PDO_LAUNCHER_CONFIG_FILE_PATH";
	public static final String PDO_LAUNCHER_CONFIG_FILE_NAME = "launcher_config.cfg";
	// Process Definition Constants
	public static final String PATH_SECTION = "[PATH]";
	public static final String PDO_TEMP_FOLDER = "temp_folder";
	public static final String PDO_PACKAGE = "pdo_package";
	public static final String PDO_TOOL = "pdo";
	public static final String PDO_LOGS_OUT = "logs_out";
	public static final String PDO_DAT_OUT = "dat_out";
	/**
	 * A folder name, distinct from the dat_out key above.
	 */
	public static final String PDO_DAT_OUT_FOLDER_NAME = "dat";
	public static final String PDO_A2L_S2L_OUT = "a2l_sdl_out";
	public static final String INPUT_SECTION = "[INPUT]";
	public static final String SCAN_LIST = "scan_list";
	/**
	 * These are file names, not keys; each sits beside a key of similar name (scan_list,
	 * merge_list, include_headers_list).
	 */
	public static final String SCAN_LIST_FILE_NAME = "target_scanlistFile.txt";
	public static final String MERGE_LIST_FILE_NAME = "target_mergelistFile.txt";
	public static final String MERGE_LIST = "merge_list";
	public static final String INCLUDE_HEADERS_LIST = "include_headers_list";
	public static final String INCLUDE_HEADERS_LIST_FILE_NAME = "target_headerFile.txt";
	public static final String GMC_CONVERTED_MAP_FILE = "converted_map_file";
	public static final String MAP_FILE_EXTENSION = ".map";
	// Property key for preparing PDO_LAUNCHER_CONFIG_FILE
	public static final String PDO_PATH = "PDO_PATH";
	public static final String PYTHON_TD5_EXE = "PYTHON_TD5_EXE";
	/**
	 * A relative path with a forward-slash separator, not a bare file name.
	 */
	public static final String PDO_LAUNCHER_FILE = "pdo_launcher/pdo_launcher.py";
	// Python script constants
	public static final String DELIMITER_RELATIVE_PATH = "./";
	/**
	 * The value includes the trailing space and equals sign, so it holds the key together with its
	 * assignment sign, not a bare key.
	 */
	public static final String SYS_INCLUDE_DIRS = "sys_include_dirs =";
	public static final String SDL_OUTPUT_FILE = "sdl";
	public static final String A2L_OUTPUT_FILE = "a2l";
	
	public static final String OUTPUT_FILE_FORMAT_OPTION = "OUTPUT_FILE_FORMAT";
	public static final String COMPILER_CONFIG_FILE_OPTION = "COMPILER_CONFIG_FILE";
	public static final String COMPILER_NAME_OPTION = "COMPILER_NAME";
	public static final String SDL_PROCESS_NAME_OPTION = "SDL_PROCESS_NAME";
	public static final String SDL_CUSTOM_FILTER_FILE_OPTION = "SDL_CUSTOM_FILTER_FILE";
	public static final String A2L_CUSTOM_FILTER_FILE_OPTION = "A2L_CUSTOM_FILTER_FILE";
	public static final String CBD_PROCESS_NAME_OPTION = "CBD_PROCESS_NAME";
	public static final String ALLOW_INCREMENTAL_BUILD_OPTION = "ALLOW_INCREMENTAL_BUILD";
	public static final String PDO_INCLUDE_DIRS_OPTION = "PDO_INCLUDE_DIRS";
	
	public static final String ALLOW_INCREMENTAL_BUILD_TRUE = "TRUE";
	public static final String PDO_INCLUDE_DIRS_ALL = "ALL";
	public static final String PDO_INCLUDE_DIRS_COMPILER = "COMPILER";
	public static final String PDO_INCLUDE_DIRS_ALL_COMPILER = "ALL_COMPILER";

	
}
