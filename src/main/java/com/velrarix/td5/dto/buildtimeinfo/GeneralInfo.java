package com.velrarix.td5.dto.buildtimeinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Preparation for TD5 to collect timing information for Builds.
 * <p>Java class for GeneralInfo complex type.
 *
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="GeneralInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ProjectName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ProjectPath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TargetName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BuildTypeName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BuildRuleName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TargetDBPath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TD5Version" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralInfo", propOrder = { "projectName", "projectPath",
        "targetName", "buildTypeName", "buildRuleName", "targetDBPath",
        "td5Version" })
public class GeneralInfo {

	// Each XML element name is fixed by its annotation and does not depend on the Java field name.
	// propOrder names the fields, so a renamed field must also be renamed there, or JAXB fails
	// when it builds the context.
	@XmlElement(name = "ProjectName", required = true)
	protected String projectName;
	@XmlElement(name = "ProjectPath", required = true)
	protected String projectPath;
	@XmlElement(name = "TargetName", required = true)
	protected String targetName;
	@XmlElement(name = "BuildTypeName", required = true)
	protected String buildTypeName;
	@XmlElement(name = "BuildRuleName", required = true)
	protected String buildRuleName;
	@XmlElement(name = "TargetDBPath", required = true)
	protected String targetDBPath;
	// The field is td5Version, but the accessors are getTD5Version and setTD5Version. With FIELD
	// access, only the field name and the TD5Version annotation affect the XML.
	@XmlElement(name = "TD5Version", required = true)
	protected String td5Version;

	/**
	 * Gets the value of the projectName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * Sets the value of the projectName property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setProjectName(final String value) {
		this.projectName = value;
	}

	/**
	 * Gets the value of the projectPath property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getProjectPath() {
		return projectPath;
	}

	/**
	 * Sets the value of the projectPath property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setProjectPath(final String value) {
		this.projectPath = value;
	}

	/**
	 * Gets the value of the targetName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getTargetName() {
		return targetName;
	}

	/**
	 * Sets the value of the targetName property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setTargetName(final String value) {
		this.targetName = value;
	}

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
	public void setBuildTypeName(final String value) {
		this.buildTypeName = value;
	}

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
	public void setBuildRuleName(final String value) {
		this.buildRuleName = value;
	}

	/**
	 * Gets the value of the targetDBPath property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getTargetDBPath() {
		return targetDBPath;
	}

	/**
	 * Sets the value of the targetDBPath property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setTargetDBPath(final String value) {
		this.targetDBPath = value;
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
	public void setTD5Version(final String value) {
		this.td5Version = value;
	}

}
