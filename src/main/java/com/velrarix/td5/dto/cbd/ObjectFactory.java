/*
 * Gives JAXB one place to build every bound type in this package and to declare the global text
 * elements it may meet. The no-argument create methods just construct the classes. The JAXBElement
 * methods wrap a value under a fixed element name with no namespace, which is the form JAXB uses
 * for an element known only by name and type. Each QName constant is built once and shared by
 * every call to its factory method.
 */
package com.velrarix.td5.dto.cbd;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The XmlRegistry marker lets a JAXBContext built on this package or class discover the factory
 * methods and the element declarations.
 */
@XmlRegistry
public class ObjectFactory
{
	/**
	 * The empty namespace URI matches the unqualified element names used throughout the bound
	 * classes, none of which declare a namespace.
	 */
	private static final QName _Value_QNAME = new QName("", "Value");
	private static final QName _FilePattern_QNAME = new QName("", "FilePattern");
	private static final QName _Comment_QNAME = new QName("", "Comment");
	private static final QName _Author_QNAME = new QName("", "Author");
	private static final QName _Revision_QNAME = new QName("", "Revision");
	private static final QName _VariantName_QNAME = new QName("", "VariantName");
	private static final QName _FilePath_QNAME = new QName("", "FilePath");
	private static final QName _ProcessName_QNAME = new QName("", "ProcessName");
	private static final QName _CompositeName_QNAME = new QName("", "CompositeName");
	private static final QName _TargetPlatform_QNAME = new QName("", "TargetPlatform");
	private static final QName _Name_QNAME = new QName("", "Name");
	/**
	 * Lower camel case, unlike the others, because it matches the default name that the
	 * unannotated isDisabled fields receive.
	 */
	private static final QName _IsDisabled_QNAME = new QName("", "isDisabled");
	private static final QName _FileTypeName_QNAME = new QName("", "FileTypeName");
	private static final QName _CompositeType_QNAME = new QName("", "CompositeType");
	private static final QName _Date_QNAME = new QName("", "Date");
	private static final QName _FilePatternPath_QNAME = new QName("", "FilePatternPath");
	private static final QName _ProcessOption_QNAME = new QName("", "ProcessOption");
	private static final QName _FileName_QNAME = new QName("", "FileName");
	private static final QName _VariantComputation_QNAME = new QName("", "VariantComputation");
	private static final QName _Workfile_QNAME = new QName("", "Workfile");

	/**
	 * The create methods return fresh instances with every field null. The list getters on the
	 * container types fill in empty lists only when first called.
	 */
	public Attributes createAttributes()
	{
		return new Attributes();
	}

	public Attribute createAttribute()
	{
		return new Attribute();
	}

	public CompositeFileTypes createCompositeFileTypes()
	{
		return new CompositeFileTypes();
	}

	public FileTypeDefinition createFileTypeDefinition()
	{
		return new FileTypeDefinition();
	}

	public ProcessDefinitions createProcessDefinitions()
	{
		return new ProcessDefinitions();
	}

	public ProcessDefinition createProcessDefinition()
	{
		return new ProcessDefinition();
	}

	public Variants createVariants()
	{
		return new Variants();
	}

	public Variant createVariant()
	{
		return new Variant();
	}

	public Files createFiles()
	{
		return new Files();
	}

	public FileDefinition createFileDefinition()
	{
		return new FileDefinition();
	}

	public FileTypes createFileTypes()
	{
		return new FileTypes();
	}

	public FileType createFileType()
	{
		return new FileType();
	}

	/**
	 * Builds the root type. Set the children that should appear before marshalling, because null
	 * children are left out of the output.
	 */
	public Cbd createCbd()
	{
		return new Cbd();
	}

	public CMInfo createCMInfo()
	{
		return new CMInfo();
	}

	public Composite createComposite()
	{
		return new Composite();
	}

