/*
 * Base resolver that keeps the hard link base directory and the build type name and implements
 * both flat-folder lookups. In both, the file path is the file's folder joined with its name, and
 * the link directory is the base directory, or the base directory with an extra subpath. The
 * relative-path lookup is left to subclasses.
 */
package com.velrarix.td5.hardlinks;

import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;

import java.nio.file.Path;

public abstract class AbstractHardLinkResolver implements HardLinkResolver {
	private final Path hardLinkBaseDirectoryPath;
	private final String buildTypeName;
	
	public AbstractHardLinkResolver(Path hardLinkBaseDirectoryPath, String buildTypeName) {
		this.hardLinkBaseDirectoryPath = hardLinkBaseDirectoryPath;
		this.buildTypeName = buildTypeName;
	}
	
	public Path getHardLinkBaseDirectoryPath() {
		return this.hardLinkBaseDirectoryPath;
	}
	
	public String getBuildTypeName() {
		return this.buildTypeName;
	}
	
	public HardLinkFileInfo hardLinkInfoWithFlatFolderStructure(FileProperties fileProperties) {
		String fileName = fileProperties.getFileName();
		return new HardLinkFileInfo(fileProperties.getFilePath().resolve(fileName), this.hardLinkBaseDirectoryPath, this.buildTypeName);
	}
	
	public HardLinkFileInfo hardLinkInfoWithFlatFolderStructure(FileProperties fileProperties, String addPathToBaseDirectoryPath) {
		String fileName = fileProperties.getFileName();
		// A null, empty or whitespace-only subpath falls back to the plain base directory, giving
		// the same result as the one-argument version. Otherwise, for example, base "out" with
		// subpath "lib" gives "out/lib".
		if (addPathToBaseDirectoryPath == null || addPathToBaseDirectoryPath.trim().length() <= 0) {
			return new HardLinkFileInfo(fileProperties.getFilePath().resolve(fileName), this.hardLinkBaseDirectoryPath, this.buildTypeName);
		}
		return new HardLinkFileInfo(fileProperties.getFilePath().resolve(fileName), this.hardLinkBaseDirectoryPath.resolve(addPathToBaseDirectoryPath), this.buildTypeName);
	}
}
