/*
 * Maps a FileTypeDefinition element listed under CompositeFileTypes. It holds a type name,
 * comment, file pattern and pattern path as text, an optional disabled flag, and a
 * ProcessDefinitions container. Nothing here matches or parses the pattern; the strings are stored
 * exactly as read or set.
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
	name = "FileTypeDefinition"
)
public class FileTypeDefinition
{
	@XmlElement(name = "FileTypeName")
	protected String fileTypeName;
	@XmlElement(name = "Comment")
	protected String comment;
	@XmlElement(name = "FilePattern")
	protected String filePattern;
	@XmlElement(name = "FilePatternPath")
	protected String filePatternPath;
	// Unannotated, so it binds by field name as the isDisabled element, the same name
	// ObjectFactory declares. Using Boolean keeps an absent value distinct from false.
	protected Boolean isDisabled;
	@XmlElement(name = "ProcessDefinitions")
	protected ProcessDefinitions processDefinitions;

	public String getFileTypeName()
	{
		return this.fileTypeName;
	}

	public void setFileTypeName(String value)
	{
		this.fileTypeName = value;
	}

	public String getComment()
	{
		return this.comment;
	}

	public void setComment(String value)
	{
		this.comment = value;
	}

	public String getFilePattern()
	{
		return this.filePattern;
	}

	public void setFilePattern(String value)
	{
		this.filePattern = value;
	}

	public String getFilePatternPath()
	{
		return this.filePatternPath;
	}

	public void setFilePatternPath(String value)
	{
		this.filePatternPath = value;
	}

	public Boolean isIsDisabled()
	{
		return this.isDisabled;
	}

	public void setIsDisabled(Boolean value)
	{
		this.isDisabled = value;
	}

	// Returns the container, which may be null. Its ProcessDefinition entries are reached through
	// getProcessDefinition, which creates an empty list on demand.
	public ProcessDefinitions getProcessDefinitions()
	{
		return this.processDefinitions;
	}

	public void setProcessDefinitions(ProcessDefinitions value)
	{
		this.processDefinitions = value;
	}
}
