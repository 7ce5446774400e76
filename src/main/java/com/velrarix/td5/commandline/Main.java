package com.velrarix.td5.commandline;

import com.velrarix.td5.commandline.actions.CommandAction;
import com.velrarix.td5.commandline.utils.CommandFactory;
import com.velrarix.td5.commandline.utils.CommandTypes;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.handlers.CLIConsoleHandler;

/**
 * Main Class that takes the command line arguments and validates them
 *
 *
 */
public class Main {

    /**
     * Validating the command line arguments.
     *
     * @param commandArguments
     * @return validated command ArgumentS
     */
    private static String[] validateCommandLineArgs(String[] commandArguments) {
        //Flow behaviours with following parameters.
        //checks if the input arguments list length < 1
        if (commandArguments.length < 1) {

            // With no arguments, help is shown and null is returned, so main runs no action and
            // exits with -1.
            System.out.println("Sorry, the parameters are not correct!.");
            CommandAction commandaction = CommandFactory.getCommandOptionsParser(
                    CommandTypes.SHOW_HELP.toString());
            commandaction.executeCommandAction(null);
            return null;
        }
        //Here we are iterating the list to check whether anyof the argument has value of 'null'.
        //If so, we assign its value to null.
        for (int i = 0; i < commandArguments.length; i++) {
            // The text "null" in any case, e.g. "NULL", becomes a real null. The array is changed
            // in place, so main's arg array, which is passed on to the action, sees it too.
            if (commandArguments[i].equalsIgnoreCase("null")) {
                commandArguments[i] = null;
            }
        }
        return commandArguments;
    }

    /**
     * Execution start point. The execution starts from here whereby the action
     * specific execution is triggered.
     * 
     * @param arg
     */
    public static void main(final String[] arg) {

        //register the console handler into logging system.
        LoggerManager.getInstance().registerHandler(CLIConsoleHandler.getInstance());

        // The exit value
        Integer exitvalue = new Integer(-1);
        // Only TD5Exception is caught here. exitvalue stays -1 when no action ran or one of these
        // escaped.
        try {
            //Validating the command line arguments.
            String[] commandArguments = validateCommandLineArgs(arg);
            
            //checking whether the command must have atleast two parameters
            if ((null != commandArguments) && (commandArguments.length > 1)) {
                // Index 1 selects the action, unless "-h" follows it: then the help of that command
                // is shown. With a single argument nothing runs and the exit value stays -1.
                String action = (commandArguments.length > 2 && "-h".equals(commandArguments[2]))
                        ? CommandTypes.SHOW_HELP.toString() : commandArguments[1];

                //Retriving the action specific object
                CommandAction commandaction = CommandFactory.getCommandOptionsParser(action);

                //Execution started here
                exitvalue = commandaction.executeCommandAction(arg);
            }
        } catch (TD5Exception e) {
            System.out.println("[ERR!] " + e.getMessage());
        }
        System.exit(exitvalue);
    }
}
