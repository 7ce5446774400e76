/*
 * Lists the command words the command line recognizes, each constant holding its exact text.
 */
package com.velrarix.td5.commandline.utils;

public enum CommandTypes {
	BUILD_PROJECT("buildprj"), 
    SHOW_HELP("-h"), 
    START_GUI("startgui"),
    TOOL_INST("toolinst"), 
    IMPORT_PROJECT("importfs"), 
    LIST_PROJECT("listprj"), 
    DELETE_PROJECT("deleteprj");

	private final String value;

	private CommandTypes(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching is exact and case-sensitive: "BuildPrj" and null both throw
	 * IllegalArgumentException.
	 */
	public static CommandTypes fromValue(String v) {
		for (CommandTypes c : CommandTypes.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
	@Override
	public String toString()
	{
		return value;
	}
}
