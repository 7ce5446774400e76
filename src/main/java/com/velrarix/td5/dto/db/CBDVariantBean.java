package com.velrarix.td5.dto.db;

import java.util.List;

/**
 * CBDVariantBean to hold data of each variant of composite list base
 *
 */
public class CBDVariantBean {
    /**
     * Fields are final with no setters, but the variant list is stored by reference, so changes
     * made through the caller's list or getEnabledVariantList() show up here.
     */
    private final String cbdBaseFileName;
    private final String cbdFileAbsolutePathName;
    private final List<String> enabledVariantList;

    /**
     * @param cbdBaseFileName
     * @param cbdFileAbsolutePathName
     * @param enabledVariantList
     */
    public CBDVariantBean(final String cbdBaseFileName, final String cbdFileAbsolutePathName,
            final List<String> enabledVariantList) {
        this.cbdBaseFileName = cbdBaseFileName;
        this.cbdFileAbsolutePathName = cbdFileAbsolutePathName;
        this.enabledVariantList = enabledVariantList;
    }

    /**
     * @return the cbdBaseFileName
     */
    public String getCbdBaseFileName() {
        return cbdBaseFileName;
    }

    /**
     * @return the cbdFileAbsolutePathName
     */
    public String getCbdFileAbsolutePathName() {
        return cbdFileAbsolutePathName;
    }

    /**
     * @return the enabledVariantList
     */
    public List<String> getEnabledVariantList() {
        return enabledVariantList;
    }

}
