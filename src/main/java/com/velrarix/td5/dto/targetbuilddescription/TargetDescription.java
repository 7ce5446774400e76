package com.velrarix.td5.dto.targetbuilddescription;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>Java-Klasse für anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "TargetDescription")
public class TargetDescription {

    // The empty propOrder lets these child elements appear in any order. Each is matched by the
    // name given here, and each field stays null when its element is absent.
    @XmlElement(name = "CMInfo")
    protected CMInfo cmInfo;
    @XmlElement(name = "TargetInformation")
    protected TargetInformation targetInformation;
    @XmlElement(name = "BuildEnvironment")
    protected BuildEnvironment buildEnvironment;
    // A Tools element with no children still yields a non-null Tools object, and its list getter
    // returns an empty list.
    @XmlElement(name = "Tools")
    protected Tools tools;
    @XmlElement(name = "CompositeLists")
    protected CompositeLists compositeLists;
    @XmlElement(name = "BuildProcessDefinition")
    protected BuildProcessDefinition buildProcessDefinition;
    @XmlElement(name = "UtilityConfigurations")
    protected UtilityConfigurations utilityConfigurations;
    // Collects every attribute of the TargetDescription element that no field binds, keyed by
    // qualified name, and writes them back on marshal. Because it is final and initialised here,
    // it is never null.
    @XmlAnyAttribute
    private final Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Ruft den Wert der cmInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CMInfo }
     *     
     */
    public CMInfo getCMInfo() {
        // Returns null when the document had no CMInfo element; this class creates no default.
        return cmInfo;
    }

    /**
     * Legt den Wert der cmInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CMInfo }
     *     
     */
    public void setCMInfo(CMInfo value) {
        // Passing null drops the CMInfo element from the next marshalled output.
        this.cmInfo = value;
    }

    /**
     * Ruft den Wert der targetInformation-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TargetInformation }
     *     
     */
    public TargetInformation getTargetInformation() {
        return targetInformation;
    }

    /**
     * Legt den Wert der targetInformation-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TargetInformation }
     *     
     */
    public void setTargetInformation(TargetInformation value) {
        this.targetInformation = value;
    }

    /**
     * Ruft den Wert der buildEnvironment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BuildEnvironment }
     *     
     */
    public BuildEnvironment getBuildEnvironment() {
        return buildEnvironment;
    }

    /**
     * Legt den Wert der buildEnvironment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BuildEnvironment }
     *     
     */
    public void setBuildEnvironment(BuildEnvironment value) {
        this.buildEnvironment = value;
    }

    /**
     * Ruft den Wert der tools-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Tools }
     *     
     */
    public Tools getTools() {
        return tools;
    }

    /**
     * Legt den Wert der tools-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Tools }
     *     
     */
    public void setTools(Tools value) {
        this.tools = value;
    }

    /**
     * Ruft den Wert der compositeLists-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CompositeLists }
     *     
     */
    public CompositeLists getCompositeLists() {
        return compositeLists;
    }

    /**
     * Legt den Wert der compositeLists-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CompositeLists }
     *     
     */
    public void setCompositeLists(CompositeLists value) {
        this.compositeLists = value;
    }

    /**
     * Ruft den Wert der buildProcessDefinition-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BuildProcessDefinition }
     *     
     */
    public BuildProcessDefinition getBuildProcessDefinition() {
        // Null means the element was missing, so callers must check it before reading further.
        return buildProcessDefinition;
    }

    /**
     * Legt den Wert der buildProcessDefinition-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BuildProcessDefinition }
     *     
     */
    public void setBuildProcessDefinition(BuildProcessDefinition value) {
        this.buildProcessDefinition = value;
    }

    /**
     * Ruft den Wert der utilityConfigurations-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link UtilityConfigurations }
     *     
     */
    public UtilityConfigurations getUtilityConfigurations() {
        return utilityConfigurations;
    }

    /**
     * Legt den Wert der utilityConfigurations-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link UtilityConfigurations }
     *     
     */
    public void setUtilityConfigurations(UtilityConfigurations value) {
        this.utilityConfigurations = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // Returns the live map itself, so entries put here appear as attributes when the object is
        // marshalled.
        return otherAttributes;
    }

}
