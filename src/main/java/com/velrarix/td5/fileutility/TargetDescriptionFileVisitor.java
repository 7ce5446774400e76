/*
 * Sorts the files of a directory tree into three lists by name: files ending in "_target.tdxml",
 * files ending in ".tdcl", and files ending in ".cbd". Directories whose path relative to the
 * search root starts with an underscore are pruned, as in the glob search visitor, but here
 * searchPath has no null guard and must be set. The checks in visitFile run in a fixed order and a
 * file lands in at most one list. The lists are live and fill up while the walk runs.
 */
package com.velrarix.td5.fileutility;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

public class TargetDescriptionFileVisitor extends SimpleFileVisitor<Path> {

	/**
	 * Holds the "_target.tdxml" matches; the other two lists hold the ".tdcl" and ".cbd" matches.
	 */
	private final List<String> fileList = new ArrayList<String>();
	private final List<String> tdclFileList = new ArrayList<String>();
	private final List<String> cbdFileList = new ArrayList<String>();
	private final String searchPath;
	/**
	 * "**" crosses directory separators, so these match at any depth against the full path.
	 */
	private final PathMatcher tdxmlmatcher = FileSystems.getDefault().getPathMatcher("glob:**_target.tdxml");
	private final PathMatcher tdclMatcher = FileSystems.getDefault().getPathMatcher("glob:**.tdcl");
	private final PathMatcher cbdMatcher = FileSystems.getDefault().getPathMatcher("glob:**.cbd");
	
	public List<String> getFileList() {
		return this.fileList;
	}
	
	/**
	 * visitFile reads the tdxml matcher through this getter, so whatever it returns decides what
	 * reaches fileList.
	 */
	public PathMatcher getMatcher() {
		return this.tdxmlmatcher;
	}
	
	public TargetDescriptionFileVisitor(String searchPath) {
		this.searchPath = searchPath;
	}

	@Override
	public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
		// skip sub folders with names starting with underscore
		String relativeFolderPathName = Paths.get(this.searchPath).relativize(dir).toString().toLowerCase();
		// Only the start of the relative path is tested, so "a/_b" is still visited, while "_b"
		// and everything below it is skipped.
		if (relativeFolderPathName.startsWith("_")) {
			return FileVisitResult.SKIP_SUBTREE;
		}
		return FileVisitResult.CONTINUE;
	}
		
	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
		// flag all files that match the glob pattern
		if (file == null) {
			return FileVisitResult.CONTINUE;
		}
        // The checks run in order; once a file matches one pattern, the later patterns are not
        // tried.
        if(getMatcher().matches(file)) {
        	String filePathName = file.getParent().resolve(file.getFileName()).toString();
        	getFileList().add(filePathName);
        } else if(this.tdclMatcher.matches(file)) {
        	String filePathName = file.getParent().resolve(file.getFileName()).toString();
        	this.tdclFileList.add(filePathName);
        } else if(this.cbdMatcher.matches(file)) {
        	String filePathName = file.getParent().resolve(file.getFileName()).toString();
        	this.cbdFileList.add(filePathName);
        }
        return FileVisitResult.CONTINUE;
	}
	
	public List<String> getTdclFileList() {
		return this.tdclFileList;
	}
	
	public List<String> getCbdFileList() {
		return this.cbdFileList;
	}
}
