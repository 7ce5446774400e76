package com.velrarix.td5.dto.cbd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the Variant element. FIELD access binds the fields directly, so the getters and
 * setters play no part in XML mapping. The empty propOrder lets the child elements appear in any
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { })
@XmlRootElement(name = "Variant")
public class Variant {

	// Each String element stays null when it is absent from the XML.
	@XmlElement(name = "VariantName")
    protected String variantName;
	
	@XmlElement(name = "Comment")
    protected String comment;
	
	@XmlElement(name = "VariantComputation")
    protected String variantComputation;
	
    // This field has no @XmlElement, so it binds to an element named after the field,
    // "isDisabled", and not to a capitalised name like its siblings. Renaming the field changes
    // the XML it reads.
    protected Boolean isDisabled;
	
	@XmlElement(name = "Attributes")
    protected Attributes attributes;
	
	@XmlElement(name = "CompositeFileTypes")
    protected CompositeFileTypes compositeFileTypes;
	
	@XmlElement(name = "Files")
    protected Files files;
	
	/**
     * Gets the value of the variantName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVariantName() {
        return variantName;
    }

    /**
     * Sets the value of the variantName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVariantName(String value) {
        this.variantName = value;
    }

    /**
     * Gets the value of the comment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Gets the value of the variantComputation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVariantComputation() {
        return variantComputation;
    }

    /**
     * Sets the value of the variantComputation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVariantComputation(String value) {
        this.variantComputation = value;
    }

    /**
     * Gets the value of the isDisabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsDisabled() {
        // Returns null when the element was absent. Unboxing straight into a boolean would then
        // throw NullPointerException, so callers must check for null first.
        return isDisabled;
    }

    /**
     * Sets the value of the isDisabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDisabled(Boolean value) {
        this.isDisabled = value;
    }

    /**
     * Gets the value of the attributes property.
     * 
     * @return
     *     possible object is
     *     {@link Attributes }
     *     
     */
    public Attributes getAttributes() {
        // Returns null when the element is absent. Unlike Variants.getVariant, nothing here is
        // created lazily.
        return attributes;
    }

    /**
     * Sets the value of the attributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Attributes }
     *     
     */
    public void setAttributes(Attributes value) {
        this.attributes = value;
    }

    /**
     * Gets the value of the compositeFileTypes property.
     * 
     * @return
     *     possible object is
     *     {@link CompositeFileTypes }
     *     
     */
    public CompositeFileTypes getCompositeFileTypes() {
        return compositeFileTypes;
    }

    /**
     * Sets the value of the compositeFileTypes property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompositeFileTypes }
     *     
     */
    public void setCompositeFileTypes(CompositeFileTypes value) {
        this.compositeFileTypes = value;
    }

    /**
     * Gets the value of the files property.
     * 
     * @return
     *     possible object is
     *     {@link Files }
     *     
     */
    public Files getFiles() {
        return files;
    }

    /**
     * Sets the value of the files property.
     * 
     * @param value
     *     allowed object is
     *     {@link Files }
     *     
     */
    public void setFiles(Files value) {
        this.files = value;
    }

}
