/*
 * Mutable settings for one library archive: its file path, two boolean flags and a map from string
 * keys to sets of strings. The flags start false and the path and map start null until their
 * setters run. Each getter returns the stored field itself, so callers that change the map change
 * this object.
 */
package com.velrarix.td5.dto.sconsconfigurator;

import java.util.Map;
import java.util.Set;

public class ArchiverInfo {
	boolean isCopyLibrary;

	boolean isExcludeFromLink;

	private String libraryFilePathName;

	private Map<String, Set<String>> libraryConstituentFileTypeFilesSetMap;

	public boolean isCopyLibrary() {
		return isCopyLibrary;
	}

	public void setCopyLibrary(boolean isCopyLibrary) {
		this.isCopyLibrary = isCopyLibrary;
	}

	public String getLibraryFilePathName() {
		return this.libraryFilePathName;
	}

	public void setLibraryFilePathName(String libraryFilePathName) {
		this.libraryFilePathName = libraryFilePathName;
	}

	public Map<String, Set<String>> getLibraryConstituentFileTypeFilesSetMap() {
		return this.libraryConstituentFileTypeFilesSetMap;
	}

	public void setLibraryConstituentFileTypeFilesSetMap(
			Map<String, Set<String>> libraryConstituentFileTypeFilesSetMap) {
		this.libraryConstituentFileTypeFilesSetMap = libraryConstituentFileTypeFilesSetMap;
	}

	public boolean isExcludeFromLink() {
		return this.isExcludeFromLink;
	}

	public void setExcludeFromLink(boolean isExcludeFromLink) {
		this.isExcludeFromLink = isExcludeFromLink;
	}

}
