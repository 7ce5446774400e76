/*
 * Collects shared string and int constants on an interface, so each is implicitly public static
 * final and inlined into any class that uses it. They cover job and tool names, delimiters,
 * environment variable names, file and folder names, preference keys, status strings and glob
 * patterns. Nothing here runs or changes; the values matter only where other code compares or
 * joins them. Several values are defined twice under different names, or also appear in the other
 * constant types.
 */
package com.velrarix.td5.constants;

public interface ProjectConfigConstants {
	
String TD5_APPLICATION = "TD5";
String JOB_BUILD = "Build";
String JOB_TOOL_INIT = "TOOLINIT";
String JOB_UPDATE_TD ="UPDATETD";
String TD5_VERSION = "TD5_VERSION";
//Keys for the last selected target, build type and build rule
String LAST_SELECTED_TARGETNAME="LAST_SELECTED_TARGETNAME";
String LAST_SELECTED_BUILDTYPE="LAST_SELECTED_BUILDTYPE";
String LAST_SELECTED_BUILDRULE="LAST_SELECTED_BUILDRULE";

String PERSPECTIVE_BASE_ID="com.velrarix.td5.ui.perspective"; 

String TOOL_NAME = "TOOL_NAME";
String TOOL_VERSION = "TOOL_VERSION";

//Delimiter
String DELIMITER_UNDERSCORE = "_";
String HYPHEN ="-";
/**
 * Despite the name, the Java literal "\\" is one backslash character, the Windows path separator,
 * while PATH_SEPARATOR is a forward slash.
 */
String DOUBLE_SLASH ="\\";
String PATH_SEPARATOR="/";

String NUMBER_OF_PROCESSORS_IDENTIFIER="NUMBER_OF_PROCESSORS";
String USER_DRIVE="HOMEDRIVE";

/**
 * The same string as LocalDefConstants.KEY_PLF_TMP_PATH, held separately, so the two must be
 * changed together to stay equal.
 */
String PLF_TMP_PATH="PLF_TMP_PATH";

String USERNAME = "USERNAME";

String	PROJECT_DB_NAME = "project.db";

//Date Format
String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

String TOOL_INIT_IDENTIFIER = "ToolInit";

String ARPROC_PLUGIN_JAR_NAME = "arproc.jar";

String LOCAL_LAUNCH = "LOCAL";

String EMPTY_STRING ="";
/**
 * A single space, not empty; code that trims or tests isEmpty treats it unlike EMPTY_STRING.
 */
String EMPTY_STRING_WITH_SPACE=" ";

String BIN_FOLDER_IDENTIFIER="bin";

/**
 * DOT and DELIMITER_DOT hold the same "." value under two names.
 */
String DOT = ".";

String TD5_LAUNCH_TYPE = "TD5_LAUNCH_TYPE";

//Number of tasks for Toolinit
int TOTAL_NO_TOOLINIT_TASK = 4;

//Number of tasks for Toolinit with Import
int TOTAL_NO_IMPORT_TASK = 5;

String SEVERITY_COMBO_VALUE = "com.velrarix.td5.ui.SEVERITY_COMBO_VALUE"; 
String BUILD_LOG_COLUMN_ORDER = "com.velrarix.td5.ui.BUILD_LOG_COLUMN_ORDER";

String TD5_UI_PLUGIN_ID = "com.velrarix.td5.ui";

String DEBUG_MODE_CHECK = "com.velrarix.td5.ui.DEBUG_MODE";

String WORKINGSET_CHECK = "com.velrarix.td5.ui.WORKINGSET";

String TD5_BUSINESS_UNIT = "TD5_BUSINESS_UNIT";

String TD5_PLATFORM_LAUNCH_DRIVE  = "TD5_PLATFORM_LAUNCH_DRIVE";

String NETWORK_PLATFORM_LAUNCH_DRIVE  = "NETWORK";

String TD5_LOCAL_TOOLS_DRIVE  = "TD5_LOCAL_TOOLS_DRIVE";

String TD5_TOOLS_DRV  =  "TD5_TOOLS_DRV";

String TD5_LOC_TMP_PATH  =  "TD5_LOC_TMP_PATH";

String ES_BUSINESS_UNIT =  "ES";

/**
 * "pes" is lower case while ES and ADAS are upper case; String.equals is case-sensitive, so a
 * comparison needs this exact casing unless it uses equalsIgnoreCase.
 */
String PES_BUSINESS_UNIT =  "pes";

String ADAS_BUSINESS_UNIT =  "ADAS";

String USER_ABORTED_MSG = "Execution terminated abruptly!";

String XML_FILE_EXTENSION = ".xml";

String ECLIPSE_DIR_NAME = "eclipse";

String TD5_EXE_NAME = "TD5.exe";

String PLUGINS_DIR_NAME = "plugins";

String ANT_BAT_FILE_NAME = "ant.bat";

String TARGETDESCRIPTION_TOOLSOPTION_CONTENT_KEY = "CONTENT" ;

String DELIMITER_COMMA = ",";

String TD5_BUILDPROCESS_DEFINITION_FILE_NAME ="TD5BuildProcesses.xml";

String DELIMITER_SINGLE_QUOTE = "'";

String DELIMITER_DOUBLE_QUOTE = "\"";

String PERL_LAUNCHER_KEY = "perl";

String NOT_APPLICABLE_STRING = "n/a";

String DB_EXTENSION = ".db";

String BUILD_STATUS_FAILED = "Failed";

/**
 * CONFIG_FOLDER_NAME and BIN_FOLDER_IDENTIFIER also exist in TDCLConfigConstants with the same
 * values; a class that implements both interfaces and uses either simple name gets an
 * ambiguous-reference compile error, so qualify it with the interface name.
 */
String CONFIG_FOLDER_NAME = "config";

String TEMPLATES_FOLDER_NAME = "templates";

String UTILITY_CONFIGURATION_TD5_OPTIONS = "TD5_OPTIONS"; 

String UTILITY_CONFIGURATION_OPTION_INCLUDE_PATHS = "INCLUDE_PATHS";

String TD5_OPTIONS_HARDLINK_FILE_CASE = "HARDLINK_FILE_CASE";

String HARDLINK_FILE_LOWERCASE_VALUE = "lowercase";

String RELEASE_NAME = "ReleaseName";

String CUSTOMER_ID = "CustomerID";

String PROJECT_ID = "ProjectID";

String BUILD_UNIT = "BuildUnit";

String MICRO = "Micro";

String VERSION_NUMBER = "VersionNumber";

/**
 * Each prefix is a one-letter code followed by a slash: P/ for project, F/ for folder, L/ for
 * file.
 */
String PROJECT_SLASH = "P/";
String FOLDER_SLASH = "F/";
String FILE_SLASH = "L/";

String C_EQUALS = "c=";
String D_EQUALS = "d=";
String F_EQUALS = "f=";
String T_EQUALS = "t=";

String DELIMITER_SEMICOLON = ";";

int SELECTED_RESOURCE_LIMIT = 16;

String TARGET_LOG_CONTEXT = "TARGET";

String OPENING_SQUARE_BRACE = "[";

String CLOSING_SQUARE_BRACE = "]";

String UTILITY_CONFIGURATION_NAME_AGGR_LIBS = "AGGR_LIBS";

/**
 * Uses the glob syntax of FileSystems.getPathMatcher. Because "**" crosses directory boundaries, a
 * path such as logs/sub/run.log matches, as does any other path ending in ".log" at any depth.
 */
String LOG_FILE_PATTERN = "glob:**.log";

/**
 * The colon is part of the value, so adding COLON as well would produce "Aggregate::".
 */
String AGGREGATE="Aggregate:";

String COLON=":";

String RESOURCE_PAGE_ID = "org.eclipse.ui.resourceWorkingSetPage";

String WORKING_SET_STATE_FILENAME = "workingsets.xml";

String WORKINGSET_FACTORY_ID = "org.eclipse.ui.internal.WorkingSetFactory";

/**
 * Unlike XML_FILE_EXTENSION and DB_EXTENSION, this extension has no leading dot. PERL_EXECUTOR
 * below holds the same "perl" string as PERL_LAUNCHER_KEY.
 */
String PERL_EXTENSION = "pl";

String PERL_EXECUTOR  = "perl";

String DEBUG_PARAMS_CHECK = "com.velrarix.td5.ui.DEBUG_PARAMS";

String EXTRA_DEBUG_PARAMS = "com.velrarix.td5.ui.EXTRA_DEBUG_PARAMS";

String BUILD_LOWERCASE = "build";

String TEMP_ENV = "TEMP";

String INITIALIZE_TOOLS = "Initialize Tools";

String RESOLVE_CONTENTS = "Resolve Contents";

String INITIALIZE_TOOLS_AND_RESOLVE_CONTENTS = "Initialize Tools and Resolve Contents";

String REFRESH_TARGET = "Refresh Target";

String PROJECT_IMPORT = "Project Import";

String INTERNAL_CONSTANT = "internal";

String OK_STATUS = "OK";

String CANCEL_STATUS = "CANCEL";

String DELIMITER_DOT = ".";

String PROJECT_BUILDJOB = "Project build";
}
