package com.velrarix.td5.dto.buildtimeinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Top level object class for BuildTimeInfo.
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GeneralInfo" type="{}GeneralInfo"/>
 *         &lt;element name="BuildRuleExecutionInfo" type="{}BuildRuleExecutionInfo"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "generalInfo", "buildRuleExecutionInfo" })
@XmlRootElement(name = "BuildTimeInfo")
public class BuildTimeInfo {

	// Neither child is marked required, so either one may be null after unmarshalling. A null
	// child is left out when marshalling.
	@XmlElement(name = "GeneralInfo")
	protected GeneralInfo generalInfo;
	@XmlElement(name = "BuildRuleExecutionInfo")
	protected BuildRuleExecutionInfo buildRuleExecutionInfo;

	/**
	 * Gets the value of the generalInfo property.
	 *
	 * @return possible object is {@link GeneralInfo }
	 *
	 */
	public GeneralInfo getGeneralInfo() {
		// Unlike the list getter, this does not create the object on demand and may return null.
		return generalInfo;
	}

	/**
	 * Sets the value of the generalInfo property.
	 *
	 * @param value
	 *            allowed object is {@link GeneralInfo }
	 *
	 */
	public void setGeneralInfo(final GeneralInfo value) {
		this.generalInfo = value;
	}

	/**
	 * Gets the value of the buildRuleExecutionInfo property.
	 *
	 * @return possible object is {@link BuildRuleExecutionInfo }
	 *
	 */
	public BuildRuleExecutionInfo getBuildRuleExecutionInfo() {
		return buildRuleExecutionInfo;
	}

	/**
	 * Sets the value of the buildRuleExecutionInfo property.
	 *
	 * @param value
	 *            allowed object is {@link BuildRuleExecutionInfo }
	 *
	 */
	public void setBuildRuleExecutionInfo(final BuildRuleExecutionInfo value) {
		this.buildRuleExecutionInfo = value;
	}

}
