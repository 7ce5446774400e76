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
 *         &lt;element ref="{}TD5Version" minOccurs="0"/&gt;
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
@XmlRootElement(name = "BuildEnvironment")
public class BuildEnvironment {
	// Field access binds every non-transient field, so renaming a field changes the XML unless an
	// @XmlElement name pins it, as it does here.
	@XmlElement(name = "TD5Version")
	protected String td5Version;
	// This field has no annotation, so it binds as a child element named "isInherited", after the
	// field. A null value is left out on marshal and means the element was absent on read.
	protected Boolean isInherited;

	/**
	 * Gets the value of the isInherited property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIsInherited() {
		return isInherited;
	}

	/**
	 * Sets the value of the isInherited property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setIsInherited(Boolean value) {
		this.isInherited = value;
	}

	/**
	 * Gets the value of the td5Version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTD5Version() {
		return td5Version;
	}

	/**
	 * Sets the value of the td5Version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTD5Version(String value) {
		this.td5Version = value;
	}

}
