package com.velrarix.td5.dto.db;

import java.util.List;
import java.util.Set;

/**
 * TargetDescription InfoBean to hold the target description info
 *
 */
public class TargetDescriptionInfoBean {
    /**
     * Aggregates everything loaded for a target. The target getters below read from
     * activeTargetDescriptionBean, so they throw until setTargetDescriptionBeans() has been
     * called.
     */
    private List<TargetDescriptionBean> targetDescriptionBeans;
    private TargetDescriptionBean activeTargetDescriptionBean;
    /**
     * buildEnvironmentBean and toolsBean are single objects, while the other collections are
     * lists; all are stored by reference.
     */
    private BuildEnvironmentBean buildEnvironmentBean;
    private ToolsBean toolsBean;
    private List<CompositeListBean> compositeListBeans;
    private List<BuildTypeBean> buildTypeBeans;
    /**
     * MetaProcessBean equality ignores case, so in a hash set "Build" and "BUILD" count as one
     * entry and differing order or target id do not keep them apart.
     */
    private Set<MetaProcessBean> metaProcessBeans;
    private List<ProcessDefinitionBean> processDefinitionBeans;
    private List<UtilityConfigurationBean> utilityConfigurationBeans;
    /**
     * Exposed through getCMIInfoBean()/setCMIInfoBean().
     */
    private CMInfoBean cmiInfoBean;

    /**
     * @return the cMIInfoBean
     */
    public CMInfoBean getCMIInfoBean() {
        return cmiInfoBean;
    }

    /**
     * @param cmiInfoBean the cMIInfoBean to set
     */
    public void setCMIInfoBean(final CMInfoBean cmiInfoBean) {
        this.cmiInfoBean = cmiInfoBean;
    }

    /**
     * @return the targetDescriptionBeans
     */
    public List<TargetDescriptionBean> getTargetDescriptionBeans() {
        // Returns the stored list itself; changing its first element afterwards does not change
        // the active bean.
        return targetDescriptionBeans;
    }

    /**
     * @param targetDescriptionBeans the targetDescriptionBeans to set; the first one becomes the active one
     */
    public void setTargetDescriptionBeans(final List<TargetDescriptionBean> targetDescriptionBeans) {
        this.targetDescriptionBeans = targetDescriptionBeans;
        // Always takes the first element, so callers must put the active description first. An
        // empty list throws IndexOutOfBoundsException and a null list NullPointerException, after
        // the list field has already been assigned.
        this.activeTargetDescriptionBean = targetDescriptionBeans.get(0);
    }

    /**
     * @return the activeTargetDescriptionBean
     */
    public TargetDescriptionBean getActiveTargetDescriptionBean() {
        return activeTargetDescriptionBean;
    }

    /**
     * @return the targetName
     */
    public String getTargetName() {
        // Delegates to the active bean; replacing the list via the setter changes what this and
        // the other target getters return.
        return activeTargetDescriptionBean.getTargetName();
    }

    /**
     * @return the targetId
     */
    public int getTargetId() {
        return activeTargetDescriptionBean.getTargetId();
    }

    /**
     * @return the targetDesc
     */
    public String getTargetDesc() {
        return activeTargetDescriptionBean.getTargetDesc();
    }

    /**
     * @return the masterTargetFileName
     */
    public String getMasterTargetFileName() {
        return activeTargetDescriptionBean.getMasterTargetFileName();
    }

    /**
     * @return the targetLocation
     */
    public String getTargetLocation() {
        return activeTargetDescriptionBean.getTargetLocation();
    }

    /**
     * @return the dbSchemaVersion
     */
    public String getDbSchemaVersion() {
        return activeTargetDescriptionBean.getDbSchemaVersion();
    }

    /**
     * @return the timeStamp
     */
    public long getTimeStamp() {
        return activeTargetDescriptionBean.getTimeStamp();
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
     * @return the metaProcessBeans
     */
    public Set<MetaProcessBean> getMetaProcessBeans() {
        return metaProcessBeans;
    }

    /**
     * @param metaProcessBeans the metaProcessBeans to set
     */
    public void setMetaProcessBeans(final Set<MetaProcessBean> metaProcessBeans) {
        this.metaProcessBeans = metaProcessBeans;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        // Also delegates to the active bean and throws while none is set.
        return activeTargetDescriptionBean.getComments();
    }
}
