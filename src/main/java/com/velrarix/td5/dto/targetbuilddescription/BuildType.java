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
 *         &lt;element ref="{}BuildTypeName" minOccurs="0"/&gt;
 *         &lt;element ref="{}BuildRules" minOccurs="0"/&gt;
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
@XmlRootElement(name = "BuildType")
public class BuildType {
	@XmlElement(name = "BuildTypeName")
	protected String buildTypeName;
	// This stays null when the BuildRules element is absent. Callers must check it before calling
	// getBuildRules().getBuildRule().
	@XmlElement(name = "BuildRules")
	protected BuildRules buildRules;
	// These two fields are unannotated, so they bind as child elements named "isDisabled" and
	// "isInherited". Boolean keeps three states, and null means absent rather than false.
	protected Boolean isDisabled;
	protected Boolean isInherited;

	/**
	 * Gets the value of the buildTypeName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBuildTypeName() {
		return buildTypeName;
	}

	/**
	 * Sets the value of the buildTypeName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBuildTypeName(String value) {
		this.buildTypeName = value;
	}

	/**
	 * Gets the value of the isInherited property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIsInherited() {
		// With field access the getter name has no effect on the XML. Only the field name decides
		// the element name.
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
	 * Gets the value of the buildRules property.
	 * 
	 * @return possible object is {@link BuildRules }
	 * 
	 */
	public BuildRules getBuildRules() {
		return buildRules;
	}

	/**
	 * Sets the value of the buildRules property.
	 * 
	 * @param value
	 *            allowed object is {@link BuildRules }
	 * 
	 */
	public void setBuildRules(BuildRules value) {
		this.buildRules = value;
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
		this.isDisabled = value;
	}

}
