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
 *         &lt;element ref="{}BuildTypes"/&gt;
 *         &lt;element ref="{}MetaProcesses"/&gt;
 *         &lt;element ref="{}ProcessDefinitions"/&gt;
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
@XmlRootElement(name = "BuildProcessDefinition")
public class BuildProcessDefinition {
	// Each child starts as an empty instance, so a new object marshals all three elements. The
	// getters return null only after a setter was given null. The empty propOrder matches the
	// xs:all above, so element order is not fixed.
	@XmlElement(name = "BuildTypes")
	protected BuildTypes buildTypes = new BuildTypes();
	@XmlElement(name = "MetaProcesses")
	protected MetaProcesses metaProcesses = new MetaProcesses();
	@XmlElement(name = "ProcessDefinitions")
	protected ProcessDefinitions processDefinitions = new ProcessDefinitions();

	/**
	 * Gets the value of the buildTypes property.
	 * 
	 * @return possible object is {@link BuildTypes }
	 * 
	 */
	public BuildTypes getBuildTypes() {
		return buildTypes;
	}

	/**
	 * Sets the value of the buildTypes property.
	 * 
	 * @param value
	 *            allowed object is {@link BuildTypes }
	 * 
	 */
	public void setBuildTypes(BuildTypes value) {
		// Passing null drops the BuildTypes element from marshalled output, and the pre-built
		// default is not restored. The same holds for the other two setters.
		this.buildTypes = value;
	}

	/**
	 * Gets the value of the metaProcesses property.
	 * 
	 * @return possible object is {@link MetaProcesses }
	 * 
	 */
	public MetaProcesses getMetaProcesses() {
		return metaProcesses;
	}

	/**
	 * Sets the value of the metaProcesses property.
	 * 
	 * @param value
	 *            allowed object is {@link MetaProcesses }
	 * 
	 */
	public void setMetaProcesses(MetaProcesses value) {
		this.metaProcesses = value;
	}

	/**
	 * Gets the value of the processDefinitions property.
	 * 
	 * @return possible object is {@link ProcessDefinitions }
	 * 
	 */
	public ProcessDefinitions getProcessDefinitions() {
		return processDefinitions;
	}

	/**
	 * Sets the value of the processDefinitions property.
	 * 
	 * @param value
	 *            allowed object is {@link ProcessDefinitions }
	 * 
	 */
	public void setProcessDefinitions(ProcessDefinitions value) {
		this.processDefinitions = value;
	}

}
