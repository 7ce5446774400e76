package com.velrarix.td5.dto.db;

import java.util.List;

/**
 * ProcessDefinitionBean to transfer data from DB to Client
 *
 */
public class ProcessDefinitionBean {
    /**
     * Mutable holder with no validation; unset ids are 0, unset strings and the option list are
     * null, and the sync flag is false.
     */
    private int processDefinitionId;
    private String processName;
    /**
     * Held separately from processName; nothing here links or compares the two.
     */
    private String standardProcessName;
    private String comment;
    /**
     * Kept as a single string; this class neither splits nor validates it.
     */
    private String processCommand;
    private int targetId;
    /**
     * Stored by reference with no copy; the options' own processDefinitionId is not checked
     * against this bean's id.
     */
    private List<ProcessOptionBean> processOptionBeans;
    /**
     * Exposed as isSyncOutputListFromDBMode()/setSyncOutputListFromDBMode(), following the boolean
     * bean naming convention.
     */
    private boolean isSyncOutputListFromDBMode;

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

    /**
     * @return the processName
     */
    public String getProcessName() {
        return processName;
    }

    /**
     * @param processName the processName to set
     */
    public void setProcessName(final String processName) {
        this.processName = processName;
    }

    /**
     * @return the standardProcessName
     */
    public String getStandardProcessName() {
        return standardProcessName;
    }

    /**
     * @param standardProcessName the standardProcessName to set
     */
    public void setStandardProcessName(final String standardProcessName) {
        this.standardProcessName = standardProcessName;
    }

    /**
     * @return the comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment the comment to set
     */
    public void setComment(final String comment) {
        this.comment = comment;
    }

    /**
     * @return the processCommand
     */
    public String getProcessCommand() {
        return processCommand;
    }

    /**
     * @param processCommand the processCommand to set
     */
    public void setProcessCommand(final String processCommand) {
        this.processCommand = processCommand;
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
     * @return the processOptionBeans
     */
    public List<ProcessOptionBean> getProcessOptionBeans() {
        return processOptionBeans;
    }

    /**
     * @param processOptionBeans the processOptionBeans to set
     */
    public void setProcessOptionBeans(final List<ProcessOptionBean> processOptionBeans) {
        this.processOptionBeans = processOptionBeans;
    }

    /**
     * @return the isSyncOutputListFromDBMode
     */
    public boolean isSyncOutputListFromDBMode() {
        return isSyncOutputListFromDBMode;
    }

    /**
     * @param isSyncOutputListFromDBMode the isSyncOutputListFromDBMode to set
     */
    public void setSyncOutputListFromDBMode(final boolean isSyncOutputListFromDBMode) {
        this.isSyncOutputListFromDBMode = isSyncOutputListFromDBMode;
    }
}
