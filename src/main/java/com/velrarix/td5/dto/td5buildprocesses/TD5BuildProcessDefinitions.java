package com.velrarix.td5.dto.td5buildprocesses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TD5BuildProcessDefinitions complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="TD5BuildProcessDefinitions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TD5BuildProcessDefinition" type="{}TD5BuildProcessDefinition" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TD5BuildProcessDefinitions", propOrder = { "td5BuildProcessDefinition" })
public class TD5BuildProcessDefinitions {

    // Each entry becomes one repeated TD5BuildProcessDefinition element, in list order. The field
    // stays null until first read, so an object built by hand and never touched marshals with no
    // entries.
    @XmlElement(name = "TD5BuildProcessDefinition", required = true)
    protected List<TD5BuildProcessDefinition> td5BuildProcessDefinition;

    /**
     * Gets the value of the td5BuildProcessDefinition property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the td5BuildProcessDefinition property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTD5BuildProcessDefinition().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TD5BuildProcessDefinition }
     * 
     * 
     */
    public List<TD5BuildProcessDefinition> getTD5BuildProcessDefinition() {
	// Lazy creation means this getter never returns null; input with no entries gives an empty
	// list. With no setter, callers change the returned list in place.
	if (td5BuildProcessDefinition == null) {
	    td5BuildProcessDefinition = new ArrayList<TD5BuildProcessDefinition>();
	}
	return this.td5BuildProcessDefinition;
    }

}
