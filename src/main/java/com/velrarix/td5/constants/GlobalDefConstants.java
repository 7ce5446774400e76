package com.velrarix.td5.constants;

/**
 * The Class GlobalDefConstants.
 */
public class GlobalDefConstants {

    /**
     * Variable name STARTUP_TOOLS_TD5.
     */
    public static final String STARTUP_TOOLS_TD5 = "STARTUP_TOOLS_TD5";

    /**
     * Option name of TD5 tools.
     */
    public static final String TD5 = "TD5";

}
