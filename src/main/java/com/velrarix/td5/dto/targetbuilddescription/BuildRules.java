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
 *         &lt;element ref="{}BuildRule" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "buildRule" })
@XmlRootElement(name = "BuildRules")
public class BuildRules {
	// This stays null until first read through the getter, so an untouched instance marshals no
	// BuildRule elements.
	@XmlElement(name = "BuildRule")
	protected List<BuildRule> buildRule;

	/**
	 * Gets the value of the buildRule property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getBuildRule().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link BuildRule }
	 * 
	 * 
	 */
	public List<BuildRule> getBuildRule() {
		// Lazy creation means the getter never returns null, even after setBuildRule(null).
		if (buildRule == null) {
			buildRule = new ArrayList<BuildRule>();
		}
		return this.buildRule;
	}

	/**
	 * Sets the value of field (whole list).
	 */
	public void setBuildRule(final List<BuildRule> buildRule) {
		// This stores the caller's list itself, not a copy, so later changes to that list show up
		// here. Null is accepted and is replaced by an empty list on the next get.
		this.buildRule = buildRule;
	}

}
