package com.velrarix.td5.dto.db;

/**
 * CBDAttributeInfoBean - this is used to store attribute and values from all cbds
 *
 */
public class CBDAttributeInfoBean {
    /**
     * All four fields are final and have no setters, so an instance is fixed once constructed;
     * null arguments are stored as is.
     */
    private final String cbdBaseFileName;
    private final String compositeOrVariantName;
    private final String attributeName;
    private final String attributeValue;

    /**
     * @param cbdBaseFileName
     * @param attributeName
     * @param attributeValue
     * @param compositeOrVariantName
     */
    public CBDAttributeInfoBean(final String cbdBaseFileName, final String attributeName, final String attributeValue,
            final String compositeOrVariantName) {
        // The constructor takes attributeName and attributeValue before compositeOrVariantName,
        // which differs from the field order.
        this.cbdBaseFileName = cbdBaseFileName;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.compositeOrVariantName = compositeOrVariantName;
    }

    /**
     * @return the cbdBaseFileName
     */
    public String getCbdBaseFileName() {
        return cbdBaseFileName;
    }

    /**
     * @return the attributeName
     */
    public String getAttributeName() {
        return attributeName;
    }

    /**
     * @return the attributeValue
     */
    public String getAttributeValue() {
        return attributeValue;
    }

    /**
     * @return the compositeOrVariantName
     */
    public String getCompositeOrVariantName() {
        return compositeOrVariantName;
    }
}
