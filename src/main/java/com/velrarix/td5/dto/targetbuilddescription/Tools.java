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
    "isInherited",
    "tool"
})
@XmlRootElement(name = "Tools")
public class Tools {

    // With no XmlElement annotation, the element name is isInherited. The propOrder writes it
    // before any Tool elements when marshalling.
    protected Boolean isInherited;
    @XmlElement(name = "Tool")
    protected List<Tool> tool;

    /**
     * Ruft den Wert der isInherited-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsInherited() {
        // Null when the flag was absent, which differs from false; unboxing it without a check
        // throws NullPointerException.
        return isInherited;
    }

    /**
     * Legt den Wert der isInherited-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsInherited(Boolean value) {
        this.isInherited = value;
    }

    /**
     * Gets the value of the tool property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTool().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Tool }
     * 
     * 
     */
    public List<Tool> getTool() {
        // Replaces null with a kept empty list, so callers can add Tool entries without a null
        // check.
        if (tool == null) {
            tool = new ArrayList<Tool>();
        }
        return this.tool;
    }

	public void setTool(List<Tool> tool) {
		this.tool = tool;
	}

}
