package com.velrarix.td5.dto.toolstemplate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LicenseType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="LicenseType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="LOCAL"/>
 *     &lt;enumeration value="NETWORK"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "LicenseType")
@XmlEnum
public enum LicenseType {

    LOCAL, NETWORK;

    /**
     * The XML text is exactly the constant name, so renaming a constant changes what files must
     * contain.
     */
    public String value() {
	return name();
    }

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for unknown text.
     */
    public static LicenseType fromValue(String v) {
	return valueOf(v);
    }

}
