package com.velrarix.td5.dto.cbd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper that holds every repeated Variant child element in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "variant" })
@XmlRootElement(name = "Variants")
public class Variants {

	@XmlElement(name = "Variant")
	protected List<Variant> variant;
	
	/**
     * Gets the value of the variant property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVariant().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Variant }
     * 
     * 
     */
    public List<Variant> getVariant() {
        // An empty or absent list leaves the field null after unmarshalling. This getter replaces
        // it with an empty list, so it never returns null.
        if (variant == null) {
            variant = new ArrayList<Variant>();
        }
        return this.variant;
    }
    
    /**
     * Sets the value of the variant property.
     * 
     * @param variant
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setVariant(List<Variant> variant) {
        // Keeps the caller's list itself. Passing null makes the next getVariant create a fresh
        // empty list.
        this.variant = variant;
    }
}
