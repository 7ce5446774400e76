/*
 * Mutable record for one file in a composite: its name, extension and path, the composite and
 * target composite list it belongs to, its process definitions, the CBD base file name, a
 * timestamp string, a compiler ID, a disabled flag and a build process name. It is built either in
 * one call with the ten-argument constructor or through setters, and the process definition set is
 * created on first read if none was given.
 */
package com.velrarix.td5.dto.composite;

import com.velrarix.td5.dto.cbd.ProcessDefinition;

import java.util.HashSet;
import java.util.Set;

public class CompositeFileInfo {
	
	private String fileName;
	private String fileExtension;
	private String filePath;
	private boolean isDisabled;
	private String buildProcessName;
	private String compositeName;
	private String targetCompositeListName;
	/**
	 * As a HashSet, it treats two process definitions as duplicates only when their equals and
	 * hashCode say so.
	 */
	private Set<ProcessDefinition> processDefinitionsSet;
	private String cbdBaseFileName;
	/**
	 * Kept as a String, so any comparison between timestamps is textual unless the caller parses
	 * it first.
	 */
	private String fileTimeStamp;
	private String compilerID;
	
	public CompositeFileInfo() { }
	
	/**
	 * Sets every field except buildProcessName, which stays null until setBuildProcessName is
	 * called.
	 */
	public CompositeFileInfo(String fileName,
			String fileExtension,
			String filePath,
			boolean isDisabled,
			String compositeName,
			String targetCompositeListName,
			Set<ProcessDefinition> processDefinitionsSet,
			String cbdBaseFileName,
			String fileTimeStamp,
			String compilerID) {
		
		this.fileName = fileName;
		this.fileExtension = fileExtension;
		this.filePath = filePath;
		this.isDisabled = isDisabled;
		this.compositeName = compositeName;
		this.targetCompositeListName = targetCompositeListName;
		this.processDefinitionsSet = processDefinitionsSet;
		this.cbdBaseFileName = cbdBaseFileName;
		this.fileTimeStamp = fileTimeStamp;
		this.compilerID = compilerID;
	}
	
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFileExtension() {
		return fileExtension;
	}
	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public String getCompositeName() {
		return compositeName;
	}
	public void setCompositeName(String compositeName) {
		this.compositeName = compositeName;
	}
	public String getTargetCompositeListName() {
		return targetCompositeListName;
	}
	public void setTargetCompositeListName(String targetCompositeListName) {
		this.targetCompositeListName = targetCompositeListName;
	}
	/**
	 * Never returns null: if no set was supplied, an empty HashSet is created, stored and
	 * returned, so items a caller adds to the result stay in this object.
	 */
	public Set<ProcessDefinition> getProcessDefinitionsSet() {
		
		 if(processDefinitionsSet == null) {
        	processDefinitionsSet = new HashSet<>();
        }

        return processDefinitionsSet;
	}
	/**
	 * A null argument is accepted; the next getProcessDefinitionsSet call then replaces it with a
	 * fresh empty set.
	 */
	public void setProcessDefinitionsSet(Set<ProcessDefinition> processDefinitionsSet) {
		this.processDefinitionsSet = processDefinitionsSet; 
	}

	public boolean isDisabled() {
		return isDisabled;
	}
	
	public String getBuildProcessName() {
		return buildProcessName;
	}
	
	public void setDisabled(boolean isDisabled) {
		this.isDisabled = isDisabled;
	}
	
	public void setBuildProcessName(String buildProcessName) {
		this.buildProcessName = buildProcessName;
	}
	
	public String getCBDBaseFileName() {
		return cbdBaseFileName;
	}
	
	public void setCBDBaseFileName(String cbdBaseFileName) {
		this.cbdBaseFileName = cbdBaseFileName;
	}
	
	public String getFileTimeStamp() {
		return fileTimeStamp;
	}
	
	public void setFileTimeStamp(String fileTimeStamp) {
		this.fileTimeStamp = fileTimeStamp;
	}

	public String getCompilerID() {
		return compilerID;
	}

	public void setCompilerID(String compilerID) {
		this.compilerID = compilerID;
	}
	
}
