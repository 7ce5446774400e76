package com.velrarix.td5.dto.db;

import java.util.List;

/**
 * LaunchPadBuildTypeBean which holds buildType name and its build rules
 * 
 */
public class LaunchPadBuildTypeBean {

    private String buildTypeName;
    /**
     * Package-private field accessed through getBuildRuleNames()/setBuildRuleNames(), which hold
     * whole rule beans rather than names; the list is stored by reference.
     */
    List<LaunchPadBuildRuleBean> buildRules;

    /**
     * @return the String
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
     * @return the buildRules
     */
    public List<LaunchPadBuildRuleBean> getBuildRuleNames() {

        return buildRules;
    }

    /**
     * @param buildRules the buildRules to set
     */
    public void setBuildRuleNames(final List<LaunchPadBuildRuleBean> buildRules) {

        this.buildRules = buildRules;
    }




}
