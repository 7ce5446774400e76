/*
 * Builds unchecked exceptions for failures during tool initialization. The numeric message id
 * picks a message template, which is filled in with the tool name and version. The id itself is
 * kept for callers to read back through getMessageid. The four-argument constructor also appends a
 * cause, set off by a "#n#" separator.
 */
package com.velrarix.td5.tool.exception;

public class ToolInitializationException extends RuntimeException
{
	private static final long serialVersionUID = -701286721343166889L;
	
	/**
	 * Ids 1 to 8 are the keys that getMessage switches on to choose a message.
	 */
	public static final int ID_TOOL_NOT_IN_TOOLS_DRIVE = 1;
	
	public static final int ID_TOOL_ONLY_IN_LOCAL_DRIVE = 2;
	
	public static final int ID_MORE_THAN_ONE_TOOL_VERSION = 3;
	
	public static final int ID_CHECKSUM_COMPARISON_FAILED = 4;
	
	public static final int ID_TOOL_COPY_FAILED = 5;	
	
	public static final int ID_TOOL_INITIALIZATION_SCRIPT_ERROR = 6;
	
	public static final int ID_TOOL_NOT_AVAILABLE_IN_LOCAL_DRIVE = 7;
	
	public static final int ID_LOCAL_TOOL_CHECKSUM_DIFFERENT = 8;
	
	private int messageid;
	
	public ToolInitializationException(int messageid, String tool, String toolVersion)
	{
		// getMessage is static because it must run before the superclass constructor, when no
		// instance method can yet be called.
		super(getMessage(messageid, tool, toolVersion));
		setMessageid(messageid);
	}
	
	public ToolInitializationException(int messageid, String tool, String toolVersion, String message)
	{
		// For example, id 5 with tool "A", version "2" and message "m" gives "A version 2 copy
		// failed.#n#Cause: m".
		super(getMessage(messageid, tool, toolVersion) + "#n#" + "Cause: " + message);
		setMessageid(messageid);
	}
	

	private static String getMessage(int messageid, String tool, String toolVersion)
	{
		String message = "";
		switch (messageid)
		{
			case ID_CHECKSUM_COMPARISON_FAILED: 
				message = tool + " version " + toolVersion + " might not be initialized correctly";
				break;
			case ID_MORE_THAN_ONE_TOOL_VERSION:
				message = tool + " version " + toolVersion + " multiple versions present in tools drive";
				break;
			case ID_TOOL_COPY_FAILED:
				message = tool + " version " + toolVersion + " copy failed.";
				break;
			case ID_TOOL_NOT_IN_TOOLS_DRIVE: 
				message = tool + " version " + toolVersion + " not in tools drive";
				break;	
			case ID_TOOL_ONLY_IN_LOCAL_DRIVE: 
				message = tool + " version " + toolVersion + " only available in local drive";
				break;
			case ID_TOOL_INITIALIZATION_SCRIPT_ERROR: 
				message = "Failed to run initialization script for " + tool + " version " + toolVersion;
				break;
			case ID_TOOL_NOT_AVAILABLE_IN_LOCAL_DRIVE:
				message = tool + " version " + toolVersion + " not available in local drive.Cannot continue the tool installation.";
				break;
			case ID_LOCAL_TOOL_CHECKSUM_DIFFERENT:
				message = "The local installation of " +tool +" version " + toolVersion +" is inconsistent. Proceed on your own risk!";
				break;
			// Any id outside 1 to 8, such as 0 or 9, gets this text, yet messageid still keeps the
			// value that was passed in.
			default: 
				message = "Unknown error at the time of tool initialization";
				break;	
		}
		return message;
	}

	public int getMessageid()
	{
		return messageid;
	}

	/**
	 * The setter is private, so only the constructors set the id.
	 */
	private void setMessageid(int messageid)
	{
		this.messageid = messageid;
	}
}
