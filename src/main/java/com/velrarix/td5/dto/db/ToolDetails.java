/*
 * Holds one environment variable entry of a tool: its name and value, two flags, and the tool and
 * target IDs it belongs to. It has the fields of ToolInfoBean except toolInfoId, plus toolVersion,
 * and its accessors pass values through unchanged.
 */
package com.velrarix.td5.dto.db;

/**
 * Bean represents tool details.
 */
public class ToolDetails {
	
	private int toolId;
	private String toolName;
	private String toolVersion;
	private String envVariable;
	private String envValue;
	/**
	 * This is a plain stored flag, and nothing in this class acts on it or on export.
	 */
	private boolean licenseVariable;
	private boolean export;
	/**
	 * Like toolId, this reads 0 until it is set, and the class does not reject 0 or negative
	 * values.
	 */
	private int targetId;
	
	public int getToolId() {
		return toolId;
	}
	public void setToolId(int toolId) {
		this.toolId = toolId;
	}
	public String getToolName() {
		return toolName;
	}
	public void setToolName(String toolName) {
		this.toolName = toolName;
	}
	public String getEnvVariable() {
		return envVariable;
	}
	public void setEnvVariable(String envVariable) {
		this.envVariable = envVariable;
	}
	public String getEnvValue() {
		return envValue;
	}
	public void setEnvValue(String envValue) {
		this.envValue = envValue;
	}
	public boolean isLicenseVariable() {
		return licenseVariable;
	}
	public void setLicenseVariable(boolean licenseVariable) {
		this.licenseVariable = licenseVariable;
	}
	public boolean isExport() {
		return export;
	}
	public void setExport(boolean export) {
		this.export = export;
	}
	public int getTargetId() {
		return targetId;
	}
	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}
	public String getToolVersion() {
		return toolVersion;
	}
	public void setToolVersion(String toolVersion) {
		this.toolVersion = toolVersion;
	}

	

}
