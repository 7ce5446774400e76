package com.velrarix.td5.constants;

/**
 * Interface for maintains the constants related to TD5
 *
 */
public interface CBDConfigConstants {
    
    
    /**
     * CBD File Extension 
     * cbd: String 
     */
    public static final String CBD_FILE_EXTENSION="cbd";
    /** composite: String*/
    public static final String CBD_COMPOSITETYPE_COMPOSITE="composite";
    
    /** target: String*/
    public static final String CBD_COMPOSITETYPE_TARGET="target";
    
    /** platform: String*/
    public static final String CBD_COMPOSITETYPE_PLATFORM="platform";
    
    /** CCOMP:String */
    public static final String CBD_CCOMP_PROCESS_NAME="CCOMP";
    
    /** ASSEMBLE:String */
    public static final String CBD_ASSEMBLE_PROCESS_NAME="ASSEMBLE";
    
    /** PCPASM: String*/
    public static final String CBD_PCP_ASSEMBLE_PROCESS_NAME="PCPASM"; //NOSONAR
    
    /** MCSASM: String */
    public static final String CBD_MCS_ASSEMBLE_PROCESS_NAME="MCSASM"; //NOSONAR
    
    /** LINK: String */
    public static final String CBD_LINK_PROCESS_NAME="LINK";
    
    /** CHEADER: String */
    public static final String CBD_CHEADER_PROCESS_NAME="CHEADER";
    
    /** ASMINCLUDE: String*/
    public static final String CBD_ASMINCLUDE_PROCESS_NAME="ASMINCLUDE";
    
    /** PRIVATE: String */
    public static final String CBD_PRIVATE_HEADER_PROCESS_OPTION="PRIVATE";
    
    /** TREE_NOINCPATH: String*/
    public static final String CBD_TREE_NOINCPATH_HEADER_PROCESS_OPTION="TREE_NOINCPATH";
    
    /** PUBLIC_TREE_NOINCPATH: String*/
    public static final String CBD_PUBLIC_TREE_NOINCPATH_HEADER_PROCESS_OPTION="PUBLIC_TREE_NOINCPATH";
    
    /** CPPHEADER: String */
    public static final String CBD_CPPHEADER_PROCESS_NAME="CPPHEADER";
    
    /** CESSAR-CT: String*/
    public static final String CBD_CESSARCT_PROCESS_NAME="CESSAR-CT";
    
    /** EXTEND_COMPILER_OPTIONS: String*/
    public static final String CBD_EXTEND_COMPILER_OPTIONS_PROCESSNAME="EXTEND_COMPILER_OPTIONS";
    
    /** EXTEND_ASSEMBLER_OPTIONS: String*/
    public static final String CBD_EXTEND_ASSEMBLER_OPTIONS_PROCESSNAME="EXTEND_ASSEMBLER_OPTIONS";
    
    /** EXTEND_MCSASSEMBLER_OPTIONS: String*/
    public static final String CBD_EXTEND_MCSASSEMBLER_OPTIONS_PROCESSNAME="EXTEND_MCSASSEMBLER_OPTIONS";
    
    /** LINK_OBJECTS: String*/
    public static final String CBD_LINK_OBJECTS_IDENTIFIER="LINK_OBJECTS";
    
    /** LINK_LIBS: String*/
    public static final String CBD_LINK_LIBS_IDENTIFIER="LINK_LIBS";
    
    /** LOCATE: String*/
    public static final String CBD_LOCATE_PROCESS_NAME="LOCATE";
    
    /** GEN_LOCATE: String*/
    public static final String CBD_GEN_LOCATE_PROCESS_OPTION="GEN_LOCATE";
    
    /** PRJ_LOCATE: String*/
    public static final String CBD_PRJ_LOCATE_PROCESS_OPTION="PRJ_LOCATE";
    
    /** ARCH: String */
    public static final String CBD_ARCH_PROCESS_NAME="ARCH";
    
    /** MCS_CONFIG: String */
    public static final String CBD_MCS_CONFIG_PROCESS_OPTION="MCS_CONFIG";

    /** .cbd: String */
    public static final String CBD_FILE_EXTENSION_WITH_DOT=".cbd"; //NOSONAR

    /** CBD component name pattern: (a,z)|(A,Z)|(0,9)|(_)|(-) */
    public static final String CBD_COMPONENT_NAME_PATTERN="^[a-zA-Z0-9_-]+$";

    /** CBD attribute: COMPONENT_NAME */
    public static final String CBD_COMPONENT_NAME_ATTRIBUTE="COMPONENT_NAME";

    

}
