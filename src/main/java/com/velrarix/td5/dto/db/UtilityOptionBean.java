/*
 * Holds one option name/value pair of a utility configuration, linked to it through
 * utilityConfigurationId and kept in the utilityOptionBeans list of UtilityConfigurationBean.
 */
package com.velrarix.td5.dto.db;

/**
 * Utility Option DTO Object.
 */
public class UtilityOptionBean {

    private int utilityOptionId;
    private String utilityOptionName;
    /**
     * The value is kept as a String exactly as given, with no parsing or null check.
     */
    private String utilityOptionValue;
    /**
     * Nothing here checks this against the owning UtilityConfigurationBean, and it reads 0 until
     * it is set.
     */
    private int utilityConfigurationId;

    public int getUtilityOptionId() {
        return utilityOptionId;
    }

    public void setUtilityOptionId(int utilityOptionId) {
        this.utilityOptionId = utilityOptionId;
    }

    public String getUtilityOptionName() {
        return utilityOptionName;
    }

    public void setUtilityOptionName(String utilityOptionName) {
        this.utilityOptionName = utilityOptionName;
    }

    public String getUtilityOptionValue() {
        return utilityOptionValue;
    }

    public void setUtilityOptionValue(String utilityOptionValue) {
        this.utilityOptionValue = utilityOptionValue;
    }

    public int getUtilityConfigurationId() {
        return utilityConfigurationId;
    }

    public void setUtilityConfigurationId(int utilityConfigurationId) {
        this.utilityConfigurationId = utilityConfigurationId;
    }
}
