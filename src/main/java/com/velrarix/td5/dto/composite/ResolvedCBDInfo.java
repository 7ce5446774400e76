/*
 * Immutable result of resolving one composite: it bundles the source file path and base name, the
 * composite's name, type and target composite list, the compiler tool ID, attributes, enabled
 * variants, the errors found and three maps of composite files and file type definitions. Every
 * value is fixed by the twelve-argument constructor and has no setter, but maps and lists are
 * stored and returned as given, so their contents can still change through any holder of the same
 * reference.
 */
package com.velrarix.td5.dto.composite;

import com.velrarix.td5.dto.cbd.FileTypeDefinition;
import com.velrarix.td5.dto.db.CBDAttributeInfoBean;
import com.velrarix.td5.dto.error.ErrorInfo;

import java.util.List;
import java.util.Map;

public class ResolvedCBDInfo {
	
	private final String cbdFileAbsolutePathName;
	private final String compositeName;
	private final String targetCompositeListName;
	private final Map<String, CompositeFileInfo> compositeFileInfoMap;
	private final Map<String, List<FileTypeDefinition>> genFilesFPPBaseNameFTDListMap;
	private final Map<String, List<CompositeFileInfo>> genFilesFPBaseNameCFIListMap;
	private final List<ErrorInfo> cbdResolveErrorList;
	private final String cbdBaseFileName;
	private final String compilerToolID;
	private final String compositeType;
	private final List<CBDAttributeInfoBean> cbdAttributesList;
	private final List<String> enabledVariantList;
	
	/**
	 * Arguments are positional and six of them are Strings, so the order path, composite name,
	 * target composite list, file map, the two generated-file maps, errors, base file name,
	 * compiler tool ID, type, attributes and variants must be kept exactly, or values land in the
	 * wrong fields without a compile error.
	 */
	public ResolvedCBDInfo(String cbdFileAbsolutePathName,
			String compositeName, String targetCompositeListName,
			Map<String, CompositeFileInfo> compositeFileInfoMap,
			Map<String, List<FileTypeDefinition>> genFilesFPPBaseNameFTDListMap,
			Map<String, List<CompositeFileInfo>> genFilesFPBaseNameCFIListMap,
			List<ErrorInfo> cbdResolveErrorList,
			String cbdBaseFileName,
			String compilerToolID,
			String compositeType,
			List<CBDAttributeInfoBean> cbdAttributesList,
			List<String> enabledVariantList) {
		
		super();
		
		this.cbdFileAbsolutePathName = cbdFileAbsolutePathName;
		this.compositeName = compositeName;
		this.targetCompositeListName = targetCompositeListName;
		this.compositeFileInfoMap = compositeFileInfoMap;
		this.genFilesFPPBaseNameFTDListMap = genFilesFPPBaseNameFTDListMap;
		this.genFilesFPBaseNameCFIListMap = genFilesFPBaseNameCFIListMap;
		this.cbdResolveErrorList = cbdResolveErrorList;
		this.cbdBaseFileName = cbdBaseFileName;
		this.compilerToolID = compilerToolID;
		this.compositeType = compositeType;
		this.cbdAttributesList = cbdAttributesList;
		this.enabledVariantList = enabledVariantList;
	}
	
	public String getCbdFileAbsolutePathName() {
		return cbdFileAbsolutePathName;
	}
	
	public String getCompositeName() {
		return compositeName;
	}
	
	public String getTargetCompositeListName() {
		return targetCompositeListName;
	}
	
	public Map<String, CompositeFileInfo> getCompositeFileInfoMap() {
		return compositeFileInfoMap;
	}
	
	public Map<String, List<FileTypeDefinition>> getGenFilesFPPBaseNameFTDListMap() {
		return genFilesFPPBaseNameFTDListMap;
	}
	
	public Map<String, List<CompositeFileInfo>> getGenFilesFPBaseNameCFIListMap() {
		return genFilesFPBaseNameCFIListMap;
	}
	
	/**
	 * Returns the same list as getCbdResolveErrorList; both getters read one field, so an error
	 * added through either result shows in both.
	 */
	public List<ErrorInfo> getCompositeResolveErrorList() {
		return cbdResolveErrorList;
	}
	
	public List<ErrorInfo> getCbdResolveErrorList() {
		return cbdResolveErrorList;
	}
	
	public String getCBDBaseFileName() {
		return cbdBaseFileName;
	}
	
	public String getCompilerToolID() {
		return compilerToolID;
	}

	public String getCompositeType() {
		return compositeType;
	}

	public List<CBDAttributeInfoBean> getCbdAttributesList() {
		return cbdAttributesList;
	}

	public List<String> getEnabledVariantList() {
		return enabledVariantList;
	}
	
}
