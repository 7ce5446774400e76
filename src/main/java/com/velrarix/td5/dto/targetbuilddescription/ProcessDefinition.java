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
 *         &lt;element ref="{}ProcessName" minOccurs="0"/&gt;
 *         &lt;element ref="{}StandardProcessName" minOccurs="0"/&gt;
 *         &lt;element ref="{}Comment" minOccurs="0"/&gt;
 *         &lt;element ref="{}ProcessCommand" minOccurs="0"/&gt;
 *         &lt;element ref="{}ProcessOptions" minOccurs="0"/&gt;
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
@XmlRootElement(name = "ProcessDefinition")
public class ProcessDefinition {
	// All five children are optional. The empty propOrder matches the xs:all above, so element
	// order on read does not matter. No child is pre-created, so each getter may return null.
	@XmlElement(name = "ProcessName")
	protected String processName;
	@XmlElement(name = "StandardProcessName")
	protected String standardProcessName;
	@XmlElement(name = "Comment")
	protected String comment;
	// The command is kept as plain text. Nothing in this class splits, expands or checks it.
	@XmlElement(name = "ProcessCommand")
	protected String processCommand;
	// Unlike BuildProcessDefinition's children, this stays null when the ProcessOptions element is
	// absent. Callers must check it before reading any options.
	@XmlElement(name = "ProcessOptions")
	protected ProcessOptions processOptions;

	/**
	 * Gets the value of the processName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProcessName() {
		return processName;
	}

	/**
	 * Sets the value of the processName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProcessName(String value) {
		this.processName = value;
	}

	/**
	 * Gets the value of the standardProcessName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStandardProcessName() {
		return standardProcessName;
	}

	/**
	 * Sets the value of the standardProcessName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStandardProcessName(String value) {
		this.standardProcessName = value;
	}

	/**
	 * Gets the value of the comment property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets the value of the comment property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setComment(String value) {
		this.comment = value;
	}

	/**
	 * Gets the value of the processCommand property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProcessCommand() {
		return processCommand;
	}

	/**
	 * Sets the value of the processCommand property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProcessCommand(String value) {
		this.processCommand = value;
	}

	/**
	 * Gets the value of the processOptions property.
	 * 
	 * @return possible object is {@link ProcessOptions }
	 * 
	 */
	public ProcessOptions getProcessOptions() {
		return processOptions;
	}

	/**
	 * Sets the value of the processOptions property.
	 * 
	 * @param value
	 *            allowed object is {@link ProcessOptions }
	 * 
	 */
	public void setProcessOptions(ProcessOptions value) {
		// Passing null removes the ProcessOptions element from marshalled output.
		this.processOptions = value;
	}

}
