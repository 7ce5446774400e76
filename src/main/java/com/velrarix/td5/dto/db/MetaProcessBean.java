package com.velrarix.td5.dto.db;

/**
 * MetaProcessBean to transfer data from DB to Client
 *
 */
public class MetaProcessBean {
    private String metaProcessName;
    private String processOrder;
    private int targetID;

    /**
     * MetaProcessBean constructor
     */
    public MetaProcessBean() {

    }

    /**
     * @return the MetaProcess name
     */
    public String getMetaProcessName() {
        return metaProcessName;
    }

    /**
     * @param metaProcessName the process name to set
     */
    public void setMetaProcessName(final String metaProcessName) {
        this.metaProcessName = metaProcessName;
    }

    /**
     * @return the process order
     */
    public String getProcessOrder() {
        return processOrder;
    }

    /**
     * @param processOrder the process order to set
     */
    public void setProcessOrder(final String processOrder) {
        this.processOrder = processOrder;
    }

    /**
     * @return the targetID
     */
    public int getTargetID() {
        return targetID;
    }

    /**
     * @param targetID the targetID to set
     */
    public void setTargetID(final int targetID) {
        this.targetID = targetID;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof MetaProcessBean) {
            MetaProcessBean metaProcessBean = (MetaProcessBean) obj;
            if (metaProcessBean.getMetaProcessName().equalsIgnoreCase(getMetaProcessName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since equalsIgnoreCase needs equal lengths: "Build" and "BUILD"
        // both hash to 5. A null name throws.
        return getMetaProcessName().length();
    }

}
