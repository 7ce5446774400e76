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
 *         &lt;element ref="{}MetaProcess" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "metaProcess" })
@XmlRootElement(name = "MetaProcesses")
public class MetaProcesses {
	// The nested MetaProcess type has no @XmlRootElement, so its entries are read and written only
	// inside a MetaProcesses element.
	@XmlElement(name = "MetaProcess")
	protected List<MetaProcesses.MetaProcess> metaProcess;

	/**
	 * Gets the value of the metaProcess property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the metaProcess property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMetaProcess().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link MetaProcesses.MetaProcess }
	 * 
	 * 
	 */
	public List<MetaProcesses.MetaProcess> getMetaProcess() {
		// The list is created on first access, so the getter never returns null. An empty list
		// writes no MetaProcess children.
		if (metaProcess == null) {
			metaProcess = new ArrayList<MetaProcesses.MetaProcess>();
		}
		return this.metaProcess;
	}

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
	 *         &lt;element ref="{}MetaProcessName" minOccurs="0"/&gt;
	 *         &lt;element ref="{}ProcessOrder" minOccurs="0"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "metaProcessName", "processOrder" })
	public static class MetaProcess {
		// Unlike most classes here, propOrder fixes the order: MetaProcessName is written before
		// ProcessOrder, matching the sequence above. Reordering the propOrder entries changes the
		// output.
		@XmlElement(name = "MetaProcessName")
		protected String metaProcessName;
		// Both values are optional text and stay null when their element is absent.
		@XmlElement(name = "ProcessOrder")
		protected String processOrder;

		/**
		 * Gets the value of the metaProcessName property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getMetaProcessName() {
			return metaProcessName;
		}

		/**
		 * Sets the value of the metaProcessName property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setMetaProcessName(String value) {
			this.metaProcessName = value;
		}

		/**
		 * Gets the value of the processOrder property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getProcessOrder() {
			return processOrder;
		}

		/**
		 * Sets the value of the processOrder property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setProcessOrder(String value) {
			this.processOrder = value;
		}

	}

}
