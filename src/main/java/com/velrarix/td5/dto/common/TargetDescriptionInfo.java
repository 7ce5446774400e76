/*
 * Immutable record that ties a parsed target description to the file it came from and to the
 * target's name; all three values are fixed at construction and have no setters.
 */
package com.velrarix.td5.dto.common;

import com.velrarix.td5.dto.targetbuilddescription.TargetDescription;

public class TargetDescriptionInfo {

	private final String targetName;
	private final String targetDescriptionFilePathName;
	private final TargetDescription targetDescription;
	
	/**
	 * The argument order is file path, parsed description, then name, which is not the field
	 * order, so the two String arguments must not be swapped.
	 */
	public TargetDescriptionInfo(String targetDescriptionFilePathName, TargetDescription targetDescription,
			String targetName) {
		super();
		this.targetDescriptionFilePathName = targetDescriptionFilePathName;
		this.targetDescription = targetDescription;
		this.targetName = targetName;
	}
	
	public String getTargetDescriptionFilePathName() {
		return targetDescriptionFilePathName;
	}
	public TargetDescription getTargetDescription() {
		return targetDescription;
	}
	public String getTargetName() {
		return targetName;
	}
	
}
