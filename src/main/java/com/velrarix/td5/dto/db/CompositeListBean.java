package com.velrarix.td5.dto.db;

/**
 * CompositeListBean to hold data of a composite list base of the target.
 *
 */
public class CompositeListBean {
    /**
     * Mutable holder with no validation; a new instance is enabled (isDisabled false) with id 0
     * and a null name until set.
     */
    private int compositeListId;
    private String compositeListName;
    /**
     * Exposed as isDisabled()/setDisabled(), following the boolean bean naming convention.
     */
    private boolean isDisabled;

    /**
     * @return the compositeListId
     */
    public int getCompositeListId() {
        return compositeListId;
    }

    /**
     * @param compositeListId the compositeListId to set
     */
    public void setCompositeListId(final int compositeListId) {
        this.compositeListId = compositeListId;
    }

    /**
     * @return the compositeListName
     */
    public String getCompositeListName() {
        return compositeListName;
    }

    /**
     * @param compositeListName the compositeListName to set
     */
    public void setCompositeListName(final String compositeListName) {
        this.compositeListName = compositeListName;
    }

    /**
     * @return the isDisabled
     */
    public boolean isDisabled() {
        return isDisabled;
    }

    /**
     * @param isDisabled the isDisabled to set
     */
    public void setDisabled(final boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

}
