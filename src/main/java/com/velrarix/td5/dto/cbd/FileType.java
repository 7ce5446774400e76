/*
 * Maps a FileType element that pairs a type name with its own ProcessDefinitions container. JAXB
 * fills both fields through field access, and the accessors only pass them through.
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
	name = "FileType"
)
public class FileType
{
	@XmlElement(name = "FileTypeName")
	protected String fileTypeName;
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

	// Null when the element had no ProcessDefinitions child. The inner list is created lazily by
	// ProcessDefinitions itself.
	public ProcessDefinitions getProcessDefinitions()
	{
		return this.processDefinitions;
	}

	public void setProcessDefinitions(ProcessDefinitions value)
	{
		this.processDefinitions = value;
	}
}
