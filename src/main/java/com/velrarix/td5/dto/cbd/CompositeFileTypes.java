/*
 * Wraps the FileTypeDefinition children of CompositeFileTypes in one list. The single-entry
 * propOrder makes that list its only content.
 */
package com.velrarix.td5.dto.cbd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "",
	propOrder = {"fileTypeDefinition"}
)
@XmlRootElement(
	name = "CompositeFileTypes"
)
public class CompositeFileTypes
{
	@XmlElement(name = "FileTypeDefinition")
	protected List<FileTypeDefinition> fileTypeDefinition;

	// Creates an empty list on the first call and returns that same live list afterwards. JAXB and
	// callers add entries through it, and an absent element reads as empty rather than null.
	public List<FileTypeDefinition> getFileTypeDefinition()
	{
		if (this.fileTypeDefinition == null)
		{
			this.fileTypeDefinition = new ArrayList<>();
		}

		return this.fileTypeDefinition;
	}

	public void setFileTypeDefinition(List<FileTypeDefinition> fileTypeDefinition)
	{
		this.fileTypeDefinition = fileTypeDefinition;
	}
}
