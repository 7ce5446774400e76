package com.velrarix.td5.ui.dto;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Project Attribute Map DTO contain the HashMap that holds the project attribute values.
 */
@XmlRootElement(name = "ProjectAttributeMapDTO")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectAttributeMapDTO {

    /**
     * With FIELD access, JAXB binds this public field directly. Keys and values are typed Object,
     * so their runtime types decide how they are marshalled.
     */
    public Map<Object, Object> projectAttributeMap = new HashMap<Object, Object>();

    /**
     * Gets Project Attribute Map.
     * 
     * @return Map<Object, Object> - A Map of all the Project Details would be return in getter
     *         method.
     */
    public Map<Object, Object> getProjectAttributeMap() {
        return this.projectAttributeMap;
    }

    /**
     * For setter method, set the details of Project Info Map.
     * 
     * @param projectAttributeMap
     *            contain the details of the Project Information in the type of Map<Object, Object>
     */
    public void setProjectAttributeMap(Map<Object, Object> projectAttributeMap) {
        // Stores the given map itself, not a copy. A null argument replaces the default empty map
        // with null.
        this.projectAttributeMap = projectAttributeMap;
    }
}
