/*
 * Maps a command-line word to the CommandAction that handles it, rejecting retired commands with a
 * TD5Exception.
 */
package com.velrarix.td5.commandline.utils;

import com.velrarix.td5.commandline.actions.BuildPrjCommandAction;
import com.velrarix.td5.commandline.actions.CommandAction;
import com.velrarix.td5.commandline.actions.HelpCommandAction;
import com.velrarix.td5.commandline.actions.ToolInstallCommandAction;
import com.velrarix.td5.exceptions.TD5Exception;

/**
 * 
 * Command factory to invoke proper command action to execute operations
 * 
 * 
 */
public class CommandFactory {
	/**
	 * Returns the command action for the given command-line parameter.
	 * 
	 * @param parameter
	 * @return the matching command action
	 */
	public static CommandAction getCommandOptionsParser(String parameter) {

		CommandAction commandaction = null;
		// fromValue throws IllegalArgumentException for an unknown or null word, so only listed
		// constants reach the switch; the default branch is reached only by START_GUI, which falls
		// back to help.
		CommandTypes option = CommandTypes.fromValue(parameter);
		switch (option) {
		case BUILD_PROJECT:
			commandaction = new BuildPrjCommandAction();
			break;
		case SHOW_HELP:
			commandaction = new HelpCommandAction();
			break;
        case TOOL_INST:
			commandaction = new ToolInstallCommandAction();
			break;

        // importfs, listprj and deleteprj are still recognized so users get a clear message
        // instead of help.
        case IMPORT_PROJECT:
			throw new TD5Exception("importfs command is no longer supported. For more information check the help." );

		case LIST_PROJECT:
			throw new TD5Exception("listprj command is no longer supported. For more information check the help." );

		case DELETE_PROJECT:
			throw new TD5Exception("deleteprj command is no longer supported. For more information check the help." );

		default:
			commandaction = new HelpCommandAction();
			break;

		}
		return commandaction;
	}
}
