/*
 * Runs the toolinst command: performCommandAction reads the argument array,
 * configureCommandSpecificArguments parses -p, -t and -f into fields, and actionToolInstall then
 * hands either the tools list read from the -f file or the project path, name and target to a
 * ToolsInitializationHandler. Parsing must run first because the install step reads only those
 * fields. A TD5Exception from either step is logged and turns the status to FAILED before the
 * footer and exit code are produced.
 */
package com.velrarix.td5.commandline.actions;

import com.velrarix.td5.commandline.utils.Status;
import com.velrarix.td5.common.initialization.tools.ToolsInitializationHandler;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.ConsoleType;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.handlers.CLIConsoleHandler;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * 
 * ToolInstall command action is used to initialize the tools for a project using the toolinst command.
 * 
 * 
 */
public class ToolInstallCommandAction extends CommandAction {

	/**
	 * Stays null unless a -f option was parsed; its being non-null is what selects the file-driven
	 * install path.
	 */
	Map<String, List<String>> toolsList;
	String projectName;
	String targetName;
	String projectPath;
	String filePath;

	@Override
	protected Integer performCommandAction(Object args) {
		try {
			commandArguments = (String[]) args;
			command = commandArguments[1];
			displayHeaderMessage(command);
			configureCommandSpecificArguments();

			// Install runs only when the inherited commandStatus is SUCCES at this point.
			if (commandStatus == Status.SUCCES) {
				actionToolInstall();
			}
		}
		catch (TD5Exception e) {
			// Exceptions built with Status.FAILED.value() carry code -1 and take the second
			// branch, which logs the message with its parameters; any other code is printed
			// together with the message.
			if (e.getErrorCode() != -1) {
				logger.severe("Exception occured with Error code: " + e.getErrorCode() + "\n" + e.getMessage());

			}
			else {
				logger.log(Level.SEVERE, e.getMessage(), e.getParams());
			}
			commandStatus = Status.FAILED;
		}
		// Reached after success or a caught TD5Exception; any other exception type leaves the
		// method before the footer.
		displayFooterMessage("toolinst", commandStatus);
		return getExitCode();
	}

	@Override
	protected Status configureCommandSpecificArguments() {
		/** Options start at index 2; index 1 holds the command itself. */
		for (int arg = 2; arg < commandArguments.length; arg++) {
			// Options are key=value: "-t=main" gives ["-t", "main"], "-t=" gives only ["-t"]
			// because split drops trailing empty strings, and text after a second '=' never
			// reaches splited[1]. Keys match case-insensitively, unknown keys are ignored, and a
			// repeated key overwrites the earlier value.
			String splited[] = commandArguments[arg].split("=");
			if (("-p".equalsIgnoreCase(splited[0])) || ("--project_path".equalsIgnoreCase(splited[0]))) {
				projectPath = getProjectPathFromPOption(splited);
				// The project name is the last path element, so a path ending in /work/demo yields
				// "demo".
				projectName = Paths.get(projectPath).toFile().getName();
			}
			else if (("-t".equalsIgnoreCase(splited[0])) || ("--target_name".equalsIgnoreCase(splited[0]))) {
				if (splited.length <= 1 || null == splited[1]) {
					throw new TD5Exception("No target name has been provided.", Status.FAILED.value());
				}
				targetName = splited[1].trim();
				if (targetName.length() == 0) {
					throw new TD5Exception("Given target name is not valid.", Status.FAILED.value());
				}
			}
			else if (("-f".equalsIgnoreCase(splited[0])) || ("--file".equalsIgnoreCase(splited[0]))) {
				configureForFileName(splited);
			}
			else if (("-w".equalsIgnoreCase(splited[0])) || ("--work_space".equalsIgnoreCase(splited[0]))) {
				// -w and -n are accepted but only produce an informational log message; they set
				// no field.
				logger.log(Level.INFO, Messages.msg_2235, Messages.msg_11015);
			}
			else if (("-n".equalsIgnoreCase(splited[0])) || ("--project_name".equalsIgnoreCase(splited[0]))) {
				logger.log(Level.INFO, Messages.msg_2235, Messages.msg_11014);
			}
		}

		if (projectPath == null) {
			throw new TD5Exception("Project path is null. Please use toolinst command with -p option. For more information check the help.");
		}
		return Status.SUCCES;
	}

	/**
	 * Initializes the tools either from the given tools file or from the project settings.
	 * 
	 * @throws TD5Exception
	 */
	private void actionToolInstall() throws TD5Exception {

		BuildProperties buildProperties = BuildProperties.getInstance(projectName);
		buildProperties.setProjectPath(projectPath);
		buildProperties.setTargetName(targetName);
		buildProperties.setProjectName(projectName);
		buildProperties.setConsoleHandler(CLIConsoleHandler.getInstance());

		logger = LoggerManager.getInstance().getImportLogger(buildProperties, ConsoleType.CMD);

		ToolsInitializationHandler toolsInitializationHandler;
		if (null != toolsList) {

			if (toolsList.size() <= 0) {
				throw new TD5Exception("Provided file does not contain tools information.", Status.FAILED.value());
			}
			toolsInitializationHandler = new ToolsInitializationHandler(logger);
			toolsInitializationHandler.doInitializeTools(toolsList);
		}
		else {

			if (null == projectName) {
				throw new TD5Exception("Invalid input.", Status.FAILED.value());
			}
			toolsInitializationHandler = new ToolsInitializationHandler(projectName, targetName, projectPath, logger);
			toolsInitializationHandler.doInitializeTools(null);
		}
		// The copy jobs only record their failure in the handler, as CommonToolnitialization reads it.
		if (!toolsInitializationHandler.getToolInitStatus()) {
			// The stored message and parameters are rethrown so performCommandAction logs and
			// reports them like any parsing error.
			throw new TD5Exception(toolsInitializationHandler.getToolInitExceptionMsg(), toolsInitializationHandler.getToolInitExpParams());
		}
	}

	/**
	 * Validates the -f option and reads the tools list from the given properties file.
	 * 
	 * @param splited
	 */
	private void configureForFileName(String[] splited) {
		// The same split rules as -t apply: "-f" or "-f=" fails here, and "-f=   " fails the empty
		// check after trimming.
		if (splited.length <= 1 || null == splited[1]) {
			throw new TD5Exception("No file path has been provided.", Status.FAILED.value());
		}
		filePath = splited[1].trim();
		if (filePath.length() == 0) {
			throw new TD5Exception("Given file path is not valid.", Status.FAILED.value());
		}

		try {
			String fileName = Utility.getFileName(Utility.replaceSlashes(filePath));
			// Only the name's suffix is checked, after slashes are normalized; both .prop and
			// .properties are accepted.
			if (fileName.endsWith(".prop") || fileName.endsWith(".properties")) {
				toolsList = Utility.parseToolsFile(filePath);
			}
			else {
				throw new TD5Exception("Given file extension should be '.properties'.", Status.FAILED.value());
			}
		}
		catch (FileNotFoundException e) {
			// FileNotFoundException is a subclass of IOException, so its catch must come first to
			// keep its own message.
			throw new TD5Exception("Given file is not found.", Status.FAILED.value());
		}
		catch (IOException e) {
			throw new TD5Exception("Exception while creating a property resource bundle from given file.", Status.FAILED.value());
		}
	}
}
