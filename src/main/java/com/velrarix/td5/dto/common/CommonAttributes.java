/*
 * Mutable holder for settings shared across a run: the project name and path, the import type,
 * whether the tool runs in command-line mode, and a logger with its console handler. Every field
 * starts as null or false until its setter is called, and no getter checks for that.
 */
package com.velrarix.td5.dto.common;

import com.velrarix.td5.constants.ImportType;

import java.util.logging.Handler;
import java.util.logging.Logger;

public class CommonAttributes {
	
	private String projectName;
	private String projectPath;
	private ImportType importType;
	private boolean isCLIMode;
	private Logger logger;
	/**
	 * Stored next to the logger but not attached to it here, so any adding or removing of this
	 * handler on the logger happens in the caller.
	 */
	private Handler consoleHandler;
	
	public Logger getLogger() {
		return logger;
	}
	public void setLogger(Logger logger) {
		this.logger = logger;
	}
	public boolean isCLIMode() {
		return isCLIMode;
	}
	public void setCLIMode(boolean isCLIMode) {
		this.isCLIMode = isCLIMode;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getProjectPath() {
		return projectPath;
	}
	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}
	public ImportType getImportType() {
		return importType;
	}
	public void setImportType(ImportType importType) {
		this.importType = importType;
	}
	public Handler getConsoleHandler() {
		return consoleHandler;
	}
	public void setConsoleHandler(Handler consoleHandler) {
		this.consoleHandler = consoleHandler;
	}	
}
