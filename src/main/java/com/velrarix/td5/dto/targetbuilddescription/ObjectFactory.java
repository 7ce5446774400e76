package com.velrarix.td5.dto.targetbuilddescription;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the package. An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Every QName uses the empty namespace URI, so these elements are unqualified. This matches
	 * the {} refs in the schema fragments of the bound classes.
	 */
	private static final QName _BuildRuleName_QNAME = new QName("", "BuildRuleName");
	private static final QName _UtilityConfigurationName_QNAME = new QName("", "UtilityConfigurationName");
	private static final QName _ProcessCommand_QNAME = new QName("", "ProcessCommand");
	private static final QName _TD5Version_QNAME = new QName("", "TD5Version");
	private static final QName _Comment_QNAME = new QName("", "Comment");
	private static final QName _ProcessName_QNAME = new QName("", "ProcessName");
	private static final QName _MasterTarget_QNAME = new QName("", "MasterTarget");
	private static final QName _ProcessOrder_QNAME = new QName("", "ProcessOrder");
	private static final QName _StandardProcessName_QNAME = new QName("", "StandardProcessName");
	private static final QName _TargetName_QNAME = new QName("", "TargetName");
	private static final QName _OptionName_QNAME = new QName("", "OptionName");
	private static final QName _Date_QNAME = new QName("", "Date");
	private static final QName _Revision_QNAME = new QName("", "Revision");
	private static final QName _ToolName_QNAME = new QName("", "ToolName");
	private static final QName _CompositeListName_QNAME = new QName("", "CompositeListName");
	private static final QName _BuildTypeName_QNAME = new QName("", "BuildTypeName");
	private static final QName _OptionValue_QNAME = new QName("", "OptionValue");
	private static final QName _Author_QNAME = new QName("", "Author");
	/**
	 * These two local names are lower case, like the element names JAXB derives from the
	 * unannotated isInherited and isDisabled fields. Changing the case would make them different
	 * elements.
	 */
	private static final QName _IsInherited_QNAME = new QName("", "isInherited");
	private static final QName _Workfile_QNAME = new QName("", "Workfile");
	private static final QName _ToolVersion_QNAME = new QName("", "ToolVersion");
	private static final QName _IsDisabled_QNAME = new QName("", "isDisabled");
	private static final QName _UniqueToolId_QNAME = new QName("", "UniqueToolId");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.velrarix.td5.dto.targetbuilddescription
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link MetaProcesses }
	 * 
	 */
	public MetaProcesses createMetaProcesses() {
		// The create methods only call the no-arg constructor, so each result is the same as new
		// X(). List fields stay null until their getter is first called.
		return new MetaProcesses();
	}

	/**
	 * Create an instance of {@link ToolConfigurations }
	 * 
	 */
	public ToolConfigurations createToolConfigurations() {
		return new ToolConfigurations();
	}

	/**
	 * Create an instance of {@link ToolConfig }
	 * 
	 */
	public ToolConfig createToolConfig() {
		return new ToolConfig();
	}

	/**
	 * Create an instance of {@link ProcessOption }
	 * 
	 */
	public ProcessOption createProcessOption() {
		return new ProcessOption();
	}

	/**
	 * Create an instance of {@link UtilityOption }
	 * 
	 */
	public UtilityOption createUtilityOption() {
		return new UtilityOption();
	}

	/**
	 * Create an instance of {@link TargetDescription }
	 * 
	 */
	public TargetDescription createTargetDescription() {
		return new TargetDescription();
	}

	/**
	 * Create an instance of {@link CMInfo }
	 * 
	 */
	public CMInfo createCMInfo() {
		return new CMInfo();
	}

	/**
	 * Create an instance of {@link TargetInformation }
	 * 
	 */
	public TargetInformation createTargetInformation() {
		return new TargetInformation();
	}

	/**
	 * Create an instance of {@link BuildEnvironment }
	 * 
	 */
	public BuildEnvironment createBuildEnvironment() {
		return new BuildEnvironment();
	}

	/**
	 * Create an instance of {@link Tools }
	 * 
	 */
	public Tools createTools() {
		return new Tools();
	}

	/**
	 * Create an instance of {@link Tool }
	 * 
	 */
	public Tool createTool() {
		return new Tool();
	}

	/**
	 * Create an instance of {@link CompositeLists }
	 * 
	 */
	public CompositeLists createCompositeLists() {
		return new CompositeLists();
	}

	/**
	 * Create an instance of {@link CompositeList }
	 * 
	 */
	public CompositeList createCompositeList() {
		return new CompositeList();
	}

	/**
	 * Create an instance of {@link BuildProcessDefinition }
	 * 
	 */
	public BuildProcessDefinition createBuildProcessDefinition() {
		// BuildProcessDefinition's constructor pre-fills its children. The returned instance
		// already holds empty BuildTypes, MetaProcesses and ProcessDefinitions objects.
		return new BuildProcessDefinition();
	}

	/**
	 * Create an instance of {@link BuildTypes }
	 * 
	 */
	public BuildTypes createBuildTypes() {
		return new BuildTypes();
	}

	/**
	 * Create an instance of {@link BuildType }
	 * 
	 */
	public BuildType createBuildType() {
		return new BuildType();
	}

	/**
	 * Create an instance of {@link BuildRules }
	 * 
	 */
	public BuildRules createBuildRules() {
		// BuildRules starts with no list, and getBuildRule() creates it on first call.
		return new BuildRules();
	}

	/**
	 * Create an instance of {@link BuildRule }
	 * 
	 */
	public BuildRule createBuildRule() {
		return new BuildRule();
	}

	/**
	 * Create an instance of {@link MetaProcesses.MetaProcess }
	 * 
	 */
	public MetaProcesses.MetaProcess createMetaProcessesMetaProcess() {
		// The method name joins the outer and nested class names because MetaProcess is a static
		// nested type of MetaProcesses.
		return new MetaProcesses.MetaProcess();
	}

	/**
	 * Create an instance of {@link ProcessDefinitions }
	 * 
	 */
	public ProcessDefinitions createProcessDefinitions() {
		return new ProcessDefinitions();
	}

	/**
	 * Create an instance of {@link ProcessDefinition }
	 * 
	 */
	public ProcessDefinition createProcessDefinition() {
		return new ProcessDefinition();
	}

	/**
	 * Create an instance of {@link ProcessOptions }
	 * 
	 */
	public ProcessOptions createProcessOptions() {
		return new ProcessOptions();
	}

	/**
	 * Create an instance of {@link UtilityConfigurations }
	 * 
	 */
	public UtilityConfigurations createUtilityConfigurations() {
		return new UtilityConfigurations();
	}

	/**
	 * Create an instance of {@link UtilityConfiguration }
	 * 
	 */
	public UtilityConfiguration createUtilityConfiguration() {
		return new UtilityConfiguration();
	}

	/**
	 * Create an instance of {@link UtilityOptions }
	 * 
	 */
	public UtilityOptions createUtilityOptions() {
		return new UtilityOptions();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "BuildRuleName")
	public JAXBElement<String> createBuildRuleName(String value) {
		// A null scope marks a global element declaration. The JAXBElement carries this QName, and
		// that QName is what gets written as the tag, so it must agree with the name in
		// @XmlElementDecl.
		return new JAXBElement<String>(_BuildRuleName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "UtilityConfigurationName")
	public JAXBElement<String> createUtilityConfigurationName(String value) {
		return new JAXBElement<String>(_UtilityConfigurationName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ProcessCommand")
	public JAXBElement<String> createProcessCommand(String value) {
		return new JAXBElement<String>(_ProcessCommand_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "TD5Version")
	public JAXBElement<String> createTD5Version(String value) {
		return new JAXBElement<String>(_TD5Version_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Comment")
	public JAXBElement<String> createComment(String value) {
		return new JAXBElement<String>(_Comment_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ProcessName")
	public JAXBElement<String> createProcessName(String value) {
		return new JAXBElement<String>(_ProcessName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MasterTarget")
	public JAXBElement<String> createMasterTarget(String value) {
		return new JAXBElement<String>(_MasterTarget_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ProcessOrder")
	public JAXBElement<String> createProcessOrder(String value) {
		// ProcessOrder is declared once here, and both BuildRule and MetaProcess use an element of
		// this same name.
		return new JAXBElement<String>(_ProcessOrder_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "StandardProcessName")
	public JAXBElement<String> createStandardProcessName(String value) {
		return new JAXBElement<String>(_StandardProcessName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "TargetName")
	public JAXBElement<String> createTargetName(String value) {
		return new JAXBElement<String>(_TargetName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "OptionName")
	public JAXBElement<String> createOptionName(String value) {
		return new JAXBElement<String>(_OptionName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Date")
	public JAXBElement<String> createDate(String value) {
		return new JAXBElement<String>(_Date_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Revision")
	public JAXBElement<String> createRevision(String value) {
		return new JAXBElement<String>(_Revision_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ToolName")
	public JAXBElement<String> createToolName(String value) {
		return new JAXBElement<String>(_ToolName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "CompositeListName")
	public JAXBElement<String> createCompositeListName(String value) {
		return new JAXBElement<String>(_CompositeListName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "BuildTypeName")
	public JAXBElement<String> createBuildTypeName(String value) {
		return new JAXBElement<String>(_BuildTypeName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "OptionValue")
	public JAXBElement<String> createOptionValue(String value) {
		return new JAXBElement<String>(_OptionValue_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Author")
	public JAXBElement<String> createAuthor(String value) {
		return new JAXBElement<String>(_Author_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "isInherited")
	public JAXBElement<Boolean> createIsInherited(Boolean value) {
		// This one and createIsDisabled are typed Boolean, unlike the String declarations. A null
		// argument gives a JAXBElement whose value is null.
		return new JAXBElement<Boolean>(_IsInherited_QNAME, Boolean.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Workfile")
	public JAXBElement<String> createWorkfile(String value) {
		return new JAXBElement<String>(_Workfile_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ToolVersion")
	public JAXBElement<String> createToolVersion(String value) {
		return new JAXBElement<String>(_ToolVersion_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "isDisabled")
	public JAXBElement<Boolean> createIsDisabled(Boolean value) {
		return new JAXBElement<Boolean>(_IsDisabled_QNAME, Boolean.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "UniqueToolId")
	public JAXBElement<String> createUniqueToolId(String value) {
		return new JAXBElement<String>(_UniqueToolId_QNAME, String.class, null, value);
	}

}
