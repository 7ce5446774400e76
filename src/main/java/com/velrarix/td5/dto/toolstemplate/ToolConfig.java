package com.velrarix.td5.dto.toolstemplate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ToolConfig complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ToolConfig">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}tool"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ToolConfig", propOrder = { "tool" })
public class ToolConfig {

    // With no annotation, this maps to an element named tool holding one Tool. It stays null if
    // that element is missing.
    protected Tool tool;

    /**
     * Gets the value of the tool property.
     * 
     * @return possible object is {@link Tool }
     * 
     */
    public Tool getTool() {
        // May return null when the tool element was absent.
        return tool;
    }

    /**
     * Sets the value of the tool property.
     * 
     * @param value
     *            allowed object is {@link Tool }
     * 
     */
    public void setTool(Tool value) {
        this.tool = value;
    }

}
