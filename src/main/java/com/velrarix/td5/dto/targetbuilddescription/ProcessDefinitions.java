package com.velrarix.td5.dto.targetbuilddescription;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}ProcessDefinition" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "processDefinition" })
@XmlRootElement(name = "ProcessDefinitions")
public class ProcessDefinitions {
	// There is no setter, so entries come from JAXB on read or from adding to the live list the
	// getter returns.
	@XmlElement(name = "ProcessDefinition")
	protected List<ProcessDefinition> processDefinition;

	/**
	 * Gets the value of the processDefinition property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the processDefinition property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProcessDefinition().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ProcessDefinition }
	 * 
	 * 
	 */
	public List<ProcessDefinition> getProcessDefinition() {
		// Lazy creation keeps the getter non-null. An empty list marshals with no
		// ProcessDefinition children.
		if (processDefinition == null) {
			processDefinition = new ArrayList<ProcessDefinition>();
		}
		return this.processDefinition;
	}

}
