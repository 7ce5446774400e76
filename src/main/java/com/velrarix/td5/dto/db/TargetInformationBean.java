package com.velrarix.td5.dto.db;

import java.util.List;

/**
 * Target information derived through target name to Client.
 *
 */
public class TargetInformationBean {
    /**
     * Unlike TargetDescriptionInfoBean, target fields are held directly rather than through an
     * active description, so getters never throw and return 0, null or false until set.
     */
    private int targetId;
    private String targetName;
    private String targetDesc;
    /**
     * A target name, not the masterTargetFileName carried by TargetDescriptionBean; nothing here
     * relates the two.
     */
    private String masterTargetName;
    /**
     * Read through isActive(); defaults to false, so a bean never set counts as inactive.
     */
    private boolean active;
    /**
     * Held as a String, whereas TargetDescriptionBean and LaunchPadTargetInfoBean use a long; any
     * conversion happens outside this class.
     */
    private String timeStamp;
    /**
     * Same boolean naming as BuildRuleBean: read with isBuildValue(), defaults to false.
     */
    private boolean buildValue;
    /**
     * Single objects that may stay null; no getter substitutes a default.
     */
    private BuildEnvironmentBean buildEnvironmentBean;
    private ToolsBean toolsBean;
    /**
     * All lists are stored by reference without copying; a null list stays null and an empty one
     * stays empty.
     */
    private List<CompositeListBean> compositeListBeans;
    /**
     * Lists BuildTypeBean entries, unlike LaunchPadTargetInfoBean, which lists
     * LaunchPadBuildTypeBean.
     */
    private List<BuildTypeBean> buildTypeBeans;
    private List<ProcessDefinitionBean> processDefinitionBeans;
    private List<UtilityConfigurationBean> utilityConfigurationBeans;

    /**
     * @return the targetId
     */
    public int getTargetId() {
        return targetId;
    }

    /**
     * @param targetId the targetId to set
     */
    public void setTargetId(final int targetId) {
        this.targetId = targetId;
    }

    /**
     * @return the targetName
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * @param targetName the targetName to set
     */
    public void setTargetName(final String targetName) {
        this.targetName = targetName;
    }

    /**
     * @return the targetDesc
     */
    public String getTargetDesc() {
        return targetDesc;
    }

    /**
     * @param targetDesc the targetDesc to set
     */
    public void setTargetDesc(final String targetDesc) {
        this.targetDesc = targetDesc;
    }

    /**
     * @return the masterTargetName
     */
    public String getMasterTargetName() {
        return masterTargetName;
    }

    /**
     * @param masterTargetName the masterTargetName to set
     */
    public void setMasterTargetName(final String masterTargetName) {
        this.masterTargetName = masterTargetName;
    }

    /**
     * @return the buildEnvironmentBean
     */
    public BuildEnvironmentBean getBuildEnvironmentBean() {
        return buildEnvironmentBean;
    }

    /**
     * @param buildEnvironmentBean the buildEnvironmentBean to set
     */
    public void setBuildEnvironmentBean(final BuildEnvironmentBean buildEnvironmentBean) {
        this.buildEnvironmentBean = buildEnvironmentBean;
    }

    /**
     * @return the ToolsBean
     */
    public ToolsBean getToolsBean() {
        return toolsBean;
    }

    /**
     * @param toolsBean the ToolsBean to set
     */
    public void setToolsBean(final ToolsBean toolsBean) {
        this.toolsBean = toolsBean;
    }

    /**
     * @return the compositeListBeans
     */
    public List<CompositeListBean> getCompositeListBeans() {
        return compositeListBeans;
    }

    /**
     * @param compositeListBeans the compositeListBeans to set
     */
    public void setCompositeListBeans(final List<CompositeListBean> compositeListBeans) {
        this.compositeListBeans = compositeListBeans;
    }

    /**
     * @return the buildTypeBeans
     */
    public List<BuildTypeBean> getBuildTypeBeans() {
        return buildTypeBeans;
    }

    /**
     * @param buildTypeBeans the buildTypeBeans to set
     */
    public void setBuildTypeBeans(final List<BuildTypeBean> buildTypeBeans) {
        this.buildTypeBeans = buildTypeBeans;
    }

    /**
     * @return the processDefinitionBeans
     */
    public List<ProcessDefinitionBean> getProcessDefinitionBeans() {
        return processDefinitionBeans;
    }

    /**
     * @param processDefinitionBeans the processDefinitionBeans to set
     */
    public void setProcessDefinitionBeans(final List<ProcessDefinitionBean> processDefinitionBeans) {
        this.processDefinitionBeans = processDefinitionBeans;
    }

    /**
     * @return the utilityConfigurationBeans
     */
    public List<UtilityConfigurationBean> getUtilityConfigurationBeans() {
        return utilityConfigurationBeans;
    }

    /**
     * @param utilityConfigurationBeans the utilityConfigurationBeans to set
     */
    public void setUtilityConfigurationBeans(final List<UtilityConfigurationBean> utilityConfigurationBeans) {
        this.utilityConfigurationBeans = utilityConfigurationBeans;
    }

    /**
     * @return the active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @param active the active to set
     */
    public void setActive(final boolean active) {
        this.active = active;
    }

    /**
     * @return the timeStamp
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * @param timeStamp the timeStamp to set
     */
    public void setTimeStamp(final String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * @return the buildValue
     */
    public boolean isBuildValue() {
        return buildValue;
    }

    /**
     * @param buildValue the buildValue to set
     */
    public void setBuildValue(final boolean buildValue) {
        this.buildValue = buildValue;
    }

}
