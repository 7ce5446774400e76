/*
 * Immutable pairing of a list of file type definitions with the resolved composite they belong to;
 * the list reference is stored and returned as given, not copied.
 */
package com.velrarix.td5.dto.composite;

import com.velrarix.td5.dto.cbd.FileTypeDefinition;

import java.util.List;

public class CBDGenFilesFTDInfo {

	private final List<FileTypeDefinition> genFilesFTDList;
	private final ResolvedCBDInfo resolvedCBDInfo;

	public CBDGenFilesFTDInfo(List<FileTypeDefinition> genFilesFTDList,
			ResolvedCBDInfo resolvedCBDInfo) {
		this.genFilesFTDList = genFilesFTDList;
		this.resolvedCBDInfo = resolvedCBDInfo;
	}

	public List<FileTypeDefinition> getGenFilesFTDList() {
		return genFilesFTDList;
	}

	public ResolvedCBDInfo getResolvedCBDInfo() {
		return resolvedCBDInfo;
	}

}
