package com.velrarix.td5.dto.db;

/**
 * BuildRuleBean to transfer data from DB to Client
 *
 */
public class BuildRuleBean {
    /**
     * Mutable holder filled from the database; no setter validates its input. Unset ids read as 0,
     * unset strings as null, and buildValue as false.
     */
    private int buildRuleId;
    private String buildRuleName;
    /**
     * Stored as text and never parsed here; sorting on this value directly orders lexically, e.g.
     * "10" before "9".
     */
    private String processOrder;
    private int buildTypeId;
    private int targetId;
    private boolean buildValue;

    /**
     * @return the buildRuleId
     */
    public int getBuildRuleId() {
        return buildRuleId;
    }

    /**
     * @param buildRuleId the buildRuleId to set
     */
    public void setBuildRuleId(final int buildRuleId) {
        this.buildRuleId = buildRuleId;
    }

    /**
     * @return the buildRuleName
     */
    public String getBuildRuleName() {
        return buildRuleName;
    }

    /**
     * @param buildRuleName the buildRuleName to set
     */
    public void setBuildRuleName(final String buildRuleName) {
        this.buildRuleName = buildRuleName;
    }

    /**
     * @return the processOrder
     */
    public String getProcessOrder() {
        return processOrder;
    }

    /**
     * @param processOrder the processOrder to set
     */
    public void setProcessOrder(final String processOrder) {
        this.processOrder = processOrder;
    }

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
