/*
 * Read-only view of one logged message: its text, numeric ID, severity, grouping and the file
 * location it concerns.
 */
package com.velrarix.td5.logger.utility;

public interface ProcessLogRecord {
	
	public String getDescription();
	public int getMessageID();
	public String getGroup();
	public String getComponent();
	public MessageSeverity getMessageLevel();
	public String getFilePath();	
	public String getRelativeFilePath();
	public int getFilePosition();
}
