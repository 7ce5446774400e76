package com.velrarix.td5.dto.td5buildprocesses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TD5BuildProcessDefinition complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="TD5BuildProcessDefinition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BuildProcessName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AddPostProcess" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AddPreProcess" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AssociatedToolName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AssociatedToolType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BuildProcessType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TD5BuildProcessDefinition", propOrder = {
	"buildProcessName", "addPostProcess", "addPreProcess",
	"associatedToolName", "associatedToolType", "buildProcessType" })
public class TD5BuildProcessDefinition {

    // With field access, JAXB reads and writes these fields directly, so logic added to a setter
    // is skipped during unmarshalling. Element order in XML follows propOrder, whose entries must
    // match these field names exactly; renaming a field without updating propOrder makes
    // JAXBContext creation fail. The required flag only shapes a generated schema, so after
    // unmarshalling without a schema any of these fields may still be null.
    @XmlElement(name = "BuildProcessName", required = true)
    protected String buildProcessName;
    @XmlElement(name = "AddPostProcess", required = true)
    protected String addPostProcess;
    @XmlElement(name = "AddPreProcess", required = true)
    protected String addPreProcess;
    @XmlElement(name = "AssociatedToolName", required = true)
    protected String associatedToolName;
    @XmlElement(name = "AssociatedToolType", required = true)
    protected String associatedToolType;
    @XmlElement(name = "BuildProcessType", required = true)
    protected String buildProcessType;

    /**
     * Gets the value of the buildProcessName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBuildProcessName() {
	// May return null when the element was missing from the input, despite required.
	return buildProcessName;
    }

    /**
     * Sets the value of the buildProcessName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBuildProcessName(String value) {
	// No check is made here: null and empty strings are both accepted. A null value is left out
	// when marshalled, producing XML the schema rejects.
	this.buildProcessName = value;
    }

    /**
     * Gets the value of the addPostProcess property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddPostProcess() {
	return addPostProcess;
    }

    /**
     * Sets the value of the addPostProcess property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAddPostProcess(String value) {
	this.addPostProcess = value;
    }

    /**
     * Gets the value of the addPreProcess property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddPreProcess() {
	return addPreProcess;
    }

    /**
     * Sets the value of the addPreProcess property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAddPreProcess(String value) {
	this.addPreProcess = value;
    }

    /**
     * Gets the value of the associatedToolName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAssociatedToolName() {
	return associatedToolName;
    }

    /**
     * Sets the value of the associatedToolName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAssociatedToolName(String value) {
	this.associatedToolName = value;
    }

    /**
     * Gets the value of the associatedToolType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAssociatedToolType() {
	return associatedToolType;
    }

    /**
     * Sets the value of the associatedToolType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAssociatedToolType(String value) {
	this.associatedToolType = value;
    }

    /**
     * Gets the value of the buildProcessType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBuildProcessType() {
	return buildProcessType;
    }

    /**
     * Sets the value of the buildProcessType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBuildProcessType(String value) {
	this.buildProcessType = value;
    }

}
