/*
 * Mutable holder passing two string lists, invalid element names and CBD base file names, between
 * methods; each field stays null until its setter is called.
 */
package com.velrarix.td5.buildexecutor.internal.dto;

import java.util.List;

/**
 * This class is responsible to provide DTO for method arguments.  
 *
 */
public class ACLOptionValueResolverDTO {
	private List<String> invalidElementList;
	private List<String> cbdBaseFileNameList;
	
	public List<String> getInvalidElementList() {
		return invalidElementList;
	}
	public void setInvalidElementList(List<String> invalidElementList) {
		this.invalidElementList = invalidElementList;
	}
	public List<String> getCbdBaseFileNameList() {
		return cbdBaseFileNameList;
	}
	public void setCbdBaseFileNameList(List<String> cbdBaseFileNameList) {
		this.cbdBaseFileNameList = cbdBaseFileNameList;
	}
}
