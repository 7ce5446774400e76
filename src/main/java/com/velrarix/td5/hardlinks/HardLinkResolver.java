/*
 * Contract for turning a file's properties into hard link info, either mirroring the file's
 * relative folder or placing it in a flat base directory, with an optional subfolder.
 */
package com.velrarix.td5.hardlinks;

import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;

public interface HardLinkResolver {
	public abstract HardLinkFileInfo hardLinkInfoWithRelativeFilePath(FileProperties fileProperties);
	public abstract HardLinkFileInfo hardLinkInfoWithFlatFolderStructure(FileProperties fileProperties);
	public abstract HardLinkFileInfo hardLinkInfoWithFlatFolderStructure(FileProperties fileProperties, String addPathToBaseDirectoryPath);
}
