/*
 * Mutable holder pairing a library input file's path name with its type string, both null until
 * set; its package-private visibility limits use to this package.
 */
package com.velrarix.td5.buildexecutor.libcreator;

class LibraryInputFileProperty {

	private String libraryInputFilePathName;
	private String libraryInputFileType;

	public String getLibraryInputFilePathName() {
		return libraryInputFilePathName;
	}

	public void setLibraryInputFilePathName(String libraryInputFilePathName) {
		this.libraryInputFilePathName = libraryInputFilePathName;
	}

	public String getLibraryInputFileType() {
		return libraryInputFileType;
	}

	public void setLibraryInputFileType(String libraryInputFileType) {
		this.libraryInputFileType = libraryInputFileType;
	}


}
