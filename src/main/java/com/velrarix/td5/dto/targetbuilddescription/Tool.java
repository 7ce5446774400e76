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
@XmlRootElement(name = "Tool")
public class Tool {

    // Because propOrder is empty, child elements may come in any order. String fields are null
    // when their element is missing.
    @XmlElement(name = "ToolName")
    protected String toolName;
    @XmlElement(name = "ToolVersion")
    protected String toolVersion;
    // This field has no XmlElement annotation, so it binds to an element named isDisabled after
    // the field name, not to a capitalised name like its siblings.
    protected Boolean isDisabled;
    // UniqueToolId is stored as given; this class does not check that it is unique.
    @XmlElement(name = "UniqueToolId")
    protected String uniqueToolId;
    // Null when no ToolConfigurations element is present, so check before calling its list getter.
    @XmlElement(name = "ToolConfigurations")
    protected ToolConfigurations toolConfigurations;

    /**
     * Ruft den Wert der toolName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToolName() {
        return toolName;
    }

    /**
     * Legt den Wert der toolName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToolName(String value) {
        this.toolName = value;
    }

    /**
     * Ruft den Wert der toolVersion-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToolVersion() {
        return toolVersion;
    }

    /**
     * Legt den Wert der toolVersion-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToolVersion(String value) {
        this.toolVersion = value;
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
        // Returns the Boolean wrapper, where null means the element was absent and is distinct
        // from false. Unboxing a null result into a boolean throws NullPointerException.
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
     * Ruft den Wert der uniqueToolId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUniqueToolId() {
        return uniqueToolId;
    }

    /**
     * Legt den Wert der uniqueToolId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUniqueToolId(String value) {
        this.uniqueToolId = value;
    }

    /**
     * Ruft den Wert der toolConfigurations-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ToolConfigurations }
     *     
     */
    public ToolConfigurations getToolConfigurations() {
        return toolConfigurations;
    }

    /**
     * Legt den Wert der toolConfigurations-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ToolConfigurations }
     *     
     */
    public void setToolConfigurations(ToolConfigurations value) {
        this.toolConfigurations = value;
    }

}
