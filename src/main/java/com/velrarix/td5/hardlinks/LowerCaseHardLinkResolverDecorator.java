/*
 * Decorator that wraps any resolver, so decorators can be stacked. It forwards each of the three
 * lookups unchanged and then lower-cases the destination file of the result through
 * HardLinkUtility. Because the same object is returned, the helper's change must happen in place
 * on the info it receives.
 */
package com.velrarix.td5.hardlinks;

import com.velrarix.td5.buildengine.util.HardLinkUtility;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;

public class LowerCaseHardLinkResolverDecorator implements HardLinkResolver {
	/**
	 * This is the resolver that does the real work; this class only lower-cases what it returns.
	 */
	private final HardLinkResolver hardLinkResolver;
	
	public LowerCaseHardLinkResolverDecorator(HardLinkResolver hardLinkResolver) {
		this.hardLinkResolver = hardLinkResolver;
	}
	
	@Override
	public HardLinkFileInfo hardLinkInfoWithRelativeFilePath(FileProperties fileProperties) {
		// The wrapped resolver builds the info first, so lower-casing sees its final paths.
		HardLinkFileInfo hardLinkFileInfo = this.hardLinkResolver.hardLinkInfoWithRelativeFilePath(fileProperties);
		HardLinkUtility.transformHardLinkDestinationFileToLowerCase(hardLinkFileInfo);
		return hardLinkFileInfo;
	}

	@Override
	public HardLinkFileInfo hardLinkInfoWithFlatFolderStructure(FileProperties fileProperties) {
		HardLinkFileInfo hardLinkFileInfo = this.hardLinkResolver.hardLinkInfoWithFlatFolderStructure(fileProperties);
		// The lower-casing step is the same for every lookup, so the flat variants behave just
		// like the relative one.
		HardLinkUtility.transformHardLinkDestinationFileToLowerCase(hardLinkFileInfo);
		return hardLinkFileInfo;
	}

	@Override
	public HardLinkFileInfo hardLinkInfoWithFlatFolderStructure(FileProperties fileProperties, String addPathToBaseDirectoryPath) {
		HardLinkFileInfo hardLinkFileInfo = this.hardLinkResolver.hardLinkInfoWithFlatFolderStructure(fileProperties, addPathToBaseDirectoryPath);
		// The subpath is passed through untouched; only the destination file is lower-cased
		// afterwards.
		HardLinkUtility.transformHardLinkDestinationFileToLowerCase(hardLinkFileInfo);
		return hardLinkFileInfo;
	}
}
