/*
 * Holds one tool row together with its child collections. The scalar fields describe the tool,
 * while toolOptions and toolInfos carry ToolOptionBean and ToolInfoBean lists, and ToolsBean
 * groups ToolBean instances in a list of its own. Every accessor stores or returns values
 * unchanged. Nothing here copies the lists, fills in defaults or checks that child toolId values
 * match this toolId, so the code that populates these objects must keep them consistent.
 */
package com.velrarix.td5.dto.db;

import java.util.List;

/**
 * Bean that represents required information of tool table data.
 */
public class ToolBean {

    private int toolId;
    private String toolName;
    private String toolVersion;
    private String uniqueToolId;
    /**
     * The field is named isDisabled, but because the accessors are isDisabled() and setDisabled(),
     * the JavaBeans property name is disabled, and that is the name introspection-based mappers
     * use.
     */
    private boolean isDisabled;
    private String toolContent;
    private boolean mandatoryTool;
    private String localToolPathName;
    private boolean netToLocalCopy;
    private String netWorkToolPathName;
    private String toolType;
    /**
     * This is singular here but platforms in ToolAttributeBean, so name-based copying between the
     * two classes does not pair these fields.
     */
    private String platform;
    private String processes;
    /**
     * This is separate from toolId. Its name matches the toolsId of ToolsBean, but nothing in this
     * class ties the two values together.
     */
    private int toolsId;
    private int targetId;

    /**
     * This stays null until setToolOptions is called, so code that iterates it must handle null,
     * and the same holds for toolInfos.
     */
    private List<ToolOptionBean> toolOptions;
    private List<ToolInfoBean> toolInfos;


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

    public String getToolVersion() {
        return toolVersion;
    }

    public void setToolVersion(String toolVersion) {
        this.toolVersion = toolVersion;
    }

    public String getUniqueToolId() {
        return uniqueToolId;
    }

    public void setUniqueToolId(String uniqueToolId) {
        this.uniqueToolId = uniqueToolId;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public int getToolsId() {
        return toolsId;
    }

    public void setToolsId(int toolsId) {
        this.toolsId = toolsId;
    }

    /**
     * Returns the same list object that was passed to the setter, so changes made through it are
     * seen by every holder of that reference.
     */
    public List<ToolOptionBean> getToolOptions() {
        return toolOptions;
    }

    public void setToolOptions(List<ToolOptionBean> toolOptions) {
        this.toolOptions = toolOptions;
    }

    public int getTargetId() {
        return targetId;
    }

	public boolean isMandatoryTool() {
		return mandatoryTool;
	}

	public String getLocalToolPathName() {
		return localToolPathName;
	}

	public boolean isNetToLocalCopy() {
		return netToLocalCopy;
	}

	public String getToolType() {
		return toolType;
	}
	
	public void setToolType(String toolType) {
		this.toolType = toolType;
	}

	public String getNetWorkToolPathName() {
		return netWorkToolPathName;
	}

	public String getPlatform() {
		return platform;
	}

	public String getProcesses() {
		return processes;
	}
	
	public void setMandatoryTool(boolean mandatoryTool) {
		this.mandatoryTool = mandatoryTool;
	}

	public void setLocalToolPathName(String localToolPathName) {
		this.localToolPathName = localToolPathName;
	}

	public void setNetToLocalCopy(boolean netToLocalCopy) {
		this.netToLocalCopy = netToLocalCopy;
	}

	public void setNetWorkToolPathName(String netWorkToolPathName) {
		this.netWorkToolPathName = netWorkToolPathName;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setProcesses(String processes) {
		this.processes = processes;
	}

	public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public List<ToolInfoBean> getToolInfos() {
        return toolInfos;
    }

    public void setToolInfos(List<ToolInfoBean> toolInfos) {
        this.toolInfos = toolInfos;
    }

    public String getToolContent() {
        return toolContent;
    }

    public void setToolContent(String toolContent) {
        this.toolContent = toolContent;
    }
}
