package com.velrarix.td5.dto.targetbuilddescription;

import java.util.ArrayList;
import java.util.List;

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
    "toolConfig"
})
@XmlRootElement(name = "ToolConfigurations")
public class ToolConfigurations {

    // With FIELD access unmarshalling writes this field directly, so it stays null until the
    // getter runs when no ToolConfig element was read.
    @XmlElement(name = "ToolConfig")
    protected List<ToolConfig> toolConfig;

    /**
     * Gets the value of the toolConfig property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getToolConfig().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ToolConfig }
     * 
     * 
     */
    public List<ToolConfig> getToolConfig() {
        if (toolConfig == null) {
            toolConfig = new ArrayList<ToolConfig>();
        }
        return this.toolConfig;
    }

	// Stores the caller's list itself, so later changes to it show up here. Passing null makes the
	// next get return a fresh empty list.
	public void setToolConfig(List<ToolConfig> toolConfig) {
		this.toolConfig = toolConfig;
	}

}
