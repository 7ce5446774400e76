/*
 * Resolver for files whose folders are given as absolute paths: each one is first made relative to
 * projectPath with CompileProcessUtility.getRelativePath. The link keeps that relative path plus
 * the file name, rather than the absolute location used by the inherited versions. The
 * relative-folder lookup recreates the folder under the base directory, while the flat lookups
 * override the base class versions so that they also use the relative path.
 */
package com.velrarix.td5.hardlinks;

import com.velrarix.td5.buildengine.util.CompileProcessUtility;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;

import java.nio.file.Path;
import java.nio.file.Paths;

public class HardLinkResolverForAbsoluteFilePath extends AbstractHardLinkResolver {
	private final String projectPath;
	
	public HardLinkResolverForAbsoluteFilePath(final String projectPath, Path hardLinkBaseDirectoryPath, String buildTypeName) {
		super(hardLinkBaseDirectoryPath, buildTypeName);
	    this.projectPath = projectPath;
	}
	
	@Override
	public HardLinkFileInfo hardLinkInfoWithRelativeFilePath(FileProperties fileProperties) {
		// The relative folder comes from the project path and the file's folder.
		Path relativePath = Paths.get(CompileProcessUtility.getRelativePath(fileProperties.getFilePath(), projectPath));
		// When the helper hands back projectPath itself, the folder is treated as empty, so for
		// file "x.c" the path is just "x.c" and the directory is the base itself.
		if (relativePath.toString().equals(projectPath))
			relativePath = Paths.get("");	
		// The directory mirrors the relative folder, so folder "src/a" under base "out" gives
		// "out/src/a".
		return new HardLinkFileInfo(relativePath.resolve(fileProperties.getFileName()), getHardLinkBaseDirectoryPath().resolve(relativePath), getBuildTypeName());
	}
	
	@Override
	public HardLinkFileInfo hardLinkInfoWithFlatFolderStructure(FileProperties fileProperties) {
		Path relativePath = Paths.get(CompileProcessUtility.getRelativePath(fileProperties.getFilePath(), projectPath));
		
		// The empty-folder check from the relative-folder lookup is not applied here.
		return new HardLinkFileInfo(relativePath.resolve(fileProperties.getFileName()), getHardLinkBaseDirectoryPath(), getBuildTypeName());
	}
	
	@Override
	public HardLinkFileInfo hardLinkInfoWithFlatFolderStructure(FileProperties fileProperties, String addPathToBaseDirectoryPath) {
		String fileName = fileProperties.getFileName();
		Path relativePath = Paths.get(CompileProcessUtility.getRelativePath(fileProperties.getFilePath(), projectPath));
		// A blank or null subpath means the base directory is used directly.
		if (addPathToBaseDirectoryPath == null || addPathToBaseDirectoryPath.trim().length() <= 0) {
			return new HardLinkFileInfo(relativePath.resolve(fileName), getHardLinkBaseDirectoryPath(), getBuildTypeName());
		}
		return new HardLinkFileInfo(relativePath.resolve(fileName), getHardLinkBaseDirectoryPath().resolve(addPathToBaseDirectoryPath), getBuildTypeName());
	}
}
