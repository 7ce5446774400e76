package com.velrarix.td5.dto.toolstemplate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ToolEnvironmentConfigurations complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ToolEnvironmentConfigurations">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}toolEnvironmentConfiguration" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ToolEnvironmentConfigurations", propOrder = { "toolEnvironmentConfiguration" })
public class ToolEnvironmentConfigurations {

    // No name is given, so the element name defaults to the field name
    // toolEnvironmentConfiguration, matching the schema ref. Renaming the field changes the XML
    // element name.
    @XmlElement(required = true)
    protected List<ToolEnvironmentConfiguration> toolEnvironmentConfiguration;

    /**
     * Gets the value of the toolEnvironmentConfiguration property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the toolEnvironmentConfiguration property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getToolEnvironmentConfiguration().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ToolEnvironmentConfiguration }
     * 
     * 
     */
    public List<ToolEnvironmentConfiguration> getToolEnvironmentConfiguration() {
	// Lazy creation means this getter never returns null; input with no entries gives an empty
	// list that callers fill in place.
	if (toolEnvironmentConfiguration == null) {
	    toolEnvironmentConfiguration = new ArrayList<ToolEnvironmentConfiguration>();
	}
	return this.toolEnvironmentConfiguration;
    }

}
