/*
 * Walks a file tree and gathers, as strings, the full paths of files that the matcher accepts.
 * Callers read the list with getDatabaseFileList once the walk has ended.
 */
package com.velrarix.td5.fileutility;

import java.io.File;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the paths of the database file(s) matching the given pattern.
 *
 */
public class FindDataBaseVisitor extends SimpleFileVisitor<Path> {
	private final String globPattern;
	private final List<String> databaseFileList;

	public FindDataBaseVisitor(String globPattern) {
		this.globPattern = globPattern;
		this.databaseFileList = new ArrayList<String>();
	}

	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
		// getPathMatcher needs a "syntax:pattern" string, such as a glob: prefix. The matcher is
		// rebuilt for every visited file and is tested against the whole path, not just the file
		// name.
		PathMatcher matcher = FileSystems.getDefault().getPathMatcher(globPattern);
		if (matcher.matches(file))
			databaseFileList.add(file.getParent() + File.separator + file.getFileName());
		return FileVisitResult.CONTINUE;
	}

	public List<String> getDatabaseFileList() {
		return databaseFileList;
	}

}
