/*
 * Holds the ProcessDefinition entries used by both FileType and FileTypeDefinition as one list
 * under ProcessDefinitions.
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
	propOrder = {"processDefinition"}
)
@XmlRootElement(
	name = "ProcessDefinitions"
)
public class ProcessDefinitions
{
	@XmlElement(name = "ProcessDefinition")
	protected List<ProcessDefinition> processDefinition;

	// Creates the list on first use and returns the live list. ProcessDefinition equality is by
	// name ignoring case, so contains and remove on this list match entries whose names differ
	// only in case.
	public List<ProcessDefinition> getProcessDefinition()
	{
		if (this.processDefinition == null)
		{
			this.processDefinition = new ArrayList<>();
		}

		return this.processDefinition;
	}

	public void setProcessDefinition(List<ProcessDefinition> processDefinition)
	{
		this.processDefinition = processDefinition;
	}
}
