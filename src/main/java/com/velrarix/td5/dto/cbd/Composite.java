/*
 * Maps a Composite element. It holds text fields for name, comment, type and platform, an optional
 * disabled flag, and three nested containers for attributes, composite-level file type definitions
 * and file definitions. Each accessor only reads or writes its field, so a missing child stays
 * null rather than becoming an empty container.
 */
package com.velrarix.td5.dto.cbd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "",
	propOrder = {}
)
@XmlRootElement(
	name = "Composite"
)
public class Composite
{
	@XmlElement(name = "CompositeName")
	protected String compositeName;
	@XmlElement(name = "Comment")
	protected String comment;
	@XmlElement(name = "CompositeType")
	protected String compositeType;
	@XmlElement(name = "TargetPlatform")
	protected String targetPlatform;
	// This field has no XmlElement annotation but still binds under field access using its own
	// name. The XML child is therefore isDisabled in lower camel case, unlike its capitalised
	// siblings. Using Boolean rather than boolean lets an absent element stay null.
	protected Boolean isDisabled;
	@XmlElement(name = "Attributes")
	protected Attributes attributes;
	@XmlElement(name = "CompositeFileTypes")
	protected CompositeFileTypes compositeFileTypes;
	@XmlElement(name = "Files")
	protected Files files;

	public String getCompositeName()
	{
		return this.compositeName;
	}

	public void setCompositeName(String value)
	{
		this.compositeName = value;
	}

	public String getComment()
	{
		return this.comment;
	}

	public void setComment(String value)
	{
		this.comment = value;
	}

	public String getCompositeType()
	{
		return this.compositeType;
	}

	public void setCompositeType(String value)
	{
		this.compositeType = value;
	}

	public String getTargetPlatform()
	{
		return this.targetPlatform;
	}

	public void setTargetPlatform(String value)
	{
		this.targetPlatform = value;
	}

	// The getter returns null, not false, when the flag was never given. Unboxing that null into a
	// boolean throws, so callers should check it first.
	public Boolean isIsDisabled()
	{
		return this.isDisabled;
	}

	public void setIsDisabled(Boolean value)
	{
		this.isDisabled = value;
	}

	public Attributes getAttributes()
	{
		return this.attributes;
	}

	public void setAttributes(Attributes value)
	{
		this.attributes = value;
	}

	public CompositeFileTypes getCompositeFileTypes()
	{
		return this.compositeFileTypes;
	}

	public void setCompositeFileTypes(CompositeFileTypes value)
	{
		this.compositeFileTypes = value;
	}

	public Files getFiles()
	{
		return this.files;
	}

	public void setFiles(Files value)
	{
		this.files = value;
	}
}
