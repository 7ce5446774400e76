package com.velrarix.td5.commandline.actions;

import com.velrarix.td5.commandline.utils.Status;
import com.velrarix.td5.common.initialization.CommonPlatformInitialization;
import com.velrarix.td5.common.initialization.PlatformInitializationExecutor;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.timeutility.TimeFormat;
import com.velrarix.td5.timeutility.TimeStampUtility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class represents functionalities common to all Action. Each command
 * shall have its own action class which shall extend this particular one.
 *
 */
public abstract class CommandAction {

	protected Logger logger = LoggerManager.getInstance().getTD5Logger();

	protected String[] commandArguments; // keeps the command line arguments

	protected String command; // keeps the given command

	protected long startExectionTime; // keeps record of executed time for current process

	protected static final String DELIMITER = "[INFO] ------------------------------------------------------------------------";

	protected static final String NEW_LINE = "\n";

	protected static final String TAB = "\t";

	/**
	 * Starts as success. Subclasses set FAILED, and getExitCode turns the status into the process
	 * exit value.
	 */
	protected Status commandStatus = Status.SUCCES;

	/**
	 * The sub classes with specific command supported shall implement this method
	 * in order to do the action specific for given command. This method will be
	 * called from 'executeCommandAction' of the same.
	 *
	 * @param args
	 * @return the exit code
	 */
	protected abstract Integer performCommandAction(Object args);

	/**
	 *
	 * Shall configure and validate specific command line arguments.
	 *
	 * @return
	 */
	protected Status configureCommandSpecificArguments() {

		// The default returns null. Subclasses that parse options override it.
		return null;
	}

	/**
	 * @return a Integer as Exit code from current command action with respect to
	 *         the command status.
	 */
	protected Integer getExitCode() {

		int value;

		// Each status maps to its own value, and any other status falls back to the FAILED value.
		switch (commandStatus) {

		case SUCCES:
			value=  Status.SUCCES.value();
			break;

		case FAILED:
			value = Status.FAILED.value();
			break;

		case UNCERTAIN:
			value = Status.UNCERTAIN.value();
			break;

		default:
			value = Status.FAILED.value();
			break;
		}
		return new Integer(value);
	}


	/**
	 * Method to initialise the common platform configurations.
	 */
	private void initalizePlatform() {
		PlatformInitializationExecutor commonPlatformInitialization = new CommonPlatformInitialization();
		// Initialization failures are only logged; the command still runs afterwards.
		try {
			commonPlatformInitialization.execute();
		} catch (TD5Exception e) {
			logger.log(Level.SEVERE, ExceptionUtilities
					.getExceptionMessage(e, "Error occurred while initialize platform configurations"), e);
		}

	}

	/**
	 * This will be called by Main to execute various actions on command specific
	 * manner.
	 *
	 * @param args
	 * @return
	 */
	public Integer executeCommandAction(Object args) {

		// Platform initialization always runs before the subclass action.
		initalizePlatform();

		Integer exitcode = performCommandAction(args);

		return exitcode;
	}

	/**
	 * the method will provide the header message before the invocation of the
	 * command.
	 *
	 * It will display the timestamp to the console when the command is received for
	 * further processing and the description of command.
	 *
	 * @param commandKey
	 */
	protected void displayHeaderMessage(String commandKey) {

		// Only the first letter is upper-cased, so "buildprj" becomes "Buildprj". commandKey must
		// not be empty.
		String command = commandKey.substring(0, 1).toUpperCase() + commandKey.substring(1);

		// The timer key "Headless_" plus the command must match the key used in
		// displayFooterMessage, so that the finish call finds this start.
		String timeStamp = TimeStampUtility.startProcessTimer("Headless_" + command, new Date());
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_1008, new Object[]{command });
		logger.log(Level.INFO, Messages.msg_1004, new Object[]{timeStamp });
		logger.log(Level.INFO, Messages.msg_1002);
	}

	/**
	 * The method will provide the footer message after the end of processing of the
	 * command.
	 *
	 * It will display the command status, timestamp to the console when end
	 * processing of the processing of the command.
	 *
	 * @param commandKey
	 * @param commandStatus
	 */
	protected void displayFooterMessage(String commandKey, Status commandStatus) {

		String command = commandKey.substring(0, 1).toUpperCase() + commandKey.substring(1);

		String[] stopTimeDetails = TimeStampUtility.finishProcessTimer("Headless_" + command, TimeFormat.TIME_IN_HOUR,
				new Date());

		logger.log(Level.INFO, Messages.msg_1002);

		logger.log(Level.INFO, Messages.msg_1005,
				new Object[]{command, commandStatus == Status.SUCCES? "SUCCESS" : "FAILED" });

		logger.log(Level.INFO, Messages.msg_1006, new Object[]{stopTimeDetails[1] });

		logger.log(Level.INFO, Messages.msg_1007, new Object[]{stopTimeDetails[0] });

		logger.log(Level.INFO, Messages.msg_1002);
	}

	/**
	 * Removes everything up to the first ':' and prefixes the rest with "[INFO]".
	 * @param msg - Message with a prefix, i.e 1234: Doing some operation.
	 * @return Message with "[INFO]" prefix, i.e [INFO] Doing some operation.
	 */
	private static String removeNumber(String msg) {
		String message = "";
		if ((msg != null) && (msg.contains(":"))) {
			// Only the text after the first colon is kept, including its leading space. A null msg
			// gives "[INFO]null".
			message = msg.substring(msg.indexOf(":") + 1, msg.length());
		} else {
			message = msg;
		}
		message = "[INFO]" + message;
		return message;
	}

	/**
	 * Extract the project path from command line option -p
	 * @param splited - options
	 * @return project path
	 */
	public String getProjectPathFromPOption(String[] splited) {

		String projectPath = splited.length > 1 ? splited[1] : null;
		if ((projectPath != null) && (projectPath.trim().length() > 0)) {
			// Only paths starting with "." are made absolute against the working directory, so
			// "./prj" run from /home/u gives /home/u/prj.
			if (projectPath.startsWith(".")) {
				projectPath = Paths.get((new File("")).getAbsolutePath(), projectPath).normalize()
						.toString();
			}
		} else {

			logger.log(Level.SEVERE, "The specified project path [" + projectPath
					+ "] does not exist. Please check and build again.");
			// The exception message is empty; the detail is only in the log line above.
			throw new TD5Exception("", Status.FAILED.value());
		}
		return projectPath;
	}

	/**
	 * @param projectPath - option project path passed from command line.
	 * @return the real path of the given project path.
	 */
	public String getSelectedProjectPath(String projectPath) {
		if (projectPath != null) {
			try {
				// toRealPath needs the path to exist and resolves symbolic links.
				projectPath = Paths.get(projectPath).toRealPath().toString();
			} catch (IOException e) {
				logger.log(Level.SEVERE, "The specified project path [" + projectPath
						+ "] does not exist. Please check and build again.");
				throw new TD5Exception("", Status.FAILED.value());

			}
		} else {
			throw new TD5Exception(
					"Project path is null. Please use buildprj command with -p option. For more information check the help.");
		}
		
		return projectPath;

	}

}
