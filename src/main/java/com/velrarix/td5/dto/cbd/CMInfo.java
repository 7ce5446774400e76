/*
 * Holds the CMInfo element's four text children. JAXB fills each one straight from its field, so a
 * getter returns the text that was read or set, or null when that child was absent.
 */
package com.velrarix.td5.dto.cbd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the fields directly and skips the accessors. The empty
 * propOrder lets the children appear in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "",
	propOrder = {}
)
@XmlRootElement(
	name = "CMInfo"
)
public class CMInfo
{
	@XmlElement(name = "Author")
	protected String author;
	// Kept as a String, so no date format is parsed or checked when reading or writing.
	@XmlElement(name = "Date")
	protected String date;
	@XmlElement(name = "Workfile")
	protected String workfile;
	@XmlElement(name = "Revision")
	protected String revision;

	public String getAuthor()
	{
		return this.author;
	}

	public void setAuthor(String value)
	{
		this.author = value;
	}

	public String getDate()
	{
		return this.date;
	}

	public void setDate(String value)
	{
		this.date = value;
	}

	public String getWorkfile()
	{
		return this.workfile;
	}

	public void setWorkfile(String value)
	{
		this.workfile = value;
	}

	public String getRevision()
	{
		return this.revision;
	}

	public void setRevision(String value)
	{
		this.revision = value;
	}
}
