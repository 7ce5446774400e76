/*
 * Holds one environment variable entry of a tool, identified by toolInfoId and linked back to its
 * tool through toolId and toolName, and ToolBean keeps these in its toolInfos list. The getters
 * and setters only store and return values. Keeping toolId equal to the owning ToolBean's toolId
 * is therefore left to the code that builds these objects.
 */
package com.velrarix.td5.dto.db;

/**
 * Bean that maintains tool environment variable information.
 */
public class ToolInfoBean {

    private int toolInfoId;
    private int toolId;
    private String toolName;
    private String envVariable;
    private String envValue;
    private boolean licenseVariable;
    /**
     * This is only a stored flag, and how export or licenseVariable affects the variable is
     * decided outside this class.
     */
    private boolean export;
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

    public int getToolInfoId() {
        return toolInfoId;
    }

    public void setToolInfoId(int toolInfoId) {
        this.toolInfoId = toolInfoId;
    }
}
