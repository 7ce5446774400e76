package com.velrarix.td5.dto.toolstemplate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Tool complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Tool">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}executeScript" minOccurs="0"/>
 *         &lt;element ref="{}toolEnvironmentConfigurations" minOccurs="0"/>
 *         &lt;element ref="{}licenseConfigurations" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="netToolPath" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="localToolPath" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="netToLocalCopy" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="mandatoryTool" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="platforms" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="processes" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tooltype" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="defaultTool" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tool", propOrder = { "executeScript",
	"toolEnvironmentConfigurations", "licenseConfigurations" })
public class Tool {

    // These three fields have no XmlElement, so field access maps them to elements named after the
    // fields, written in propOrder order. All three are optional and stay null when absent.
    protected String executeScript;
    protected ToolEnvironmentConfigurations toolEnvironmentConfigurations;
    protected LicenseConfigurations licenseConfigurations;
    // name, netToolPath and localToolPath are required only in the schema sense; without schema
    // validation they may be null after unmarshalling.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "netToolPath", required = true)
    protected String netToolPath;
    @XmlAttribute(name = "localToolPath", required = true)
    protected String localToolPath;
    // The optional flags are held as Boolean rather than boolean, so an absent attribute stays
    // null and can be told apart from an explicit false. The is-getters then supply each default.
    @XmlAttribute(name = "netToLocalCopy")
    protected Boolean netToLocalCopy;
    @XmlAttribute(name = "mandatoryTool")
    protected Boolean mandatoryTool;
    // platforms and processes are kept as raw strings; nothing here splits, trims or checks them.
    @XmlAttribute(name = "platforms")
    protected String platforms;
    @XmlAttribute(name = "processes")
    protected String processes;
    // The attribute name is all lower case, unlike the other attribute names. Existing files
    // depend on this exact spelling.
    @XmlAttribute(name = "tooltype")
    protected String tooltype;
    @XmlAttribute(name = "defaultTool")
    protected Boolean defaultTool;

    /**
     * Gets the value of the executeScript property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getExecuteScript() {
	// May return null when the element was absent.
	return executeScript;
    }

    /**
     * Sets the value of the executeScript property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setExecuteScript(String value) {
	this.executeScript = value;
    }

    /**
     * Gets the value of the toolEnvironmentConfigurations property.
     * 
     * @return possible object is {@link ToolEnvironmentConfigurations }
     * 
     */
    public ToolEnvironmentConfigurations getToolEnvironmentConfigurations() {
	// May return null when the element was absent, so check before reading the list inside.
	return toolEnvironmentConfigurations;
    }

    /**
     * Sets the value of the toolEnvironmentConfigurations property.
     * 
     * @param value
     *            allowed object is {@link ToolEnvironmentConfigurations }
     * 
     */
    public void setToolEnvironmentConfigurations(
	    ToolEnvironmentConfigurations value) {
	this.toolEnvironmentConfigurations = value;
    }

    /**
     * Gets the value of the licenseConfigurations property.
     * 
     * @return possible object is {@link LicenseConfigurations }
     * 
     */
    public LicenseConfigurations getLicenseConfigurations() {
	// May return null when the element was absent, so check before reading the list inside.
	return licenseConfigurations;
    }

    /**
     * Sets the value of the licenseConfigurations property.
     * 
     * @param value
     *            allowed object is {@link LicenseConfigurations }
     * 
     */
    public void setLicenseConfigurations(LicenseConfigurations value) {
	this.licenseConfigurations = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
	return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
	this.name = value;
    }

    /**
     * Gets the value of the netToolPath property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNetToolPath() {
	return netToolPath;
    }

    /**
     * Sets the value of the netToolPath property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNetToolPath(String value) {
	this.netToolPath = value;
    }

    /**
     * Gets the value of the localToolPath property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLocalToolPath() {
	return localToolPath;
    }

    /**
     * Sets the value of the localToolPath property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLocalToolPath(String value) {
	this.localToolPath = value;
    }

    /**
     * Gets the value of the netToLocalCopy property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isNetToLocalCopy() {
	// An absent netToLocalCopy reads as true; only an explicit false yields false.
	if (netToLocalCopy == null) {
	    return true;
	} else {
	    return netToLocalCopy;
	}
    }

    /**
     * Sets the value of the netToLocalCopy property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setNetToLocalCopy(Boolean value) {
	// Passing null restores the read default of true and drops the attribute when marshalled.
	this.netToLocalCopy = value;
    }

    /**
     * Gets the value of the mandatoryTool property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isMandatoryTool() {
	// An absent mandatoryTool reads as false; only an explicit true yields true.
	if (mandatoryTool == null) {
	    return false;
	} else {
	    return mandatoryTool;
	}
    }

    /**
     * Sets the value of the mandatoryTool property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setMandatoryTool(Boolean value) {
	// Passing null restores the read default of false and drops the attribute when marshalled.
	this.mandatoryTool = value;
    }

    /**
     * Gets the value of the platforms property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPlatforms() {
	return platforms;
    }

    /**
     * Sets the value of the platforms property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPlatforms(String value) {
	this.platforms = value;
    }

    /**
     * Gets the value of the processes property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProcesses() {
	return processes;
    }

    /**
     * Sets the value of the processes property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setProcesses(String value) {
	this.processes = value;
    }

    /**
     * Gets the value of the tooltype property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTooltype() {
	return tooltype;
    }

    /**
     * Sets the value of the tooltype property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTooltype(String value) {
	this.tooltype = value;
    }

    /**
     * Gets the value of the defaultTool property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isDefaultTool() {
	// An absent defaultTool reads as false; only an explicit true yields true.
	if (defaultTool == null) {
	    return false;
	} else {
	    return defaultTool;
	}
    }

    /**
     * Sets the value of the defaultTool property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setDefaultTool(Boolean value) {
	// Passing null restores the read default of false and drops the attribute when marshalled.
	this.defaultTool = value;
    }

}
