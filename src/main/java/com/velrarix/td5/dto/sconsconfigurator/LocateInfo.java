/*
 * Mutable set of inputs that a Target carries for locating: one master descriptor file name, lists
 * of project-specific descriptor names and preprocessing switches, and a list of FileProperties
 * entries. Every field starts null. The setters store the given lists by reference, so later
 * changes to those lists show through the getters.
 */
package com.velrarix.td5.dto.sconsconfigurator;

import com.velrarix.td5.dto.db.FileProperties;

import java.util.List;

public class LocateInfo {
	private String masterLocatorDescriptorFileName;
	/**
	 * Null until its setter runs. Callers iterating it must handle that case or set it first.
	 */
	private List<String> projectSpecificLocatorDescriptorFileNameList;
	private List<String> locatorPreprocessingSwitches;
	private List<FileProperties> filePropertiesList;

	public String getMasterLocatorDescriptorFileName() {
		return masterLocatorDescriptorFileName;
	}

	public void setMasterLocatorDescriptorFileName(String masterLocatorDescriptorFileName) {
		this.masterLocatorDescriptorFileName = masterLocatorDescriptorFileName;
	}

	public List<String> getProjectSpecificLocatorDescriptorFileNameList() {
		return projectSpecificLocatorDescriptorFileNameList;
	}

	public void setProjectSpecificLocatorDescriptorFileNameList(List<String> projectSpecificLocatorDescriptorFileNameList) {
		this.projectSpecificLocatorDescriptorFileNameList = projectSpecificLocatorDescriptorFileNameList;
	}

	public List<String> getLocatorPreprocessingSwitches() {
		return locatorPreprocessingSwitches;
	}

	public void setLocatorPreprocessingSwitches(
			List<String> locatorPreprocessingSwitches) {
		this.locatorPreprocessingSwitches = locatorPreprocessingSwitches;
	}

	public List<FileProperties> getFilePropertiesList() {
		return filePropertiesList;
	}

	public void setFilePropertiesList(List<FileProperties> filePropertiesList) {
		this.filePropertiesList = filePropertiesList;
	}

}
