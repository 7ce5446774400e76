/*
 * Walks a directory tree and collects every file whose full path matches a caller-supplied glob,
 * skipping any directory whose path relative to the search root starts with an underscore. Each
 * match is recorded twice: in a flat list of path strings, and in a map keyed by the lower-cased
 * file name that groups all paths sharing that name regardless of case. Both collections are
 * filled only by visitFile and are returned live by the getters, so read them after the walk has
 * finished.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchForFilesUsingGlobPattern extends SimpleFileVisitor<Path> {
	private final String searchPath;
	private final String globPattern;
	private final List<String> fileList; 
	private final Map<String, List<String>> fileNameFilePathNameListMap;
	
	public List<String> getFileList() {
		return this.fileList;
	}
	
	public Map<String, List<String>> getFileNameFilePathNameListMap() {
		return this.fileNameFilePathNameListMap;
	}
	
	public SearchForFilesUsingGlobPattern(String searchPath, String globPattern) {
		this.searchPath = searchPath;
		this.globPattern = globPattern;
		this.fileList = new ArrayList<String>();
		this.fileNameFilePathNameListMap = new HashMap<>();
	}
	
	@Override
	public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
		// skip sub folders with names starting with underscore
		if (this.searchPath != null && dir != null) {
			// The root itself relativizes to an empty string and is always entered; for searchPath
			// "C:/src", "C:/src/_old" becomes "_old" and is skipped. Only the first segment is
			// tested, so "C:/src/a/_b" yields "a/_b" and is still walked.
			String relativeFolderPathName = Paths.get(this.searchPath).relativize(dir).toString().toLowerCase();
			if (relativeFolderPathName.startsWith("_")) {
				return FileVisitResult.SKIP_SUBTREE;
			}
		}
		return FileVisitResult.CONTINUE;
	}
	
	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
		// flag all files that match the glob pattern
		if (file == null) {
			return FileVisitResult.CONTINUE;
		}
        // The pattern must carry a syntax prefix such as "glob:", or getPathMatcher throws
        // IllegalArgumentException; it is tested against the whole path, so "glob:*.xml" would
        // miss nested files where "glob:**.xml" hits them.
        PathMatcher matcher = FileSystems.getDefault().getPathMatcher(this.globPattern);
        if(matcher.matches(file)) {
        	Path fileName = file.getFileName();
        	String filePathName = file.getParent().resolve(file.getFileName()).toString();
			this.fileList.add(filePathName);
			// Lower-casing the key puts "A.txt" and "a.txt" from different folders into one list.
			String fileNameStrLC = fileName.toString().toLowerCase();
			try {
				// A name seen for the first time has no list yet, so get returns null and add
				// throws; the catch below creates the list holding this first path.
				this.fileNameFilePathNameListMap.get(fileNameStrLC).add(filePathName);
			} catch (NullPointerException e) {
				List<String> filePathNameList = new ArrayList<>();
				filePathNameList.add(filePathName);
				this.fileNameFilePathNameListMap.put(fileNameStrLC, filePathNameList);
			}
        }
        return FileVisitResult.CONTINUE;
	}
}
