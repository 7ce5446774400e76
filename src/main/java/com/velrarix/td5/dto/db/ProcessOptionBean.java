package com.velrarix.td5.dto.db;

/**
 * ProcessOptionBean to transfer data from DB to Client
 *
 */
public class ProcessOptionBean {
    /**
     * Mutable holder with no validation; unset ids are 0 and unset strings null.
     */
    private int processOptionId;
    private String processOptionName;
    /**
     * Held as text; no type or format is enforced.
     */
    private String processOptionValue;
    /**
     * Links the option to a ProcessDefinitionBean by id only; nothing here ensures the definition
     * exists or lists this option.
     */
    private int processDefinitionId;

    /**
     * @return the processOptionId
     */
    public int getProcessOptionId() {
        return processOptionId;
    }

    /**
     * @param processOptionId the processOptionId to set
     */
    public void setProcessOptionId(final int processOptionId) {
        this.processOptionId = processOptionId;
    }

    /**
     * @return the processOptionName
     */
    public String getProcessOptionName() {
        return processOptionName;
    }

    /**
     * @param processOptionName the processOptionName to set
     */
    public void setProcessOptionName(final String processOptionName) {
        this.processOptionName = processOptionName;
    }

    /**
     * @return the processOptionValue
     */
    public String getProcessOptionValue() {
        return processOptionValue;
    }

    /**
     * @param processOptionValue the processOptionValue to set
     */
    public void setProcessOptionValue(final String processOptionValue) {
        this.processOptionValue = processOptionValue;
    }

    /**
     * @return the processDefinitionId
     */
    public int getProcessDefinitionId() {
        return processDefinitionId;
    }

    /**
     * @param processDefinitionId the processDefinitionId to set
     */
    public void setProcessDefinitionId(final int processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

}
