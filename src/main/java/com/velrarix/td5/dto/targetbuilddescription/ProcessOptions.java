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
    "processOption"
})
@XmlRootElement(name = "ProcessOptions")
public class ProcessOptions {

    // With FIELD access JAXB fills this field directly during unmarshalling, so it stays null when
    // no ProcessOption element is present.
    @XmlElement(name = "ProcessOption")
    protected List<ProcessOption> processOption;

    /**
     * Gets the value of the processOption property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProcessOption().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProcessOption }
     * 
     * 
     */
    public List<ProcessOption> getProcessOption() {
        // Null becomes an empty list that is kept, so callers never get null and items they add
        // are marshalled.
        if (processOption == null) {
            processOption = new ArrayList<ProcessOption>();
        }
        return this.processOption;
    }

	// Stores the caller's list itself rather than a copy; null is allowed and is replaced by an
	// empty list on the next get.
	public void setProcessOption(List<ProcessOption> processOption) {
		this.processOption = processOption;
	}

}
