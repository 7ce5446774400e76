/*
 * Resolver for files whose folders are already relative: the folder and file name form the file
 * path, and the same folder is recreated under the base directory.
 */
package com.velrarix.td5.hardlinks;

import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;

import java.nio.file.Path;

public class HardLinkResolverForRelativeFilePath extends AbstractHardLinkResolver {
	public HardLinkResolverForRelativeFilePath(Path hardLinkBaseDirectoryPath, String buildTypeName) {
		super(hardLinkBaseDirectoryPath, buildTypeName);
	}

	@Override
	public HardLinkFileInfo hardLinkInfoWithRelativeFilePath(FileProperties fileProperties) {
		Path sourceFileBasePath = fileProperties.getFilePath();
		// For folder "src/a", name "x.c" and base "out", this gives path "src/a/x.c" and directory
		// "out/src/a". If the folder were absolute, resolve would return it unchanged.
		return new HardLinkFileInfo(sourceFileBasePath.resolve(fileProperties.getFileName()), getHardLinkBaseDirectoryPath().resolve(sourceFileBasePath), getBuildTypeName());
	}
}
