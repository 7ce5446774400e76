/*
 * Holds the FileDefinition entries of a Composite as one list under the Files element.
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
	propOrder = {"fileDefinition"}
)
@XmlRootElement(
	name = "Files"
)
public class Files
{
	@XmlElement(name = "FileDefinition")
	protected List<FileDefinition> fileDefinition;

	// Creates the list on first call and then returns the same live list. An absent Files child
	// therefore reads as empty here, and entries added by callers are written on marshalling.
	public List<FileDefinition> getFileDefinition()
	{
		if (this.fileDefinition == null)
		{
			this.fileDefinition = new ArrayList<>();
		}

		return this.fileDefinition;
	}

	// Stores the given list itself, not a copy, so later changes by the caller show up here.
	public void setFileDefinition(List<FileDefinition> fileDefinition)
	{
		this.fileDefinition = fileDefinition;
	}
}
