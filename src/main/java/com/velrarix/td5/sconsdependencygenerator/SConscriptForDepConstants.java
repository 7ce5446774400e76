package com.velrarix.td5.sconsdependencygenerator;

/**
 * it is a constant class for scons dependency generate<br>
 * its constants are used by {@link SConsGeneratorForDependency} 
 */
public interface SConscriptForDepConstants {

	/**
	 * Name of the script variable holding the lower-cased process name; the build line refers to
	 * it.
	 */
	String PROCESS_NAME = "process_name";
	String FULL_COLON_DELIMITER = ":";
	String ADD_PROCESS_OPTION_KEY = "add_process_option";
	String ADD_COMMAND_LINE_KEY = "add_command_line";
	String ADD_INPUT_FILE_KEY = "add_input_file";
	String BUILD_KEY = "build";
	String SCONSTRUCT_FILE = "SConstruct";
	/**
	 * This template is copied into the base directory under the name SCONSTRUCT_FILE.
	 */
	String DEPENDENCY_RESOLVER_SCONSTRUCT_FILE = "SConstruct_dep";
	String SCONS_DEPENDENCY_FOLDER = ".scons";
	String SOURCE_FOLDER_FOR_SCONS_DEPENDENCY = "src";
	String SCONSCRIPT_FILE = "SConscript";
	String ADD_TARGET_FILE_KEY = "add_target_file";
	String DEFAULT_TARGET_FILE_NAME_SCONS_DEP = "__proc_done.txt";
}
