/*
 * Maps one FileDefinition element. It holds the file's name, comment, path and target platform as
 * text, an optional disabled flag, and a nested FileTypes container of FileType entries. The
 * accessors are plain field reads and writes with no checks.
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
	name = "FileDefinition"
)
public class FileDefinition
{
	@XmlElement(name = "FileName")
	protected String fileName;
	@XmlElement(name = "Comment")
	protected String comment;
	@XmlElement(name = "FilePath")
	protected String filePath;
	@XmlElement(name = "TargetPlatform")
	protected String targetPlatform;
	// Binds to a child named isDisabled through JAXB's default field naming. Null means the
	// element was absent, which is distinct from an explicit false.
	protected Boolean isDisabled;
	@XmlElement(name = "FileTypes")
	protected FileTypes fileTypes;

	public String getFileName()
	{
		return this.fileName;
	}

	public void setFileName(String value)
	{
		this.fileName = value;
	}

	public String getComment()
	{
		return this.comment;
	}

	public void setComment(String value)
	{
		this.comment = value;
	}

	public String getFilePath()
	{
		return this.filePath;
	}

	public void setFilePath(String value)
	{
		this.filePath = value;
	}

	public String getTargetPlatform()
	{
		return this.targetPlatform;
	}

	public void setTargetPlatform(String value)
	{
		this.targetPlatform = value;
	}

	public Boolean isIsDisabled()
	{
		return this.isDisabled;
	}

	public void setIsDisabled(Boolean value)
	{
		this.isDisabled = value;
	}

	// Returns null when no FileTypes child was present. The list getter inside FileTypes, by
	// contrast, never returns null.
	public FileTypes getFileTypes()
	{
		return this.fileTypes;
	}

	public void setFileTypes(FileTypes value)
	{
		this.fileTypes = value;
	}
}
