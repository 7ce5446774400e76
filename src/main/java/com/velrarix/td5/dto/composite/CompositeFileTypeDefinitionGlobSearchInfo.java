/*
 * Mutable pair saying whether a glob search is needed and which pattern strings to use; the list
 * starts null and, unlike other lists here, is not created on read.
 */
package com.velrarix.td5.dto.composite;

import java.util.List;

public class CompositeFileTypeDefinitionGlobSearchInfo {
	
	boolean isGlobSearchNeeded;
	List<String> globSearchStringList;
	
	public boolean isGlobSearchNeeded() {
		return isGlobSearchNeeded;
	}
	public void setGlobSearchNeeded(boolean isGlobSearchNeeded) {
		this.isGlobSearchNeeded = isGlobSearchNeeded;
	}
	public List<String> getGlobSearchStringList() {
		return globSearchStringList;
	}
	public void setGlobSearchStringList(List<String> globSearchStringList) {
		this.globSearchStringList = globSearchStringList;
	}
}
