package com.velrarix.td5.commandline.actions;

import com.velrarix.td5.logger.utility.Messages;

import java.util.logging.Level;

/**
 * This Action implementation is to provide an information regarding the
 * commands supported by TD5, additional details about the options with their
 * prescribed syntax.
 *
 *
 */
public class HelpCommandAction extends CommandAction {

	@Override
	public Integer performCommandAction(Object args) {
		if (null != args) {
			commandArguments = (String[]) args;
			// Command help needs at least three arguments. With {x, buildprj, -h} the action is
			// "buildprj".
			if (commandArguments.length > 2) {
				String action = commandArguments[1];
				showHelp(false, action);
			} else {
				showHelp(true, null);
			}
		} else {
			// A null args comes from Main when no arguments were given, and shows the general
			// help.
			showHelp(true, null);
		}

		// commandStatus is never changed here, so help always returns the success value.
		return getExitCode();

	}

	/**
	 * This method takes the flag value and decides about the display. If it is true
	 * then the generic help message is shown otherwise the command specific details
	 * is displayed.
	 *
	 * @param defaultHelp - specifier
	 * @param action      - command ., supported by TD5
	 */
	private void showHelp(boolean defaultHelp, String action) {

		if (defaultHelp) {
			logger.log(Level.INFO, Messages.msg_2235, new Object[]{
					"\nHELP:\t\t" + "Available TD5 commands usage:" });
			// Printing empty message for print the new line in the console.
			logger.log(Level.INFO, Messages.msg_2235, new Object[]{NEW_LINE });
			logger.log(Level.INFO, Messages.msg_2235,
					new Object[]{TAB + TAB + "buildprj" + "\t: Build an existing TD5 project" });
			logger.log(Level.INFO, Messages.msg_2235, new Object[]{TAB + TAB + "-h"
					+ "\t\t: Show the help" + NEW_LINE });

			logger.log(Level.INFO, Messages.msg_2235,
					new Object[]{"Get the options for each command by typing the command with option -h." });
			logger.log(Level.INFO, Messages.msg_2235,
					new Object[]{"Example:     TD5 buildprj -h " + NEW_LINE });
		}

		else if (null != action) {
			logger.log(Level.INFO, Messages.msg_2235, new Object[]{"\nUsage of " + action + " in Command Line" });
			// Only buildprj has a usage line. Any other action gets just the heading.
			if ("buildprj".equalsIgnoreCase(action)) {
				logger.log(Level.INFO, Messages.msg_2235,
						new Object[]{"td5 buildprj [-p=<project_path> -t=<target_name> -y=<build_type> [-r=<rule>] | [-o=<process_name1[,process_name2, ...>] "
								+ "[-i] [-s=<path_to_folder | path_to_cbd | path_to_file>] [-w=<workspace_path>] [-v=<td5_version>]" });
			}
		}
	}

}
