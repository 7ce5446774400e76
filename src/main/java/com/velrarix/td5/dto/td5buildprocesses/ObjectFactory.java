package com.velrarix.td5.dto.td5buildprocesses;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in this package. An ObjectFactory allows
 * you to programatically construct new instances of the Java representation for
 * XML content. The Java representation of XML content can consist of schema
 * derived interfaces and classes representing the binding of schema type
 * definitions, element declarations and model groups. Factory methods for each
 * of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI makes the root element TD5BuildProcessDefinitions unqualified. It
     * must match the namespace and name in the XmlElementDecl below, or that root element will not
     * be recognised on unmarshalling.
     */
    private final static QName _TD5BuildProcessDefinitions_QNAME = new QName("", "TD5BuildProcessDefinitions");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.velrarix.td5.dto.td5buildprocesses
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TD5BuildProcessDefinitions }
     * 
     */
    public TD5BuildProcessDefinitions createTD5BuildProcessDefinitions() {
        return new TD5BuildProcessDefinitions();
    }

    /**
     * Create an instance of {@link TD5BuildProcessDefinition }
     * 
     */
    public TD5BuildProcessDefinition createTD5BuildProcessDefinition() {
        return new TD5BuildProcessDefinition();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link TD5BuildProcessDefinitions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TD5BuildProcessDefinitions")
    public JAXBElement<TD5BuildProcessDefinitions> createTD5BuildProcessDefinitions(
	    TD5BuildProcessDefinitions value) {
	// The wrapper is what lets TD5BuildProcessDefinitions be marshalled as a root element, because
	// the class carries XmlType but no XmlRootElement. The null scope declares the element as
	// global.
	return new JAXBElement<TD5BuildProcessDefinitions>(
		_TD5BuildProcessDefinitions_QNAME, TD5BuildProcessDefinitions.class,
		null, value);
    }

}
