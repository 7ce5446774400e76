package com.velrarix.td5.decomposer.constants;

/**
 * This interface will have constant values required for
 * decomposer operation to decompose the build properties.
 */
public interface DecomposerConfigConstants {

    /**
     * Mixed mode elements Linker option string.
     * "LNK_MIXED_MODE_OPT" will be parsed for
     * mixed mode linker options in the configure file.
     */
    public static final String  LNK_MIXED_MODE_OPT = "LNK_MIXED_MODE_OPT";

    /**
     * LINK_OPTION1 Linker option string.
     * "LNK1_OPT" will be parsed for
     * LINK_OPTION1 options in the configure file.
     */
    public static final String  LINK_OPTION1 = "LNK1_OPT";

    /**
     * LINK_OPTION Linker option string.
     * "LNK_OPT" will be parsed for
     * LINK_OPTION options in the configure file.
     */
    public static final String  LINK_OPTION =  "LNK_OPT";

    /**
     * "[a-zA-Z]" pattern will be used to find the
     * alphabets from the string
     */
    public static final String ALPHABETICAL_PATTERN = "[a-zA-Z]";

    /**
     * variable to store LINK string to store
     * LINK_OPTION options to a file.
     */
    public static final String LINK_OPT_FILE = "LINK";

    /**
     * variable to store LINK1 string to store LINK_OPTION1
     * options to a file.
     */
    public static final String LINK_OPT1_FILE = "LINK1";

    /**
     * variable to store LNK_MIXED_MODE string to store
     * LNK_MIXED_MODE_OPT options to a file.
     */
    public static final String LNK_MIXED_MODE_OPT_FILE = "LNK_MIXED_MODE";

    /**
     *  Macro will be used to find the C include elements in make file.
     */
    public static final String OPT_INC_PATH = "OPT_INC_PATH";

    /**
     *  Macro will be used to find the C++ include elements in make file.
     */
    public static final String OPT_INCX_PATH = "OPT_INCX_PATH";

}
