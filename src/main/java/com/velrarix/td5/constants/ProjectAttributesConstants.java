/*
 * Holds string constants on an interface, so each is implicitly public static final. Most are keys
 * for project attributes, but a few are fixed values such as a shell path, a file extension and a
 * sandbox type name. Several values differ from their field names, so search code by the literal,
 * not the name.
 */
package com.velrarix.td5.constants;

public interface ProjectAttributesConstants {

	/**
	 * The value is "PROJECT_NAME_VALUE", not "PROJECT_NAME"; PROJECT_PATH has the same suffix
	 * pattern.
	 */
	String PROJECT_NAME = "PROJECT_NAME_VALUE";
	String FILESYSTEM_SOURCE_PATH = "FILESYSTEM_SOURCE_PATH";
	String FILESYSTEM_DESTINATION_PATH = "FILESYSTEM_DESTINATION_PATH";
	String FILESYSTEM_IS_COPY_PROJECT = "FILESYSTEM_IS_COPY_PROJECT";
	/**
	 * An absolute path, not a key; each doubled backslash in the literal is one backslash, giving
	 * C:\WINDOWS\system32\cmd.exe.
	 */
	String COMMAND_SHELL_PATH = "C:\\WINDOWS\\system32\\cmd.exe";
    String JOB_DESCRIPTION = "JOB_DESCRIPTION_KEY";
    String BUILD_PROPERTIES = "BUILD_PROPERTIES_KEY";
    String PROJECT = "PROJECT_KEY";
    String PROJECT_PATH="PROJECT_PATH_VALUE";
    String BUILD_RULE_NAME="BUILD_RULE_NAME";
    String BUILD_COMMAND_ARGUMENTS = "BUILD_COMMAND_ARGUMENTS";
    String TARGET_NUMBER = "TARGET_NUMBER";
    String MKS_IMPORT_WIZARD_DATA = "MKS_IMPORT_WIZARD_DATA";
    String ECLIPSE_PROJECT_EXT_NAME=".project";
    String NORMAL_SANDBOX ="NORMAL";
    /**
     * From here down to MKS_FETCH_MODE the values are camelCase strings that do not repeat the
     * field names.
     */
    String PROJECT_VERS_LABEL_KEY = "savedProjectLabelVersion";
    String PROJECT_MKS_SERVER_KEY = "savedProjectMKSServer";
    String PROJECT_MKS_PORT_KEY = "savedProjectMKSPortInfo";
    String PROJECT_SELECTED_MKS_REVISION = "savedProjectMKSRevisionInfo";
    String PROJECT_SANDBOX_TYPE_INFO = "savedSandboxTypeInfo";
    String MKS_FETCH_MODE = "MKSProjectFetchMode";
    String TOOL_INIT_WITH_IMPORT = "TOOL_INIT_WITH_IMPORT";
    String RESOLVE_TARGETS_WITH_IMPORT = "RESOLVE_TARGETS_WITH_IMPORT";
}
