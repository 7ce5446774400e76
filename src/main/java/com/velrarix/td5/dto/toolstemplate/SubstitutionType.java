package com.velrarix.td5.dto.toolstemplate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SubstitutionType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="SubstitutionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="PREFIX"/>
 *     &lt;enumeration value="APPEND"/>
 *     &lt;enumeration value="REPLACE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SubstitutionType")
@XmlEnum
public enum SubstitutionType {

    PREFIX, APPEND, REPLACE;

    /**
     * The XML text is exactly the constant name, so renaming a constant changes what files must
     * contain.
     */
    public String value() {
	return name();
    }

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for unknown text. An absent
     * attribute never reaches here; ToolEnvironmentConfiguration substitutes REPLACE.
     */
    public static SubstitutionType fromValue(String v) {
	return valueOf(v);
    }

}
