package com.velrarix.td5.dto.buildtimeinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Top level object class for BuildProcess.
 * <p>Java class for BuildProcessTimeInfo complex type.
 *
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="BuildProcessTimeInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BuildProcessName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ExecutionStartTime" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ExecutionEndTime" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ExecutionTimeMilliSeconds" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BuildProcessType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BuildProcessTimeInfo", propOrder = { "buildProcessName",
        "executionStartTime", "executionEndTime",
        "executionTimeMilliSeconds", "buildProcessType" })
public class BuildProcessTimeInfo {

	// FIELD access makes JAXB read and write these fields directly, not through the getters.
	// Renaming a field means also renaming it in propOrder, which lists Java field names. The XML
	// name comes from the annotation.
	@XmlElement(name = "BuildProcessName", required = true)
	protected String buildProcessName;
	@XmlElement(name = "ExecutionStartTime", required = true)
	protected String executionStartTime;
	@XmlElement(name = "ExecutionEndTime", required = true)
	protected String executionEndTime;
	// The duration is held as text, like the start and end times. Nothing in this class checks
	// that it is numeric or matches the two timestamps.
	@XmlElement(name = "ExecutionTimeMilliSeconds", required = true)
	protected String executionTimeMilliSeconds;
	@XmlElement(name = "BuildProcessType", required = true)
	protected String buildProcessType;

	/**
	 * Gets the value of the buildProcessName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBuildProcessName() {
		// This returns null when the element was absent, because nothing here sets a default.
		return buildProcessName;
	}

	/**
	 * Sets the value of the buildProcessName property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBuildProcessName(final String value) {
		this.buildProcessName = value;
	}

	/**
	 * Gets the value of the executionStartTime property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getExecutionStartTime() {
		return executionStartTime;
	}

	/**
	 * Sets the value of the executionStartTime property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setExecutionStartTime(final String value) {
		this.executionStartTime = value;
	}

	/**
	 * Gets the value of the executionEndTime property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getExecutionEndTime() {
		return executionEndTime;
	}

	/**
	 * Sets the value of the executionEndTime property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setExecutionEndTime(final String value) {
		this.executionEndTime = value;
	}

	/**
	 * Gets the value of the executionTimeMilliSeconds property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getExecutionTimeMilliSeconds() {
		return executionTimeMilliSeconds;
	}

	/**
	 * Sets the value of the executionTimeMilliSeconds property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setExecutionTimeMilliSeconds(final String value) {
		this.executionTimeMilliSeconds = value;
	}

	/**
	 * Gets the value of the buildProcessType property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBuildProcessType() {
		return buildProcessType;
	}

	/**
	 * Sets the value of the buildProcessType property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBuildProcessType(final String value) {
		this.buildProcessType = value;
	}

}
