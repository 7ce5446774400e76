package com.velrarix.td5.dto.db;

import java.util.List;

/**
 * LaunchPadBuildRuleBean which holds buildRule name an its build processes
 * 
 */
public class LaunchPadBuildRuleBean {

    private String buildRuleName;
    /**
     * Package-private, so classes in this package can replace the list without the setter; the
     * setter stores the given list reference, not a copy.
     */
    List<String> processList;

    /**
     * @return the String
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
     * @return the list of build processes
     */
    public List<String> getBuilProcessList() {

        return processList;
    }

    /**
     * @param processes the build processes to set
     */
    public void setBuilProcessList(final List<String> processes) {

        processList = processes;
    }

}
