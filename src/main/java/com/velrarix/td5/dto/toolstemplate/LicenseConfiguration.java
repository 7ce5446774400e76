package com.velrarix.td5.dto.toolstemplate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LicenseConfiguration complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="LicenseConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="type" use="required" type="{}LicenseType" />
 *       &lt;attribute name="sectionName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="key" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="envVariableName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="envVariableValue" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LicenseConfiguration")
public class LicenseConfiguration {

    /**
     * Attributes have no order in XML, so this type needs no propOrder. The type attribute is
     * matched against the LicenseType constant names, which are case-sensitive.
     */
    @XmlAttribute(name = "type", required = true)
    protected LicenseType type;
    @XmlAttribute(name = "sectionName", required = true)
    protected String sectionName;
    /**
     * sectionName, type and key are required only in the schema sense; without schema validation
     * they may be null after unmarshalling.
     */
    @XmlAttribute(name = "key", required = true)
    protected String key;
    /**
     * envVariableName and envVariableValue are optional and have no default, so their getters
     * return null when the attributes are absent.
     */
    @XmlAttribute(name = "envVariableName")
    protected String envVariableName;
    @XmlAttribute(name = "envVariableValue")
    protected String envVariableValue;

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link LicenseType }
     * 
     */
    public LicenseType getType() {
	// May return null when the attribute was missing or its text matched no LicenseType constant.
	return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *            allowed object is {@link LicenseType }
     * 
     */
    public void setType(LicenseType value) {
	this.type = value;
    }

    /**
     * Gets the value of the sectionName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSectionName() {
	return sectionName;
    }

    /**
     * Sets the value of the sectionName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSectionName(String value) {
	this.sectionName = value;
    }

    /**
     * Gets the value of the key property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getKey() {
	return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setKey(String value) {
	this.key = value;
    }

    /**
     * Gets the value of the envVariableName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEnvVariableName() {
	return envVariableName;
    }

    /**
     * Sets the value of the envVariableName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEnvVariableName(String value) {
	this.envVariableName = value;
    }

    /**
     * Gets the value of the envVariableValue property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEnvVariableValue() {
	return envVariableValue;
    }

    /**
     * Sets the value of the envVariableValue property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEnvVariableValue(String value) {
	this.envVariableValue = value;
    }

}
