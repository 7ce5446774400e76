/*
 * Holds a named utility configuration and its options in the same parent and child shape as
 * ToolBean. Its utilityOptionBeans list holds UtilityOptionBean entries, and each entry has its
 * own utilityConfigurationId field. The accessors store and return values unchanged, including the
 * list reference, which stays null until it is set.
 */
package com.velrarix.td5.dto.db;

import java.util.List;

/**
 * Utility Configuration DTO Object.
 */
public class UtilityConfigurationBean {

    private int utilityConfigurationId;
    private String utilityConfigurationName;
    /**
     * Because the accessors are isDisabled() and setDisabled(), this is exposed as the property
     * disabled, and it reads false until it is set.
     */
    private boolean isDisabled;

    private List<UtilityOptionBean> utilityOptionBeans;

    public int getUtilityConfigurationId() {
        return utilityConfigurationId;
    }

    public void setUtilityConfigurationId(int utilityConfigurationId) {
        this.utilityConfigurationId = utilityConfigurationId;
    }

    public String getUtilityConfigurationName() {
        return utilityConfigurationName;
    }

    public void setUtilityConfigurationName(String utilityConfigurationName) {
        this.utilityConfigurationName = utilityConfigurationName;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public List<UtilityOptionBean> getUtilityOptionBeans() {
        return utilityOptionBeans;
    }

    public void setUtilityOptionBeans(List<UtilityOptionBean> utilityOptionBeans) {
        this.utilityOptionBeans = utilityOptionBeans;
    }
}
