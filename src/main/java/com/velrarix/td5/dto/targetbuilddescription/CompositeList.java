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
 *         &lt;element ref="{}CompositeListName" minOccurs="0"/&gt;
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
@XmlRootElement(name = "CompositeList")
public class CompositeList {
	// The name is optional and stays null when its element is absent.
	@XmlElement(name = "CompositeListName")
	protected String compositeListName;
	// This field is unannotated, so it binds as a child element "isDisabled", not an attribute.
	// Null, true and false are distinct states, and null is omitted on marshal.
	protected Boolean isDisabled;

	/**
	 * Gets the value of the compositeListName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCompositeListName() {
		return compositeListName;
	}

	/**
	 * Sets the value of the compositeListName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCompositeListName(String value) {
		this.compositeListName = value;
	}

	/**
	 * Gets the value of the isDisabled property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIsDisabled() {
		return isDisabled;
	}

	/**
	 * Sets the value of the isDisabled property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setIsDisabled(Boolean value) {
		// Null is accepted and puts the flag back to absent.
		isDisabled = value;
	}

}
