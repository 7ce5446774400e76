package com.velrarix.td5.dto.toolstemplate;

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
     * Lower-case toolConfig in the empty namespace is the root element name. It must match the
     * XmlElementDecl below, or that root element will not be recognised.
     */
    private final static QName _ToolConfig_QNAME = new QName("", "toolConfig");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.velrarix.td5.dto.toolstemplate
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ToolConfig }
     * 
     */
    public ToolConfig createToolConfig() {
        // These plain factory methods only call constructors. When a JAXBContext is built from the
        // package name, classes are found through this XmlRegistry, so a new bound class belongs
        // here as well.
        return new ToolConfig();
    }

    /**
     * Create an instance of {@link ToolEnvironmentConfiguration }
     * 
     */
    public ToolEnvironmentConfiguration createToolEnvironmentConfiguration() {
        return new ToolEnvironmentConfiguration();
    }

    /**
     * Create an instance of {@link ToolEnvironmentConfigurations }
     * 
     */
    public ToolEnvironmentConfigurations createToolEnvironmentConfigurations() {
        return new ToolEnvironmentConfigurations();
    }

    /**
     * Create an instance of {@link LicenseConfiguration }
     * 
     */
    public LicenseConfiguration createLicenseConfiguration() {
        return new LicenseConfiguration();
    }

    /**
     * Create an instance of {@link LicenseConfigurations }
     * 
     */
    public LicenseConfigurations createLicenseConfigurations() {
        return new LicenseConfigurations();
    }

    /**
     * Create an instance of {@link Tool }
     * 
     */
    public Tool createTool() {
        return new Tool();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ToolConfig }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "toolConfig")
    public JAXBElement<ToolConfig> createToolConfig(ToolConfig value) {
        // The wrapper is needed to marshal ToolConfig as a root, because ToolConfig has no
        // XmlRootElement. The null scope declares toolConfig as a global element.
        return new JAXBElement<ToolConfig>(_ToolConfig_QNAME, ToolConfig.class,
                null, value);
    }

}
