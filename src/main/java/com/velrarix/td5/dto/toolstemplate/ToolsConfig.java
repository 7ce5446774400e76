package com.velrarix.td5.dto.toolstemplate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ToolsConfig complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ToolsConfig">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}tools"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ToolsConfig", propOrder = { "tools" })
public class ToolsConfig {

    // With no annotation, this maps to an element named tools. It stays null if that element is
    // missing.
    protected Tools tools;

    /**
     * Gets the value of the tools property.
     * 
     * @return possible object is {@link Tools }
     * 
     */
    public Tools getTools() {
	// May return null when the tools element was absent.
	return tools;
    }

    /**
     * Sets the value of the tools property.
     * 
     * @param value
     *            allowed object is {@link Tools }
     * 
     */
    public void setTools(Tools value) {
	this.tools = value;
    }

}
