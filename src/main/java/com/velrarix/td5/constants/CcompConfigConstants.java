package com.velrarix.td5.constants;

/**
 * Interface for maintains the build configuration related constants
 *
 */
public interface CcompConfigConstants {

    /** COMP_PROCEDURE: String*/
    public static final String COMP_PROCEDURE_IDENTIFIER="COMP_PROCEDURE";
    
    /** PYTHON_TD5_PATH: String*/
    public static final String PYTHON_PATH="PYTHON_TD5_PATH";
    
    /** Scripts/scons.bat: String */
    public static final String SCRIPTS_SCONS_BAT="Scripts/scons.bat";
    
    /** COMPILER_ID: String */
    public static final String COMPILER_ID_KEY="COMPILER_ID";
    
    /** PLATFORM: String */
    public static final String COMPILER_PLATFORM_IDENTIFIER="PLATFORM";
    
    /** CMP_OPT: String*/
    public static final String COMPILER_OPTION_KEY="CMP_OPT";
    
    /** LNK_OPT: String */
    public static final String LINKER_OPTION_KEY="LNK_OPT";
    
    /** bld: String */
    public static final String TARGET_BUILDTYPE_BLD_FOLDER_NAME="bld";
    
    /** _lcf: String */
    public static final String LOCATOR_FILES_HARDLINK_FOLDER_NAME = "_lcf";
    
    /** LOCATOR_DEFINES: String */
    public static final String KEYWORD_LOCATOR_DEFINES = "LOCATOR_DEFINES";
    
    /** _incl: String */
    public static final String HEADER_FILES_HARDLINK_FOLDER_NAME = "_incl";
    
    /** log/err: String*/
    public static final String LOGERROR_FOLDER_NAME = "log/err";
    
    /** out: String */
    public static final String OUT_FOLDER_NAME = "out";
    
    /** _out: String */
    public static final String COMPILE_OUT_FOLDER_NAME="_out";
    
    /** _AS: String */
    public static final String TWO_STEP_COMPILATION_ASSEMBLER_OPTION_SUFFIX = "_AS";
    
    /** ":": String */
    public static final String FULL_COLON=":";
    
    /** "," : String */
    public static final String COMMA_SEPERATOR=",";
    
    /** source: String */
    public static final String LIBRARY_INPUT_SOURCE_TYPE="source";
    
    /** object: String */
    public static final String LIBRARY_INPUT_OBJECT_TYPE="object";
    
    /** library: String */
    public static final String LIBRARY_INPUT_LIBRARY_TYPE="library";
    
    /** _lib: String */
    public static final String GENERATED_LIBRARY_FOLDER_NAME="_lib";
    
    /** mcs-core: String*/
    public static final String MCS_CORE_KEY = "mcs-core";
    
    /** ': String */
    public static final String SINGLE_QUOTE = "'";
    
    /** | : String*/
    public static final String PARALLEL_LINE = "|";
    
    /** # : String*/
    public static final String HASH_SIGN = "#";
    
    /** Compilation: String */
    public static final String COMPILATION_SECTION = "Compilation";
    
    /** Support file log file name */
    public static final String BUILDINFO_FILE_NANE = "buildinfo.md";
}
