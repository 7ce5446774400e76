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
 *       &lt;sequence&gt;
 *         &lt;element ref="{}OptionName" minOccurs="0"/&gt;
 *         &lt;element ref="{}OptionValue" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "optionName", "optionValue" })
@XmlRootElement(name = "ProcessOption")
public class ProcessOption {
	// The explicit propOrder writes OptionName before OptionValue, following the sequence above.
	// Changing propOrder changes the output order.
	@XmlElement(name = "OptionName")
	protected String optionName;
	// Both values are optional strings left null when absent. This class does not reject a value
	// that has no name.
	@XmlElement(name = "OptionValue")
	protected String optionValue;

	/**
	 * Gets the value of the optionName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOptionName() {
		return optionName;
	}

	/**
	 * Sets the value of the optionName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOptionName(String value) {
		this.optionName = value;
	}

	/**
	 * Gets the value of the optionValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOptionValue() {
		return optionValue;
	}

	/**
	 * Sets the value of the optionValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOptionValue(String value) {
		this.optionValue = value;
	}

}
