/*
 * Holds four string keys for tool settings: lint launcher path and executable, linker path, and
 * unit-test tool path and executable.
 */
package com.velrarix.td5.constants;

public class ToolConfigConstants {
	
	//LINT_LAUNCH
	public static final String LINT_LAUNCHER_PATH_KEY = "LINT_LAUNCHER_PATH";
	public static final String LINT_LAUNCHER_EXECUTABLE_NAME_KEY = "LINT_LAUNCHER_EXECUTABLE_NAME";
	public static final String LINKER_PATH_KEY = "LNK_PATH";
	
	public static final String UTEST_TOOL_PATH = "UTEST_TOOL_PATH";
	public static final String UTEST_LAUNCHER_EXECUTABLE_NAME_KEY = "UTEST_LAUNCHER_EXECUTABLE_NAME";

}
