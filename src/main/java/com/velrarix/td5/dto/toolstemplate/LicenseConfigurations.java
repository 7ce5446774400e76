package com.velrarix.td5.dto.toolstemplate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LicenseConfigurations complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="LicenseConfigurations">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}licenseConfiguration" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LicenseConfigurations", propOrder = { "licenseConfiguration" })
public class LicenseConfigurations {

    // No name is given, so the element name defaults to the field name licenseConfiguration,
    // matching the schema ref. Renaming the field changes the XML element name.
    @XmlElement(required = true)
    protected List<LicenseConfiguration> licenseConfiguration;

    /**
     * Gets the value of the licenseConfiguration property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the licenseConfiguration property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getLicenseConfiguration().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LicenseConfiguration }
     * 
     * 
     */
    public List<LicenseConfiguration> getLicenseConfiguration() {
	// Lazy creation means this getter never returns null; input with no entries gives an empty
	// list that callers fill in place.
	if (licenseConfiguration == null) {
	    licenseConfiguration = new ArrayList<LicenseConfiguration>();
	}
	return this.licenseConfiguration;
    }

}
