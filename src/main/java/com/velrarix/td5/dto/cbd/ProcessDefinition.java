/*
 * Maps a ProcessDefinition element: process name, comment and option as text, plus an optional
 * disabled flag. Identity is the process name alone, compared ignoring case. Two entries with
 * different options or comments therefore still count as equal in sets and list lookups.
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
	name = "ProcessDefinition"
)
public class ProcessDefinition
{
	@XmlElement(name = "ProcessName")
	protected String processName;
	@XmlElement(name = "Comment")
	protected String comment;
	@XmlElement(name = "ProcessOption")
	protected String processOption;
	// Bound as the isDisabled element by JAXB's default field naming, and null when the element is
	// absent.
	protected Boolean isDisabled;

	public String getProcessName()
	{
		return this.processName;
	}

	public void setProcessName(String value)
	{
		this.processName = value;
	}

	public String getComment()
	{
		return this.comment;
	}

	public void setComment(String value)
	{
		this.comment = value;
	}

	public String getProcessOption()
	{
		return this.processOption;
	}

	public void setProcessOption(String value)
	{
		this.processOption = value;
	}

	public Boolean isIsDisabled()
	{
		return this.isDisabled;
	}

	public void setIsDisabled(Boolean value)
	{
		this.isDisabled = value;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Any argument that is not a ProcessDefinition, including null, falls through to false.
		if (obj instanceof ProcessDefinition)
		{
			ProcessDefinition processDefinition = (ProcessDefinition)obj;
			// Compares names only, so "Build" and "build" match even if their comment or option
			// differ, and both hash to 5 below.
			if (processDefinition.getProcessName().equalsIgnoreCase(this.getProcessName()))
			{
				return true;
			}
		}

		return false;
	}

	// Name length keeps the hash consistent with the case-insensitive equals.
	@Override
	public int hashCode()
	{
		return this.getProcessName().length();
	}
}
