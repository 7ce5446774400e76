/*
 * Resolves one CBD file into a ResolvedCBDInfo. The base composite is handled first, then each
 * enabled variant in turn, and each of them adds its attributes, its file type definitions and its
 * explicitly listed files. All of these steps write into maps and an error list that they share.
 * Files that come from file type definitions are kept apart and merged into the explicit file map
 * only at the end. The helper calls report resolution problems into the error list, which is
 * returned inside the result.
 */
package com.velrarix.td5.common.composite;

import com.velrarix.td5.dto.cbd.Cbd;
import com.velrarix.td5.dto.cbd.Composite;
import com.velrarix.td5.dto.cbd.FileTypeDefinition;
import com.velrarix.td5.dto.cbd.Variant;
import com.velrarix.td5.dto.cbd.Variants;
import com.velrarix.td5.dto.composite.CBDCompositeInfo;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.composite.CompositeFileTypeDefinitionInfo;
import com.velrarix.td5.dto.composite.ResolvedCBDInfo;
import com.velrarix.td5.dto.db.CBDAttributeInfoBean;
import com.velrarix.td5.dto.error.ErrorInfo;
import com.velrarix.td5.exceptions.TD5Exception;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Callable which resolves a single CBD file of a project
 *
 */
public class ResolveCompositeCallable implements Callable<ResolvedCBDInfo>{

	
	private final String projectPath;
	private final String targetCompositeListName;
	private final String compositeName;
	private final String cbdFileAbsolutePathName;
	private final CBDCompositeInfo cbdCompositeInfo;
	private final List<String> enabledVariantList;
	private final List<String> projectFilesList;
	private final Map<String, List<String>> projectFileNameFilePathNameListMap;
	
	/**
	 * Holds the explicitly listed files of the composite and all enabled variants; the
	 * LinkedHashMap keeps them in the order they were added.
	 */
	private final Map<String, CompositeFileInfo> compositeFileInfoMap;
	/**
	 * This map and the next are shared by the composite and every enabled variant, so
	 * generated-file entries from all of them collect in the same two maps.
	 */
	private final Map<String, List<FileTypeDefinition>> genFilesFPPBaseNameFTDListMap;
	private final Map<String, List<CompositeFileInfo>> genFilesFPBaseNameCFIListMap;
	
	private final String cbdBaseFileName;
	private final String compilerToolID;
	/**
	 * Set only in call when the CBD has a composite, otherwise it stays null in the result.
	 */
	private String compositeType;
	
	private final List<CBDAttributeInfoBean> cbdAttributesList;
	private final Map<String, String> environmentVarMap;
	
	/**
	 * cbdCompositeInfo must be non-null because its names are read here. The result maps are
	 * created once per instance, so a second call would add to what the first call filled.
	 */
	public ResolveCompositeCallable(String projectPath, String targetCompositeListName,
			CBDCompositeInfo cbdCompositeInfo, List<String> enabledVariantList,
			List<String> projectFilesList, Map<String, List<String>> projectFileNameFilePathNameListMap,
			String compilerToolID, Map<String, String> environmentVarMap) {
		this.projectPath = projectPath;
		this.targetCompositeListName = targetCompositeListName;
		this.compositeName = cbdCompositeInfo.getCompositeName();
		this.cbdFileAbsolutePathName = cbdCompositeInfo.getCbdFileAbsolutePathName();
		this.cbdCompositeInfo = cbdCompositeInfo;
		this.enabledVariantList = enabledVariantList;
		this.projectFilesList = projectFilesList;
		this.projectFileNameFilePathNameListMap = projectFileNameFilePathNameListMap;
		this.compilerToolID = compilerToolID;
		this.compositeFileInfoMap = new LinkedHashMap<>();
		this.genFilesFPPBaseNameFTDListMap = new HashMap<>();
		this.genFilesFPBaseNameCFIListMap = new HashMap<>();
		this.cbdBaseFileName = cbdCompositeInfo.getCBDBaseFileName();
		this.cbdAttributesList = new ArrayList<>();
		this.environmentVarMap = environmentVarMap;
	}

	/**
	 * @return the cbdFileAbsolutePathName
	 */
	public String getCbdFileAbsolutePathName() {
		return cbdFileAbsolutePathName;
	}

	/**
	 * @return the cbdCompositeInfo
	 */
	public CBDCompositeInfo getCbdCompositeInfo() {
		return cbdCompositeInfo;
	}

	/**
	 * @return the enabledVariantList
	 */
	public List<String> getEnabledVariantList() {
		return enabledVariantList;
	}

	/**
	 * @return the projectFilesList
	 */
	public List<String> getProjectFilesList() {
		return projectFilesList;
	}

	/**
	 * @return the compositeFileInfoMap
	 */
	public Map<String, CompositeFileInfo> getCompositeFileInfoMap() {
		return compositeFileInfoMap;
	}
	
