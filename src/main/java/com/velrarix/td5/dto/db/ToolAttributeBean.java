/*
 * Holds one tool attribute record in ten private fields, each with a plain getter and setter that
 * do no validation, conversion or defaulting. Unset int fields read 0, booleans read false and
 * strings read null, so a caller cannot tell an unset ID from a stored 0.
 */
package com.velrarix.td5.dto.db;

public class ToolAttributeBean {
	
	private String toolName;
	private boolean defaultTool;
	private boolean mandatoryTool;
	private String localToolPathName;
	private boolean netToLocalCopy;
	/**
	 * This is spelled networkToolPathName here but netWorkToolPathName in ToolBean, so any code
	 * that matches properties by name treats them as two different properties.
	 */
	private String networkToolPathName;
	/**
	 * The value is kept as one String exactly as given, and this class never splits or parses it.
	 */
	private String platforms;
	private String processes;
	private int toolAttributeID;
	private int toolID;
	
	public String getToolName() {
		return toolName;
	}
	public void setToolName(String toolName) {
		this.toolName = toolName;
	}
	public boolean isDefaultTool() {
		return defaultTool;
	}
	public void setDefaultTool(boolean defaultTool) {
		this.defaultTool = defaultTool;
	}
	public boolean isMandatoryTool() {
		return mandatoryTool;
	}
	public void setMandatoryTool(boolean mandatoryTool) {
		this.mandatoryTool = mandatoryTool;
	}
	public String getLocalToolPathName() {
		return localToolPathName;
	}
	public void setLocalToolPathName(String localToolPathName) {
		this.localToolPathName = localToolPathName;
	}
	public boolean isNetToLocalCopy() {
		return netToLocalCopy;
	}
	public void setNetToLocalCopy(boolean netToLocalCopy) {
		this.netToLocalCopy = netToLocalCopy;
	}
	public String getNetworkToolPathName() {
		return networkToolPathName;
	}
	public void setNetworkToolPathName(String networkToolPathName) {
		this.networkToolPathName = networkToolPathName;
	}
	public String getPlatforms() {
		return platforms;
	}
	public void setPlatforms(String platforms) {
		this.platforms = platforms;
	}
	public String getProcesses() {
		return processes;
	}
	public void setProcesses(String processes) {
		this.processes = processes;
	}
	public int getToolAttributeID() {
		return toolAttributeID;
	}
	public void setToolAttributeID(int toolAttributeID) {
		this.toolAttributeID = toolAttributeID;
	}
	public int getToolID() {
		return toolID;
	}
	public void setToolID(int toolID) {
		this.toolID = toolID;
	}
	
	

}
