package com.velrarix.td5.constants;

/**
 * This interface contains all the constants related to DDS Config
 *
 */
public interface DDSConfigConstants {
    
    /** DDSSRCEXP : String */
    public static final String DDS_SRCEXP_PROCESS_NAME = "DDSSRCEXP";
    
    /** DDS_PRJFILE : String */
    public static final String DDS_DEFAULT_PROJECTPARAMETERFILE_KEY ="DDS_PRJFILE";
    
    /** PRECAL : String */
    public static final String DDS_PRECAL_KEYWORD = "PRECAL";
    
    /** ^(Precal_(\\d*)) : String */
    public static final String DDS_PRECALORDER_SEARCH_STRING = "^(Precal_(\\d*))";
    
    /** DDS_PATH : String */
    public static final String DDS_PATH_KEY = "DDS_PATH";
    
    /** DDS_SRCIMP_EXE : String */
    public static final String DDS_SRCIMP_EXE_KEY = "DDS_SRCIMP_EXE";
    
    /** DDS_PROJECTOPT : String */
    public static final String DDS_PROJECTOPT_KEY = "DDS_PROJECTOPT";
    
    /** DDS_SRCIMP_CVXFILEOPT : String */
    public static final String DDS_SRCIMP_CVXFILEOPT_KEY = "DDS_SRCIMP_CVXFILEOPT";
    
    /** DDS_ERRFILEOPT : String */
    public static final String DDS_ERRFILEOPT_KEY = "DDS_ERRFILEOPT";
    
    /** dds_ : String */
    public static final String DDS_SRCIMPORT_ERROR_FILE_PREFIX = "dds_";

    /** .err : String */
    public static final String DDS_ERR_FILE_EXTENSION = ".err";

    /** DDS_SRCEXP_EXE : String */
    public static final String DDS_SRCEXP_EXE_KEY = "DDS_SRCEXP_EXE";

    /** DDS_DIROPT : String */
    public static final String DDS_DIROPT_KEY = "DDS_DIROPT";
    
    /** dds_srcexp.err : String */
    public static final String DDS_SRCEXPORT_ERROR_FILENAME = "dds_srcexp.err";

    /** DDS_SUPPRESSHEADEROPT : String */
public static final String DDS_SUPPRESSFILEHEADERGENERATIONOPTION_KEY = "DDS_SUPPRESSHEADEROPT";
    
}
