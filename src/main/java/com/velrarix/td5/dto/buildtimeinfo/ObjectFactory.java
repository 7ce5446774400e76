package com.velrarix.td5.dto.buildtimeinfo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java
 * content interface and Java element interface generated in the
 * com.velrarix.td5.dto.buildtimeinfo package.
 * <p>An ObjectFactory allows to programatically
 * construct new instances of the Java representation for XML content. The Java
 * representation of XML content can consist of schema derived interfaces and
 * classes representing the binding of schema type definitions, element
 * declarations and model groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can
	 * be used to create new instances of schema derived classes for package:
	 * com.velrarix.td5.dto.buildtimeinfo
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link BuildTimeInfo }.
	 *
	 * @return this instance of {@link BuildTimeInfo }
	 *
	 */
	public BuildTimeInfo createBuildTimeInfo() {
		// Each factory method returns a new, empty instance. Every field stays null until set, and
		// the list in BuildRuleExecutionInfo is created on first use.
		return new BuildTimeInfo();
	}

	/**
	 * Create an instance of {@link GeneralInfo }.
	 *
	 * @return this instance of {@link GeneralInfo }
	 *
	 */
	public GeneralInfo createGeneralInfo() {
		return new GeneralInfo();
	}

	/**
	 * Create an instance of {@link BuildRuleExecutionInfo }.
	 *
	 * @return this instance of {@link BuildRuleExecutionInfo }
	 *
	 */
	public BuildRuleExecutionInfo createBuildRuleExecutionInfo() {
		return new BuildRuleExecutionInfo();
	}

	/**
	 * Create an instance of {@link BuildProcessTimeInfo }.
	 *
	 * @return this instance of {@link BuildProcessTimeInfo }
	 *
	 */
	public BuildProcessTimeInfo createBuildProcessTimeInfo() {
		// A type added to this package needs its own create method here if the JAXB context is
		// built from the package name.
		return new BuildProcessTimeInfo();
	}
}
