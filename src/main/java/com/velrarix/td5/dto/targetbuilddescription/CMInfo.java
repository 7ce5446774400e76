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
 *         &lt;element ref="{}Author" minOccurs="0"/&gt;
 *         &lt;element ref="{}Date" minOccurs="0"/&gt;
 *         &lt;element ref="{}Workfile" minOccurs="0"/&gt;
 *         &lt;element ref="{}Revision" minOccurs="0"/&gt;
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
@XmlRootElement(name = "CMInfo")
public class CMInfo {
	// All four values are free text and stay null when their element is missing. Null fields are
	// left out on marshal.
	@XmlElement(name = "Author")
	protected String author;
	// Date is bound as a String, so no date parsing or format check happens. The value is kept as
	// the XML text.
	@XmlElement(name = "Date")
	protected String date;
	// With an empty propOrder, this class does not fix the output order of these four elements.
	@XmlElement(name = "Workfile")
	protected String workfile;
	@XmlElement(name = "Revision")
	protected String revision;

	/**
	 * Gets the value of the author property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAuthor() {
		return author;
	}

	/**
	 * Sets the value of the author property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAuthor(String value) {
		this.author = value;
	}

	/**
	 * Gets the value of the date property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getDate() {
		return date;
	}

	/**
	 * Sets the value of the date property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDate(String value) {
		this.date = value;
	}

	/**
	 * Gets the value of the workfile property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getWorkfile() {
		return workfile;
	}

	/**
	 * Sets the value of the workfile property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWorkfile(String value) {
		this.workfile = value;
	}

	/**
	 * Gets the value of the revision property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getRevision() {
		return revision;
	}

	/**
	 * Sets the value of the revision property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setRevision(String value) {
		this.revision = value;
	}

}
