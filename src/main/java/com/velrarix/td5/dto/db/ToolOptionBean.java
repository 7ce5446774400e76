/*
 * Holds one tool option as a name/value pair, linked to its tool by toolId and kept in the
 * toolOptions list of ToolBean.
 */
package com.velrarix.td5.dto.db;

/**
 * ToolOption DTO Object.
 */
public class ToolOptionBean{

    private int toolOptionId;
    private String toolOptionName;
    /**
     * The value is stored as a String exactly as given, with no typing, trimming or null check.
     */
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