	@Override
	public ResolvedCBDInfo call() throws TD5Exception {

		Cbd compositeCBD = cbdCompositeInfo.getCbd();
		List<ErrorInfo> cbdResolveErrorList = new ArrayList<>();
		
		// When the CBD or its composite is absent, every step is skipped and the result carries
		// empty maps, a null composite type and no error.
		if(compositeCBD != null) {
			Composite composite = compositeCBD.getComposite();
			if(composite != null) {

				this.compositeType = composite.getCompositeType();
				
				//Root directory for the search is the parent folder of the CBD file
				String rootDirectoryForSearch = new File(cbdFileAbsolutePathName).getParent();
				
				//Resolve & Merge CBD Attributes Information
				cbdAttributesList.addAll(CompositeUtilities.resolveCBDAttributes(cbdFileAbsolutePathName, 
						composite.getAttributes(), cbdResolveErrorList, cbdBaseFileName, environmentVarMap,
						composite.getCompositeName()));
				
				//Get Composite File Type definition list information
				Map<String, CompositeFileTypeDefinitionInfo> compositeFileTypeDefinitionInfoMap = 
						CompositeUtilities.resolveCompositeFileTypesDefinitionList(projectPath, cbdFileAbsolutePathName,
								rootDirectoryForSearch, composite.getCompositeFileTypes(), 
								projectFilesList, composite, genFilesFPPBaseNameFTDListMap, cbdResolveErrorList,environmentVarMap);
				
				//Get Composite File List information
				CompositeUtilities.resolveFileDefinitionList(projectPath, cbdFileAbsolutePathName, compositeName,
								targetCompositeListName, composite.getFiles(),
								compositeFileTypeDefinitionInfoMap, compositeFileInfoMap, projectFileNameFilePathNameListMap,
								genFilesFPBaseNameCFIListMap, cbdResolveErrorList, cbdBaseFileName, compilerToolID, environmentVarMap);

				// Gathers definition-derived files from the composite and all enabled variants,
				// apart from compositeFileInfoMap, so that they are combined with the explicit
				// files in one step at the end.
				Map<String, CompositeFileInfo> compositeFileInfoMapFromFTD = new LinkedHashMap<>();
				
				//Merge the CompositeFileInfo Map from common FileTypeDefinition List
				CompositeUtilities.mergeCompositeFileTypeDefinitionFileList(compositeName, targetCompositeListName,
						compositeFileTypeDefinitionInfoMap, compositeFileInfoMapFromFTD, 
						cbdResolveErrorList, cbdBaseFileName, compilerToolID);
				
				// Variants are taken in CBD order, and one is used only if it is non-null, not
				// disabled and named in enabledVariantList. Each variant repeats the composite's
				// steps with its own attributes, file types and files, and passes its variant name
				// where the composite name was passed. It writes into the same shared maps and
				// error list, and its file types are resolved against the enclosing composite
				// object.
				Variants variants = compositeCBD.getVariants();
				if(variants != null) {
					for (Variant variant : variants.getVariant()) {
						if(variant == null || variant.isIsDisabled()) {
							continue;
						}
						String variantName = variant.getVariantName();
						if(enabledVariantList.contains(variantName)) {
							
							//Resolve & Merge CBD Attributes Information
							cbdAttributesList.addAll(CompositeUtilities.resolveCBDAttributes(cbdFileAbsolutePathName, 
									variant.getAttributes(), cbdResolveErrorList, cbdBaseFileName, environmentVarMap,
									variantName));
							
							//Get Composite File Type definition list information
							Map<String, CompositeFileTypeDefinitionInfo> variantCompositeFileTypeDefinitionInfoMap =
									CompositeUtilities.resolveCompositeFileTypesDefinitionList(projectPath, cbdFileAbsolutePathName,
											rootDirectoryForSearch, variant.getCompositeFileTypes(), 
											projectFilesList, composite, genFilesFPPBaseNameFTDListMap, cbdResolveErrorList,environmentVarMap);
							
							//Get composite file List information
							CompositeUtilities.resolveFileDefinitionList(projectPath, cbdFileAbsolutePathName,
									variantName, targetCompositeListName, variant.getFiles(),
								    variantCompositeFileTypeDefinitionInfoMap, compositeFileInfoMap, projectFileNameFilePathNameListMap, genFilesFPBaseNameCFIListMap, cbdResolveErrorList, cbdBaseFileName, compilerToolID, environmentVarMap);
							
							//Merge the CompositeFileInfo Map from common FileTypeDefinition List
							CompositeUtilities.mergeCompositeFileTypeDefinitionFileList(variantName, targetCompositeListName,
									variantCompositeFileTypeDefinitionInfoMap, compositeFileInfoMapFromFTD, 
									cbdResolveErrorList, cbdBaseFileName, compilerToolID);
						}
					}
				}
				// Runs once after all variants, merging every definition-derived file into
				// compositeFileInfoMap according to the helper's priority levels.
				CompositeUtilities.mergeCompositeFileInfoMapsWithDifferentPriorityLevels(compositeFileInfoMap, compositeFileInfoMapFromFTD);
			}
		}
		ResolvedCBDInfo resolvedCBDInfo = new ResolvedCBDInfo(cbdFileAbsolutePathName, compositeName, targetCompositeListName,
				compositeFileInfoMap, genFilesFPPBaseNameFTDListMap, genFilesFPBaseNameCFIListMap, cbdResolveErrorList, 
				cbdBaseFileName, compilerToolID, compositeType, cbdAttributesList, enabledVariantList);
		// Only the local variable is cleared; the list object already passed to the
		// ResolvedCBDInfo constructor is not affected.
		cbdResolveErrorList = null;
		return resolvedCBDInfo;
	}
}
