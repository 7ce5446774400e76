package com.velrarix.td5.dto.targetbuilddescription;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "utilityOption"
})
@XmlRootElement(name = "UtilityOptions")
public class UtilityOptions {

    // Bound through the field, so it stays null after unmarshalling when no UtilityOption element
    // is present.
    @XmlElement(name = "UtilityOption")
    protected List<UtilityOption> utilityOption;

    /**
     * Gets the value of the utilityOption property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUtilityOption().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UtilityOption }
     * 
     * 
     */
    public List<UtilityOption> getUtilityOption() {
        if (utilityOption == null) {
            utilityOption = new ArrayList<UtilityOption>();
        }
        return this.utilityOption;
    }

	// Keeps the caller's list, not a copy. Null is allowed and is replaced by an empty list on the
	// next get.
	public void setUtilityOption(List<UtilityOption> utilityOption) {
		this.utilityOption = utilityOption;
	}

}
