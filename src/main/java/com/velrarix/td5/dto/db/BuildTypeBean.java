package com.velrarix.td5.dto.db;

import java.util.List;

/**
 * BuildTypeBean to transfer data from DB to Client
 *
 */
public class BuildTypeBean {
    private int buildTypeId;
    private String buildTypeName;
    private boolean inherited;
    private boolean disabled;
    private int targetId;
    private List<BuildRuleBean> buildRuleBeans;

    /**
     * @return the buildTypeId
     */
    public int getBuildTypeId() {
        return buildTypeId;
    }

    /**
     * @param buildTypeId the buildTypeId to set
     */
    public void setBuildTypeId(final int buildTypeId) {
        this.buildTypeId = buildTypeId;
    }

    /**
     * @return the buildTypeName
     */
    public String getBuildTypeName() {
        return buildTypeName;
    }

    /**
     * @param buildTypeName the buildTypeName to set
     */
    public void setBuildTypeName(final String buildTypeName) {
        this.buildTypeName = buildTypeName;
    }

    /**
     * @return the inherited
     */
    public boolean isInherited() {
        return inherited;
    }

    /**
     * @param inherited the inherited to set
     */
    public void setInherited(final boolean inherited) {
        this.inherited = inherited;
    }

    /**
     * @return the disabled
     */
    public boolean isDisabled() {
        return disabled;
    }

    /**
     * @param disabled the disabled to set
     */
    public void setDisabled(final boolean disabled) {
        this.disabled = disabled;
    }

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
     * @return the buildRuleBeans
     */
    public List<BuildRuleBean> getBuildRuleBeans() {
        return buildRuleBeans;
    }

    /**
     * @param buildRuleBeans the buildRuleBeans to set
     */
    public void setBuildRuleBeans(final List<BuildRuleBean> buildRuleBeans) {
        this.buildRuleBeans = buildRuleBeans;
    }

}
