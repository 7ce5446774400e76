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
@XmlRootElement(name = "UtilityConfiguration")
public class UtilityConfiguration {

    // The empty propOrder lets the three child elements appear in any order. Each field is null
    // when its element is missing.
    @XmlElement(name = "UtilityConfigurationName")
    protected String utilityConfigurationName;
    // With no XmlElement annotation, the element is named isDisabled after the field, unlike the
    // capitalised UtilityConfigurationName and UtilityOptions.
    protected Boolean isDisabled;
    @XmlElement(name = "UtilityOptions")
    protected UtilityOptions utilityOptions;

    /**
     * Ruft den Wert der utilityConfigurationName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUtilityConfigurationName() {
        return utilityConfigurationName;
    }

    /**
     * Legt den Wert der utilityConfigurationName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUtilityConfigurationName(String value) {
        this.utilityConfigurationName = value;
    }

    /**
     * Ruft den Wert der isDisabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsDisabled() {
        // Null means the element was absent, not false; unboxing a null result throws
        // NullPointerException.
        return isDisabled;
    }

    /**
     * Legt den Wert der isDisabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDisabled(Boolean value) {
        this.isDisabled = value;
    }

    /**
     * Ruft den Wert der utilityOptions-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link UtilityOptions }
     *     
     */
    public UtilityOptions getUtilityOptions() {
        // Null when no UtilityOptions element exists, so check before reading its list.
        return utilityOptions;
    }

    /**
     * Legt den Wert der utilityOptions-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link UtilityOptions }
     *     
     */
    public void setUtilityOptions(UtilityOptions value) {
        this.utilityOptions = value;
    }

}
