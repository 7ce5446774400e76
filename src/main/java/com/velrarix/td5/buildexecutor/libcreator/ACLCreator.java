/*
 * Builds file property entries for the aggregate libraries declared in the active target's
 * AGGR_LIBS utility options, where each option name is an ACL name and its value is a
 * comma-separated list of elements. Every element is resolved through an ACLElementTypeResolver
 * into CBD base file names, and unresolvable elements are all logged together before the build is
 * stopped with a TD5Exception. ACL names that already exist as library files stop the build the
 * same way. For each remaining ACL, the source files from a database query over its CBD base
 * names, plus generated library files sharing those names, are joined into one string kept as the
 * entry's process option.
 */
package com.velrarix.td5.buildexecutor.libcreator;

import com.velrarix.td5.buildengine.util.ACLCreatorUtility;
import com.velrarix.td5.buildengine.util.BuildRuleExecutorUtility;
import com.velrarix.td5.buildexecutor.internal.dto.ACLOptionValueResolverDTO;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ACLCreator {

	private final String dbPath;
	private final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo;
	private final BuildProperties selectedBuildProperties;
	/**
	 * Looked up by lower-cased ACL name, so its keys are expected in lower case; a hit means the
	 * ACL name collides with an existing library.
	 */
	private final Map<String, FileProperties> existingLibraryFilesMap;
	/**
	 * May be null, in which case no generated library files are added to any ACL.
	 */
	private final Map<String, CompositeFileInfo> generatedLibraryFileCompositeFileInfoMap;
	private final Logger logger;

	public ACLCreator(String dbPath, TargetDescriptionInfoBean activeBuildTargetDescriptionInfo,
											BuildProperties selectedBuildProperties, Map<String, FileProperties> existingLibraryFilesMap,
											Map<String, CompositeFileInfo> generatedLibraryFileCompositeFileInfoMap) {
		this.dbPath = dbPath;
		this.activeBuildTargetDescriptionInfo = activeBuildTargetDescriptionInfo;
		this.selectedBuildProperties = selectedBuildProperties;
		this.existingLibraryFilesMap = existingLibraryFilesMap;
		this.generatedLibraryFileCompositeFileInfoMap = generatedLibraryFileCompositeFileInfoMap;
		// The logger comes from the build properties, so selectedBuildProperties must be non-null
		// here.
		this.logger = selectedBuildProperties.getLogger();
	}

	/**
	 * Returns an empty map without touching the database when the target has no AGGR_LIBS options;
	 * otherwise it propagates the TD5Exception raised for invalid elements or name clashes. Keys
	 * of the result are ACL names.
	 */
	public Map<String, FileProperties> getvalidACLInfoList() {

		Map<String, String> utilityOptionNameValueMap = BuildRuleExecutorUtility
				.getUtilityOptionNameValueMap("AGGR_LIBS", activeBuildTargetDescriptionInfo);

		Map<String, FileProperties> aclFileNameFilePropertiesMap;

		if ( utilityOptionNameValueMap.size() > 0) {
			aclFileNameFilePropertiesMap = resolveAggrLibsUtilityConfigurationSection(utilityOptionNameValueMap);
		} else {
			aclFileNameFilePropertiesMap = new HashMap<>();
		}

		return aclFileNameFilePropertiesMap;
	}

	/**
	 * Steps run in a fixed order: resolve elements, check for name clashes, then query sources, so
	 * no database query happens once a configuration error is found.
	 */
	private Map<String, FileProperties> resolveAggrLibsUtilityConfigurationSection(
			Map<String, String> utilityOptionNameValueMap) throws TD5Exception {

		Map<String, ACLElementTypeResolver> aclElementTypeResolverMap = ACLCreatorUtility
				.generateACLElementTypeResolverMap(dbPath);
		Map<String, List<String>> aclNameCBDBaseFileNameListMap = getACLNameCBDBaseFileNameListMap(
				utilityOptionNameValueMap, aclElementTypeResolverMap);

		validateACLList(aclNameCBDBaseFileNameListMap.keySet());
		Map<String, String> aclNameACLSourceFileListStringMap = getACLFileContents(aclNameCBDBaseFileNameListMap);
		Map<String, FileProperties> aclFileNameFilePropertiesMap = getLibraryFilePropertiesMap(
				aclNameACLSourceFileListStringMap);

		return aclFileNameFilePropertiesMap;
	}

	/**
	 * Resolves every option before failing, so the invalid elements of all ACLs are logged in one
	 * pass rather than stopping at the first bad option.
	 */
	private Map<String, List<String>> getACLNameCBDBaseFileNameListMap(Map<String, String> utilityOptionNameValueMap,
																	   Map<String, ACLElementTypeResolver> aclElementTypeResolverMap) throws TD5Exception {
		Map<String, List<String>> aclNameCBDBaseFileNameListMap = new HashMap<>();
		Map<String, List<String>> aclNameInvalidElementListMap = new HashMap<>();

		for (Map.Entry<String, String> utilityOptionNameValueMapEntry : utilityOptionNameValueMap.entrySet()) {
			String utilityOptionName = utilityOptionNameValueMapEntry.getKey();
			ACLOptionValueResolverDTO aclOptionValueResolverDTO = resolveACLUtilityOptionValue(utilityOptionName,
					utilityOptionNameValueMapEntry.getValue(), aclElementTypeResolverMap);

			List<String> invalidElementList = aclOptionValueResolverDTO.getInvalidElementList();

			if (invalidElementList.size() > 0) {
				aclNameInvalidElementListMap.put(utilityOptionName, invalidElementList);
			}

			// An ACL is recorded even when some of its elements were invalid, but in that case the
			// exception thrown below discards the whole map.
			aclNameCBDBaseFileNameListMap.put(utilityOptionName, aclOptionValueResolverDTO.getCbdBaseFileNameList());
		}

		if (aclNameInvalidElementListMap.size() > 0) {
			manageTDXMLConfigurationErrorForInvalidACLElements(aclNameInvalidElementListMap);
		}

		return aclNameCBDBaseFileNameListMap;
	}

	/**
	 * Logs one SEVERE message per ACL with the target name and its bad elements, then always
	 * throws, so callers never continue past it.
	 */
	private void manageTDXMLConfigurationErrorForInvalidACLElements(
			Map<String, List<String>> aclNameInvalidElementListMap) throws TD5Exception {

		for (Map.Entry<String, List<String>> aclNameInvalidElementListMapEntry : aclNameInvalidElementListMap
				.entrySet()) {
			logger.log(Level.SEVERE, Messages.msg_3709, new Object[] { aclNameInvalidElementListMapEntry.getKey(),
					selectedBuildProperties.getTargetName(), aclNameInvalidElementListMapEntry.getValue() });
		}

		throw new TD5Exception(Messages.msg_2446);
	}

	/**
	 * Splits on commas, trims each piece and skips empty ones; for example "a.cbd, ,COMP1" yields
	 * the elements "a.cbd" and "COMP1". Valid elements contribute their CBD base names in order,
	 * duplicates included.
	 */
	private ACLOptionValueResolverDTO resolveACLUtilityOptionValue(String utilityOptionName, String utilityOptionValue,
																   Map<String, ACLElementTypeResolver> aclElementTypeResolverMap) {

		List<String> invalidElementList = new ArrayList<>();
		List<String> cbdBaseFileNameList = new ArrayList<>();

		for (String aclElement : utilityOptionValue.split(",")) {
			aclElement = aclElement.trim();
			if (aclElement.length() > 0) {
				ACLElementTypeResolver aclElementTypeResolver = ACLCreatorUtility.getACLElementTypeResolver(aclElement,
						aclElementTypeResolverMap);

				if (aclElementTypeResolver.isValidACLElementType(aclElement)) {
					cbdBaseFileNameList.addAll(aclElementTypeResolver.getCBDBaseFileNameListMap(aclElement));
				} else {
					invalidElementList.add(aclElement);
				}
			}
		}

		ACLOptionValueResolverDTO aclOptionValueResolverDTO = new ACLOptionValueResolverDTO();
		aclOptionValueResolverDTO.setInvalidElementList(invalidElementList);
		aclOptionValueResolverDTO.setCbdBaseFileNameList(cbdBaseFileNameList);
		return aclOptionValueResolverDTO;
	}

	/**
	 * Compares each ACL name case-insensitively against the existing library files and logs each
	 * clash with the CBD file that owns the existing library, formed by appending ".cbd" to its
	 * base name.
	 */
	private void validateACLList(Set<String> aclLibrarySet) throws TD5Exception {
		Map<String, String> aclLibraryNameCBDBaseFileNameErrorMap = new HashMap<>();

		for (String aclLibraryName : aclLibrarySet) {
			String aclLibraryNameLC = aclLibraryName.toLowerCase();
			if (existingLibraryFilesMap.containsKey(aclLibraryNameLC)) {
				aclLibraryNameCBDBaseFileNameErrorMap.put(aclLibraryName,
						existingLibraryFilesMap.get(aclLibraryNameLC).getCBDBaseFileName());
			}
		}

		if (aclLibraryNameCBDBaseFileNameErrorMap.isEmpty() == false) {

			for (Map.Entry<String, String> aclLibraryNameCBDBaseFileNameErrorMapEntry : aclLibraryNameCBDBaseFileNameErrorMap
					.entrySet()) {
				logger.log(Level.SEVERE, Messages.msg_3710, new Object[] { aclLibraryNameCBDBaseFileNameErrorMapEntry
						.getKey(), aclLibraryNameCBDBaseFileNameErrorMapEntry.getValue() + ".cbd" });
			}

			throw new TD5Exception(Messages.msg_2446);
		}
	}

	/**
	 * Groups generated library file names by the CBD base name of their composite info; for
	 * example, two files f1 and f2 from base "core" give "core" -> [f1, f2].
	 */
	private Map<String, List<String>> getLibraryFileNameListForCBDBaseFileName() {

		Map<String, List<String>> cbdBaseFileNamelibraryFileNameListMap = new HashMap<>();

		if (generatedLibraryFileCompositeFileInfoMap != null) {

			for (CompositeFileInfo compositeFileInfo : generatedLibraryFileCompositeFileInfoMap.values()) {
				String cbdBaseFileName = compositeFileInfo.getCBDBaseFileName();

				if (cbdBaseFileNamelibraryFileNameListMap.containsKey(cbdBaseFileName)) {
					cbdBaseFileNamelibraryFileNameListMap.get(cbdBaseFileName).add(compositeFileInfo.getFileName());
				} else {
					List<String> libraryFileNameList = new ArrayList<>();
					libraryFileNameList.add(compositeFileInfo.getFileName());
					cbdBaseFileNamelibraryFileNameListMap.put(cbdBaseFileName, libraryFileNameList);
				}
			}
		}

		return cbdBaseFileNamelibraryFileNameListMap;
	}

	/**
	 * For each ACL, the database result is extended in place with the generated library files
	 * whose CBD base name belongs to that ACL.
	 */
	private Map<String, String> getACLFileContents(Map<String, List<String>> aclNameCBDBaseFileNameListMap) {
		Map<String, String> aclNameACLSourceFileListStringMap = new HashMap<>();

		Map<String, List<String>> cbdBaseFileNamelibraryFileNameListMap = getLibraryFileNameListForCBDBaseFileName();

		for (Map.Entry<String, List<String>> aclNameCBDBaseFileNameListMapEntry : aclNameCBDBaseFileNameListMap
				.entrySet()) {
			List<String> cbdBaseFileNameList = aclNameCBDBaseFileNameListMapEntry.getValue();
			String cbdBaseFileNameListItemforDBQuery = getCBDBaseFileNameListItemforDBQuery(cbdBaseFileNameList);

			List<String> aclSourceFileList = DataAccessManager.getInstance()
					.getACLSourceFileListForCBDBaseFileName(dbPath, cbdBaseFileNameListItemforDBQuery);

			for (String cbdBaseFileName : cbdBaseFileNameList) {
				if (cbdBaseFileNamelibraryFileNameListMap.containsKey(cbdBaseFileName)) {
					aclSourceFileList.addAll(cbdBaseFileNamelibraryFileNameListMap.get(cbdBaseFileName));
				}
			}

			// List.toString gives "[x.o, y.o]"; dropping the first and last characters leaves
			// "x.o, y.o", and an empty list becomes an empty string.
			String aclSourceFileListString = aclSourceFileList.toString();

			aclNameACLSourceFileListStringMap.put(aclNameCBDBaseFileNameListMapEntry.getKey(),
					aclSourceFileListString.substring(1, aclSourceFileListString.length() - 1));
		}

		return aclNameACLSourceFileListStringMap;
	}

	/**
	 * Builds a quoted, comma-separated list for the database query; for example, [a, b] gives
	 * "'a','b'". A null name is appended as the text null, giving 'null'.
	 */
	private String getCBDBaseFileNameListItemforDBQuery(List<String> cbdBaseFileNameList) {

		StringBuilder sb = new StringBuilder();

		for (Iterator<String> cbdBaseFileNameListIterator = cbdBaseFileNameList.iterator(); cbdBaseFileNameListIterator
				.hasNext();) {
			String cbdBaseFileName = cbdBaseFileNameListIterator.next();

			// Quotes inside the name are doubled so the SQL string literal stays intact
			sb.append("'");
			sb.append(cbdBaseFileName == null ? null : cbdBaseFileName.replace("'", "''"));
			sb.append("'");

			// The separator is added only when another name follows, so there is no trailing
			// comma.
			if (cbdBaseFileNameListIterator.hasNext()) {
				sb.append(",");
			}
		}

		return sb.toString();
	}

	private Map<String, FileProperties> getLibraryFilePropertiesMap(
			Map<String, String> aclNameACLSourceFileListStringMap) {

		Map<String, FileProperties> aclFileNameFilePropertiesMap = new HashMap<>();

		for (Map.Entry<String, String> aclNameACLSourceFileListStringMapEntry : aclNameACLSourceFileListStringMap
				.entrySet()) {

			String aclFileName = aclNameACLSourceFileListStringMapEntry.getKey();
			FileProperties fileProp = new FileProperties();
			fileProp.setFileName(aclFileName);
			// The path is the fixed placeholder "-"; the source file list travels in the process
			// option.
			fileProp.setFilePath(Paths.get("-"));
			fileProp.setProcessOption(aclNameACLSourceFileListStringMapEntry.getValue());
			aclFileNameFilePropertiesMap.put(aclFileName, fileProp);
		}

		return aclFileNameFilePropertiesMap;
	}
}
