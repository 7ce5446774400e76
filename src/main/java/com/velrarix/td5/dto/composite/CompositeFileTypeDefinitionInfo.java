/*
 * Holds a list of project file strings and a set of process definitions, and lets files be added
 * one at a time.
 */
package com.velrarix.td5.dto.composite;

import com.velrarix.td5.dto.cbd.ProcessDefinition;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CompositeFileTypeDefinitionInfo {
	private List<String> projectFilesList;
	/**
	 * Starts as an empty HashSet, unlike the file list, which stays null until setProjectFilesList
	 * or setProjectFile is called.
	 */
	private Set<ProcessDefinition> processDefinitionsSet = new HashSet<>();
	
	public List<String> getProjectFilesList() {
		return projectFilesList;
	}
	
	public void setProjectFilesList(List<String> projectFilesList) {
		this.projectFilesList = projectFilesList;
	}
	
	/**
	 * Appends rather than replaces: on the first call with no list set it creates a LinkedList,
	 * then adds the file, so repeated calls keep entries in call order and keep duplicates.
	 */
	public void setProjectFile(String projectFile) {
		if(projectFilesList == null) {
			projectFilesList = new LinkedList<>();
		}
		projectFilesList.add(projectFile);
	}
	
	public Set<ProcessDefinition> getProcessDefinitionsSet() {
		return processDefinitionsSet;
	}

	public void setProcessDefinitionsSet(
			Set<ProcessDefinition> processDefinitionsSet) {
		this.processDefinitionsSet = processDefinitionsSet;
	}
}
