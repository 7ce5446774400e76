package com.velrarix.td5.constants;

/**
 * Interface to maintain environment specific constants.
 *
 */
public interface EnvConfigConstants {
    /** PROJ_PATH:String*/
    public static final String PROJ_PATH="PROJ_PATH";
    
    /** SHELL_PATH:String*/
    public static final String SHELL_PATH="SHELL_PATH";
    
    /** TD5_BIN_PATH:String*/
    public static final String TD5_BIN_PATH="TD5_BIN_PATH";

    /** TD5_COMP_OUT_PATH:String*/
    public static final String TD5_COMP_OUT_PATH="TD5_COMP_OUT_PATH";

    /** TD5_TARGET_NAME:String*/
    public static final String TD5_TARGET_NAME="TD5_TARGET_NAME";

    /** TD5_BUILD_TYPE:String*/
    public static final String TD5_BUILD_TYPE="TD5_BUILD_TYPE";

    /** TD5_BUILD_RULE:String */
    public static final String TD5_BUILD_RULE="TD5_BUILD_RULE";

    /** TD5_PROC_OUTPUT_PATH:String */
    public static final String TD5_PROC_OUTPUT_PATH="TD5_PROC_OUTPUT_PATH";
    
    /** TD5_PROC_LOG_PATH:String */
    public static final String TD5_PROC_LOG_PATH="TD5_PROC_LOG_PATH";
    
    /** TD5_BUILDPROC_NAME:String */
    public static final String TD5_BUILDPROC_NAME="TD5_BUILDPROC_NAME";
    
    /** TD5_PROC_INPUT_PATH:String */
    public static final String TD5_PROC_INPUT_PATH="TD5_PROC_INPUT_PATH";
    
    /** TD5_PROC_PATH:String */
    public static final String TD5_PROC_PATH="TD5_PROC_PATH";
    
    /** TD5_BLD_PATH:String */
    public static final String TD5_BLD_PATH="TD5_BLD_PATH";

    /** TD5_PROC_ROOT_PATH:String */
    public static final String TD5_PROC_ROOT_PATH="TD5_PROC_ROOT_PATH";
    
    /** TD5_TARGETBLD_DIR:String */
    public static final String TD5_TARGETBLD_DIR="TD5_TARGETBLD_DIR";

    /** PROJ_NAME:String */
    public static final String PROJ_NAME="PROJ_NAME";
    
    /** mingw: String */
    public static final String MINGW_TOOL = "mingw";
    
    /** mingw_td5 */
    public static final String MINGW_TD5_TOOL = "mingw_td5";
    
    /** msys/1.0/bin: String */
    public static final String MINGW_TOOL_PATH = "msys/1.0/bin";
    
    /** ANT_PATH: String */
    public static final String ANT_PATH="ANT_PATH";
    
    /**
     * The key string equals the constant name, like the other keys here.
     */
    public static final String ANT_BAT_PATH="ANT_BAT_PATH";

    /**
     * A glob, not a regex: the dot is literal and "*" matches any rest of the name, so
     * "org.apache.ant_x" matches. Unlike DB_FILE_PATTERN it carries no "glob:" prefix, which
     * FileSystem.getPathMatcher needs in front of it.
     */
    public static final String ANT_BAT_PATH_GLOB="org.apache.ant_*";
    
    /** TD5_TARGETDB_PATH: String */
    public static final String TD5_TARGETDB_PATH="TD5_TARGETDB_PATH";
    
    /** TD5_INCLUDE_DIRS_FILE: String	*/
    public static final String TD5_INCLUDE_DIRS_FILE="TD5_INCLUDE_DIRS_FILE";
    
    /** TD5_OBJECTS_FILES_FILE: String	*/
    public static final String TD5_OBJECTS_FILES_FILE="TD5_OBJECTS_FILES_FILE";
    
    /** ACTIVE_LNK_PATH:String*/
    public static final String ACTIVE_LNK_PATH="ACTIVE_LNK_PATH";

    /** ENVIRONMENT_VARIABLES: String */    
    public static final String ENVIRONMENT_VARIABLES = "ENVIRONMENT_VARIABLES";
    
    /** BUILD_PLATFORM_TYPE: String */    
    public static final String BUILD_PLATFORM_TYPE = "BUILD_PLATFORM_TYPE";
    
    /** PUBLIC_HEADER_INCL_DIR: String */    
    public static final String PUBLIC_HEADER_INCL_DIR = "PUBLIC_HEADER_INCL_DIR";  
    
    /** PROJ_VERS_LABEL : String */
    public static final String PROJ_VERS_LABEL= "PROJ_VERS_LABEL"; //NOSONAR

    /** SELECTED_RESOURCE: String */
    public static final String SELECTED_RESOURCE = "SELECTED_RESOURCE";

    /** BUILD_NUMBER: String */
    public static final String BUILD_NUMBER = "BUILD_NUMBER";

    /** WORKSPACE_PATH: String */
    public static final String WORKSPACE_PATH = "WORKSPACE_PATH";
    
    /** NUMBER_OF_PARALLEL_JOBS : String */
    public static final String NUMBER_OF_PARALLEL_JOBS = "NUMBER_OF_PARALLEL_JOBS";
    
    /** NUMBER_OF_PROCESSORS: String */
    public static final String NUMBER_OF_PROCESSORS = "NUMBER_OF_PROCESSORS";
    
    /** LOCAL_DEF_FILE: String */
    public static final String LOCAL_DEF_FILE_PATH = "LOCAL_DEF_FILE";
    
    /** LOG LEVEL: String */
    public static final String LOG_LEVEL = "LOG_LEVEL"; //NOSONAR
    
    /** Log level= INFO : int */
    public static final int INFO = 0;
    
    /** Log level= WARNING : int */
    public static final int WARNING = 1;
    
    /** Log level= ERROR : int */
    public static final int ERROR = 2;
    
    /** Log level= DEBUG : int */
    public static final int DEBUG = 3;
    
    /** Log level INFO */
    public static final String CONSTANT_INFO = "INFO";
    
    /** Log level WARNING */
    public static final String CONSTANT_WARNING = "WARNING";
    
    /** Log level  ERROR */
    public static final String CONSTANT_ERROR = "ERROR";
    
    /** Log level DEBUG */
    public static final String CONSTANT_DEBUG = "DEBUG";

	

}
