/*
 * Mutable record for one composite: its parsed Cbd object, the absolute path and base name of the
 * file it was read from, its name and type, and a disabled flag. It can be filled by the
 * six-argument constructor or field by field through setters after the no-argument constructor, so
 * any field may still be null or false when it is read.
 */
package com.velrarix.td5.dto.composite;

import com.velrarix.td5.dto.cbd.Cbd;

public class CBDCompositeInfo {
	private boolean isDisabled;
	private String cbdFileAbsolutePathName;
	private String compositeName;
	private String cbdBaseFileName;
	private String compositeType;
	private Cbd cbd;
	
	public CBDCompositeInfo() { }
	
	/**
	 * The base file name comes last, after the Cbd object, so with four String parameters a
	 * swapped path, name, type or base name still compiles.
	 */
	public CBDCompositeInfo(boolean isDisabled,
			String cbdFileAbsolutePathName, String compositeName,
			String compositeType, Cbd cbd, String cbdBaseFileName) {
		this.isDisabled = isDisabled;
		this.cbdFileAbsolutePathName = cbdFileAbsolutePathName;
		this.compositeName = compositeName;
		this.compositeType = compositeType;
		this.cbd = cbd;
		this.cbdBaseFileName = cbdBaseFileName;
	}
	
	public boolean isDisabled() {
		return isDisabled;
	}
	public void setDisabled(boolean isDisabled) {
		this.isDisabled = isDisabled;
	}
	public String getCbdFileAbsolutePathName() {
		return cbdFileAbsolutePathName;
	}
	public void setCbdFileAbsolutePathName(String cbdFileAbsolutePathName) {
		this.cbdFileAbsolutePathName = cbdFileAbsolutePathName;
	}
	public String getCompositeName() {
		return compositeName;
	}
	public void setCompositeName(String compositeName) {
		this.compositeName = compositeName;
	}
	public String getCBDBaseFileName() {
		return cbdBaseFileName;
	}
	public void setCBDBaseFileName(String cbdBaseFileName) {
		this.cbdBaseFileName = cbdBaseFileName;
	}
	public String getCompositeType() {
		return compositeType;
	}
	public void setCompositeType(String compositeType) {
		this.compositeType = compositeType;
	}
	public Cbd getCbd() {
		return cbd;
	}
	public void setCbd(Cbd cbd) {
		this.cbd = cbd;
	}
	
	
}
