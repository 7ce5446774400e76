package com.velrarix.td5.fileutility;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files whose name ends with the given extension, ignoring case.
 */
public class PatternFileFilter implements FileFilter {

	private final String extension;

	public PatternFileFilter(String extension) {
		this.extension = extension.toLowerCase();
	}

	@Override
	public boolean accept(File file) {
		return file.getName().toLowerCase().endsWith(extension);
	}
}