	/**
	 * Declares Value as a global element of type String. The null scope argument marks it as
	 * global rather than local to one class.
	 */
	@XmlElementDecl(
		namespace = "",
		name = "Value"
	)
	public JAXBElement<String> createValue(String value)
	{
		return new JAXBElement<>(_Value_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "FilePattern"
	)
	public JAXBElement<String> createFilePattern(String value)
	{
		return new JAXBElement<>(_FilePattern_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "Comment"
	)
	public JAXBElement<String> createComment(String value)
	{
		return new JAXBElement<>(_Comment_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "Author"
	)
	public JAXBElement<String> createAuthor(String value)
	{
		return new JAXBElement<>(_Author_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "Revision"
	)
	public JAXBElement<String> createRevision(String value)
	{
		return new JAXBElement<>(_Revision_QNAME, String.class, null, value);
	}

	/**
	 * Like the other string factories, this one only wraps the value and does no check on its
	 * content or length.
	 */
	@XmlElementDecl(
		namespace = "",
		name = "VariantName"
	)
	public JAXBElement<String> createVariantName(String value)
	{
		return new JAXBElement<>(_VariantName_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "FilePath"
	)
	public JAXBElement<String> createFilePath(String value)
	{
		return new JAXBElement<>(_FilePath_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "ProcessName"
	)
	public JAXBElement<String> createProcessName(String value)
	{
		return new JAXBElement<>(_ProcessName_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "CompositeName"
	)
	public JAXBElement<String> createCompositeName(String value)
	{
		return new JAXBElement<>(_CompositeName_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "TargetPlatform"
	)
	public JAXBElement<String> createTargetPlatform(String value)
	{
		return new JAXBElement<>(_TargetPlatform_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "Name"
	)
	public JAXBElement<String> createName(String value)
	{
		return new JAXBElement<>(_Name_QNAME, String.class, null, value);
	}

	/**
	 * The only Boolean declaration. The wrapper records Boolean.class as its declared type, so the
	 * marshaller writes true or false as the element text.
	 */
	@XmlElementDecl(
		namespace = "",
		name = "isDisabled"
	)
	public JAXBElement<Boolean> createIsDisabled(Boolean value)
	{
		return new JAXBElement<>(_IsDisabled_QNAME, Boolean.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "FileTypeName"
	)
	public JAXBElement<String> createFileTypeName(String value)
	{
		return new JAXBElement<>(_FileTypeName_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "CompositeType"
	)
	public JAXBElement<String> createCompositeType(String value)
	{
		return new JAXBElement<>(_CompositeType_QNAME, String.class, null, value);
	}

	/**
	 * Declared as a plain String to match CMInfo, so the wrapper carries the text unchanged with
	 * no date conversion.
	 */
	@XmlElementDecl(
		namespace = "",
		name = "Date"
	)
	public JAXBElement<String> createDate(String value)
	{
		return new JAXBElement<>(_Date_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "FilePatternPath"
	)
	public JAXBElement<String> createFilePatternPath(String value)
	{
		return new JAXBElement<>(_FilePatternPath_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "ProcessOption"
	)
	public JAXBElement<String> createProcessOption(String value)
	{
		return new JAXBElement<>(_ProcessOption_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "FileName"
	)
	public JAXBElement<String> createFileName(String value)
	{
		return new JAXBElement<>(_FileName_QNAME, String.class, null, value);
	}

	@XmlElementDecl(
		namespace = "",
		name = "VariantComputation"
	)
	public JAXBElement<String> createVariantComputation(String value)
	{
		return new JAXBElement<>(_VariantComputation_QNAME, String.class, null, value);
	}

	/**
	 * All the string declarations share this shape. Adding a new global text element takes one
	 * QName constant and one more method of this form.
	 */
	@XmlElementDecl(
		namespace = "",
		name = "Workfile"
	)
	public JAXBElement<String> createWorkfile(String value)
	{
		return new JAXBElement<>(_Workfile_QNAME, String.class, null, value);
	}
}
