package com.velrarix.td5.dto.buildtimeinfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Top level object class for BuildProcessInfo.
 * <p>Java class for BuildRuleExecutionInfo complex type.
 *
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="BuildRuleExecutionInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BuildProcessTimeInfo" type="{}BuildProcessTimeInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BuildRuleExecutionInfo", propOrder = { "buildProcessTimeInfo" })
public class BuildRuleExecutionInfo {

	// There is no setter. JAXB fills this field directly, and callers add to the list returned by
	// the getter.
	@XmlElement(name = "BuildProcessTimeInfo")
	protected List<BuildProcessTimeInfo> buildProcessTimeInfo;

	/**
	 * Build Process Time Info Gets the value of the buildProcessTimeInfos
	 * property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the buildProcessTimeInfo property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getBuildProcessTimeInfo().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link BuildProcessTimeInfo }
	 *
	 *
	 * @return List of Build Process Times
	 */
	public List<BuildProcessTimeInfo> getBuildProcessTimeInfo() {
		// The list is created on first access, so the getter never returns null. An empty list
		// marshals as zero BuildProcessTimeInfo elements, which minOccurs="0" allows.
		if (buildProcessTimeInfo == null) {
			buildProcessTimeInfo = new ArrayList<BuildProcessTimeInfo>();
		}
		return this.buildProcessTimeInfo;
	}

}
