/*
 * Immutable pairing of a list of composite file entries with the resolved composite they belong
 * to; both references are stored as given, so later changes to the list show through the getter.
 */
package com.velrarix.td5.dto.composite;

import java.util.List;

public class CBDGenFilesFDInfo {

	private final List<CompositeFileInfo> genFilesFDCompositeFileInfoList;
	private final ResolvedCBDInfo resolvedCBDInfo;
	
	public CBDGenFilesFDInfo(
			List<CompositeFileInfo> genFilesFDCompositeFileInfoList,
			ResolvedCBDInfo resolvedCBDInfo) {
		
		this.genFilesFDCompositeFileInfoList = genFilesFDCompositeFileInfoList;
		this.resolvedCBDInfo = resolvedCBDInfo;
	}
	
	public List<CompositeFileInfo> getGenFilesFDCompositeFileInfoList() {
		return genFilesFDCompositeFileInfoList;
	}
	
	public ResolvedCBDInfo getResolvedCBDInfo() {
		return resolvedCBDInfo;
	}
}
