package com.velrarix.td5.dto.rebuild;

/**
 * A file that the last build recompiled, as listed in buildinfo.md: its name and the folder it
 * lies in, relative to the project.
 */
public class RebuildFileInfo {
	private final String fileName;
	private final String filePath;

	public RebuildFileInfo(String fileName, String filePath) {
		this.fileName = fileName;
		this.filePath = filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}
}
