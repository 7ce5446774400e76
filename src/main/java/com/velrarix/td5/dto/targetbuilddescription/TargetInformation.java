package com.velrarix.td5.dto.targetbuilddescription;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "TargetInformation")
public class TargetInformation {

    // Because propOrder is empty, Comment, TargetName and MasterTarget may appear in any order.
    // Each field is null when its element is absent, and an empty element gives an empty string.
    @XmlElement(name = "Comment")
    protected String comment;
    @XmlElement(name = "TargetName")
    protected String targetName;
    @XmlElement(name = "MasterTarget")
    protected String masterTarget;

    /**
     * Ruft den Wert der comment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Legt den Wert der comment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Ruft den Wert der targetName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetName() {
        // Null when the document omits TargetName.
        return targetName;
    }

    /**
     * Legt den Wert der targetName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetName(String value) {
        this.targetName = value;
    }

    /**
     * Ruft den Wert der masterTarget-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMasterTarget() {
        // MasterTarget is kept as a plain string; this class does not resolve it to another
        // target.
        return masterTarget;
    }

    /**
     * Legt den Wert der masterTarget-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMasterTarget(String value) {
        this.masterTarget = value;
    }

}
