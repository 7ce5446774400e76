/*
 * Holds the FileType entries of a FileDefinition as one list under the FileTypes element.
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
	propOrder = {"fileType"}
)
@XmlRootElement(
	name = "FileTypes"
)
public class FileTypes
{
	@XmlElement(name = "FileType")
	protected List<FileType> fileType;

	// Creates the list lazily so it is never null, and returns the live list so that added entries
	// get marshalled. If setFileType stores null, the next get replaces it with a new empty list.
	public List<FileType> getFileType()
	{
		if (this.fileType == null)
		{
			this.fileType = new ArrayList<>();
		}

		return this.fileType;
	}

	public void setFileType(List<FileType> fileType)
	{
		this.fileType = fileType;
	}
}
