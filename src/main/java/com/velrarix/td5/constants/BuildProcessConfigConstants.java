package com.velrarix.td5.constants;

/**
 * This interface maintains the constants related to build process configuration
 *
 */
public interface BuildProcessConfigConstants {
    
    /** Clean:String */
    public static final String BUILD_PROCESS_CLEAN = "clean";
    
    /** Custom:String */
    public static final String BUILD_PROCESS_CUSTOM_TYPE = "custom";
    
    /** Custom dependency git:String */
    public static final String BUILD_PROCESS_CUSTOM_DEPENDENCY_GIT_TYPE = "custom_dep_git";
    
    /** TD5 Extension: String*/
    public static final String BUILD_PROCESS_TD5_EXTENSION_TYPE = "td5extension";    
    
    /** CCOMP:String*/
    public static final String BUILD_PROCESS_CCOMP = "ccomp";
    
    /** ASSEMBLE:String*/
    public static final String BUILD_PROCESS_ASSEMBLE = "assemble";
    
    /** COMPILE_LINK:String*/
    public static final String BUILD_PROCESS_COMPILE_LINK = "compile_link";
    
    /** LINKLOCATE:String */
    public static final String BUILD_PROCESS_LINK_LOCATE = "linklocate";
    
    /** proc/input/in: String*/
    public static final String BUILD_PROCESS_SRC_FOLDER_NAME="in";
    
    /** proc/input/out/bla: String*/
    public static final String BUILD_PROCESS_OUT_FOLDER_NAME="out";
    
    /** proc/../log/bla.os.info.txt: String*/
    public static final String BUILD_PROCESS_LOG_FOLDER_NAME="log";
    
    /** proc/input/out/bla.success.txt: String */
    public static final String BUILD_PROCESS_SUCCESS_TEXT_FILE_SUFFIX="success.txt";
    
    /** proc: String */
    public static final String BUILD_PROCESS_BASE_FOLDER_NAME="proc";
    
    /** VARIABLE:String*/
    public static final String BUILD_PROCESS_VARIABLE="VARIABLE";
    
    /** _target.tdxml */
    public static final String BUILD_PROCESS_TARGET_FILE_SUFFIX="_target.tdxml";
    
    /** START: TD5_BLD_PATH/proc/custom_bn/in */
    /** command.txt: String*/
    public static final String CUSTOM_BUILD_PROCESS_COMMAND_TEXT_FILE_NAME="command.txt";
    /** command.txt.tmp: String */
    public static final String CUSTOM_BUILD_PROCESS_TMP_COMMAND_TEXT_FILE_NAME="command.txt.tmp";
    /** END: TD5_BLD_PATH/proc/custom_bn/in */
    
    /** ExternalToolProcess: String */
    public static final String BUILDPROCESSTYPE_EXTERNALPROCESS="ExternalToolProcess";
    
    /** include_dirs.txt */
    public static final String INCLUDE_DIRS_TEXT_FILE = "include_dirs.txt";
    
    /** objects.txt */
    public static final String OBJECTS_FILES_TEXT_FILE = "objects.txt";
    
    /** hardlink */
    public static final String BUILD_PROCESS_HARDLINK = "hardlink";
    
    /** meta_ */
    public static final String META_BUILDPROCESS_PREFIX = "meta_";
    
    /** REGEX for sync output */
    public static final String BUILDPROCESS_SYNC_OUTPUT_REGEX = "\\[(.*)\\]";

    /** User Info */
    public static final String BUILDPROCESS_OPTION_USER_INFO = "USER_INFO";

    /** User Input */
    public static final String BUILDPROCESS_OPTION_USER_INPUT = "USER_INPUT";

    /** Project Activation */
    public static final String BUILD_PROCESS_PROJECT_ACTIVATION = "PROJECT_ACTIVATION";

    /** Platform Initialization */
    public static final String BUILD_PROCESS_PLATFORM_INITIALIZATION = "PLATFORM_INITIALIZATION";

    /** Target Composite Resolution */
    public static final String BUILD_PROCESS_TARGET_COMPOSITE_RESOLUTION = "TARGET_COMPOSITE_RESOLUTION";

    /** Option File Decomposer */
    public static final String BUILD_PROCESS_OPTION_FILE_DECOMPOSER = "OPTION_FILE_DECOMPOSER";

    /** Project General Info Updater */
    public static final String BUILD_PROCESS_PROJECT_GENERAL_INFO_UPDATER = "PROJECT_GENERAL_INFO_UPDATER";

    /** Extension Initialization */
    public static final String BUILD_PROCESS_EXTENSION_INITIALIZATION = "EXTENSION_INITIALIZATION";

    /** User Build Configurator */
    public static final String BUILD_PROCESS_USER_BUILD_CONFIGURATOR = "USER_BUILD_CONFIGURATOR";

    /** Tool Initialization */
    public static final String BUILD_PROCESS_TOOL_INITIALIZATION = "TOOL_INITIALIZATION";

    /** Project Import */
    public static final String BUILD_PROCESS_PROJECT_IMPORT = "PROJECT_IMPORT";

    /** PDO */
    public static final String BUILD_PROCESS_PDO = "pdo";

    /** CRC++ */
    public static final String BUILD_PROCESS_CRCPP = "crcpp";

    /** Key for process updating build launcher*/
    public static final String TARGET_BUILD_LAUNCHER = "target_build_launcher";
    
    /** Keyword to store the execution time for the build process*/
    public static final String BUILD_PROCESS_EXECUTION_TIME_KEY = "EXECUTION_TIME_MILLISEC";
    
    /**The xml file to store the execution time of system processes for the current target */
    public static final String BUILD_PROCESS_EXECUTION_TIME_LOG_FILE_NAME = "buildtime.xml";
    
    /** Update file rebuild info */
    public static final String BUILD_PROCESS_UPDATE_FILE_REBUILD_INFO = "UPDATE_FILE_REBUILD_INFO";

    /** Target in system information */
    public static final String TARGET_BUILDPROCESS_IDENTIFIER = "TARGET_PROCESS";

    /** String Constants for developer-debug mode */
    public static final String BUILD_TYPE_DEBUG = "developer-debug";
    /** String Constants for developer-normal mode */
    public static final String BUILD_TYPE_NORMAL = "developer-normal";

    /**
     * Interface fields are implicitly public static final. These keys differ from the
     * TD5_-prefixed names in EnvConfigConstants, and a lookup under one does not find a value
     * stored under the other.
     */
    public static final String TARGET_NAME = "TARGET_NAME";
    /**
     * BUILD_TYPE_DEBUG and BUILD_TYPE_NORMAL above are the build type strings declared in this
     * interface.
     */
    public static final String BUILD_TYPE = "BUILD_TYPE";
    public static final String BUILD_RULE = "BUILD_RULE";

    /**
     * Differs from TARGET_BUILDPROCESS_IDENTIFIER, which is "TARGET_PROCESS"; matches on these
     * strings are exact.
     */
    public static final String INTERNAL_BUILDPROCESS_IDENTIFIER = "INTERNAL";
    
    /** Tools option name*/
    public static final String TOOLS_OPTION_NAME="TOOLS";
    
    /** constant to indicate that no tools required*/
    public static final String NO_TOOLS_REQUIRED_CONSTANT = "cmd";

}
