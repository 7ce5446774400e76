package com.velrarix.td5.dto.targetbuilddescription;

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
 *       &lt;all&gt;
 *         &lt;element ref="{}BuildRuleName" minOccurs="0"/&gt;
 *         &lt;element ref="{}ProcessOrder" minOccurs="0"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "BuildRule")
public class BuildRule {
	// Both fields are optional strings and stay null when their element is absent. The empty
	// propOrder leaves their output order to the JAXB runtime.
	@XmlElement(name = "BuildRuleName")
	protected String buildRuleName;
	// ProcessOrder is kept as plain text. This class does no parsing or validation of it.
	@XmlElement(name = "ProcessOrder")
	protected String processOrder;

	/**
	 * Gets the value of the buildRuleName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBuildRuleName() {
		return buildRuleName;
	}

	/**
	 * Sets the value of the buildRuleName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBuildRuleName(String value) {
		this.buildRuleName = value;
	}

	/**
	 * Gets the value of the processOrder property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProcessOrder() {
		return processOrder;
	}

	/**
	 * Sets the value of the processOrder property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProcessOrder(String value) {
		this.processOrder = value;
	}

}
