/*
 * Holds one tool option name/value pair, linked to a tool by toolId. It has the same four fields
 * as ToolOptionBean but is a separate type, so an instance of one cannot be used as the other
 * without copying its values across.
 */
package com.velrarix.td5.dto.db;

/**
 * Bean represents a Tool configuration Data.
 */
public class ToolConfigBean {
	
	private int toolOptionId;
	private String toolOptionName;
	private String toolOptionValue;
	private int toolId;
	
	
	public int getToolOptionId() {
		return toolOptionId;
	}
	public void setToolOptionId(int toolOptionId) {
		this.toolOptionId = toolOptionId;
	}
	public String getToolOptionName() {
		return toolOptionName;
	}
	public void setToolOptionName(String toolOptionName) {
		this.toolOptionName = toolOptionName;
	}
	public String getToolOptionValue() {
		return toolOptionValue;
	}
	public void setToolOptionValue(String toolOptionValue) {
		this.toolOptionValue = toolOptionValue;
	}
	public int getToolId() {
		return toolId;
	}
	public void setToolId(int toolId) {
		this.toolId = toolId;
	}
	
	
	

}
