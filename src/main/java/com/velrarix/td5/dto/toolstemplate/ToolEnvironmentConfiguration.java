package com.velrarix.td5.dto.toolstemplate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ToolEnvironmentConfiguration complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ToolEnvironmentConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="envName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="envValue" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="exportToSysEnv" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="prefixToolPath" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="substitutionType" type="{}SubstitutionType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ToolEnvironmentConfiguration")
public class ToolEnvironmentConfiguration {

    /**
     * envName and envValue are required only in the schema sense; without schema validation they
     * may be null after unmarshalling.
     */
    @XmlAttribute(name = "envName", required = true)
    protected String envName;
    @XmlAttribute(name = "envValue", required = true)
    protected String envValue;
    /**
     * Held as Boolean so an absent attribute stays null and is told apart from an explicit false;
     * the getters supply the defaults.
     */
    @XmlAttribute(name = "exportToSysEnv")
    protected Boolean exportToSysEnv;
    @XmlAttribute(name = "prefixToolPath")
    protected Boolean prefixToolPath;
    @XmlAttribute(name = "substitutionType")
    protected SubstitutionType substitutionType;

    /**
     * Gets the value of the envName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEnvName() {
	return envName;
    }

    /**
     * Sets the value of the envName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEnvName(String value) {
	this.envName = value;
    }

    /**
     * Gets the value of the envValue property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEnvValue() {
	return envValue;
    }

    /**
     * Sets the value of the envValue property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEnvValue(String value) {
	this.envValue = value;
    }

    /**
     * Gets the value of the exportToSysEnv property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isExportToSysEnv() {
	// An absent exportToSysEnv reads as true; only an explicit false yields false.
	if (exportToSysEnv == null) {
	    return true;
	} else {
	    return exportToSysEnv;
	}
    }

    /**
     * Sets the value of the exportToSysEnv property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setExportToSysEnv(Boolean value) {
	this.exportToSysEnv = value;
    }

    /**
     * Gets the value of the prefixToolPath property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isPrefixToolPath() {
	// An absent prefixToolPath reads as true; only an explicit false yields false.
	if (prefixToolPath == null) {
	    return true;
	} else {
	    return prefixToolPath;
	}
    }

    /**
     * Sets the value of the prefixToolPath property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setPrefixToolPath(Boolean value) {
	this.prefixToolPath = value;
    }

    /**
     * Gets the value of the substitutionType property.
     * 
     * @return possible object is {@link SubstitutionType }
     * 
     */
    public SubstitutionType getSubstitutionType() {
	// An absent substitutionType reads as REPLACE, so this getter never returns null. The field
	// itself stays null, so marshalling leaves the attribute out rather than writing REPLACE.
	if (substitutionType == null) {
	    return SubstitutionType.REPLACE;
	} else {
	    return substitutionType;
	}
    }

    /**
     * Sets the value of the substitutionType property.
     * 
     * @param value
     *            allowed object is {@link SubstitutionType }
     * 
     */
    public void setSubstitutionType(SubstitutionType value) {
	// Passing null restores the REPLACE default on read and drops the attribute when marshalled.
	this.substitutionType = value;
    }

}
