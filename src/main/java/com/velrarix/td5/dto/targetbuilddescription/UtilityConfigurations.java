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
    "utilityConfiguration"
})
@XmlRootElement(name = "UtilityConfigurations")
public class UtilityConfigurations {

    // There is no setter, so the only way to fill this list is to add to the list the getter
    // returns.
    @XmlElement(name = "UtilityConfiguration")
    protected List<UtilityConfiguration> utilityConfiguration;

    /**
     * Gets the value of the utilityConfiguration property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the utilityConfiguration property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUtilityConfiguration().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UtilityConfiguration }
     * 
     * 
     */
    public List<UtilityConfiguration> getUtilityConfiguration() {
        // Creates and keeps an empty list on the first call. The field is null after unmarshalling
        // a document with no UtilityConfiguration element.
        if (utilityConfiguration == null) {
            utilityConfiguration = new ArrayList<UtilityConfiguration>();
        }
        return this.utilityConfiguration;
    }

}
