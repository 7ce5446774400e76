/*
 * Builds the target's composite data for one build in a fixed sequence driven by
 * handleTDCLFilesForTarget. First, TDCL files are generated for every CBD file in parallel, and
 * the project's composite-list files are copied into a "_hierarchical" output folder. The target
 * content description is then preprocessed and parsed into a flat map from composite-list paths to
 * their CompositeListInfoDTO entries, which is checked for duplicates and re-keyed by file name.
 * CBD composite info, list-to-CBD mappings and tool mappings go to the target database. A second
 * parallel pass then resolves each enabled list's CBD content into file, variant and attribute
 * rows and two log files. Every step reads the build properties, output folder and environment
 * variables fixed in the constructor, and each step consumes the maps produced by the step before
 * it.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.composite.ResolveCompositeCallable;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.common.targetcomposite.dto.CompositeListInfoDTO;
import com.velrarix.td5.dto.cbd.ProcessDefinition;
import com.velrarix.td5.dto.composite.CBDCompositeInfo;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.composite.ResolvedCBDInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.CBDVariantBean;
import com.velrarix.td5.dto.db.CompositeListBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.error.ErrorInfo;
import com.velrarix.td5.environment.ProjectEnvironmentVariableManager;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.fileutility.SearchForFilesUsingGlobPattern;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TargetTDCLFilesHandler {
	
	private final TargetDescriptionInfoBean targetDescriptionInfoBean;
	
	private final BuildProperties selectedBuildProperties;
	
	/**
	 * Root for generated and copied TDCL files; relative TDCL paths built below and in the
	 * preprocessed hierarchy are resolved against or prefixed with this "_hierarchical" folder.
	 */
	private final Path tdclFilesBaseOutputFolderForHierarchicalFilesCopy;
	
	/**
	 * Computed once here and handed unchanged to every CBD content worker and to the content
	 * resolver, so all parallel tasks see the same variable set.
	 */
	private final Map<String, String> environmentVarMap;
	
	private final Logger logger;
	
	public TargetTDCLFilesHandler(TargetDescriptionInfoBean targetDescriptionInfoBean,
			BuildProperties selectedBuildProperties) {
		this.targetDescriptionInfoBean = targetDescriptionInfoBean;
		this.selectedBuildProperties = selectedBuildProperties;
		this.logger = selectedBuildProperties.getLogger();
		// "_hierarchical" is a child of the TDCL output folder, so the log files written by this
		// class sit beside it, not inside it.
		this.tdclFilesBaseOutputFolderForHierarchicalFilesCopy = Paths.get(TargetCompositeUtilities.getTDCLFilesOutputFolderPathName(selectedBuildProperties), "_hierarchical");
		this.environmentVarMap = ProjectEnvironmentVariableManager.getProjectEnvironmentVariableManager().getSystemPlusProjectEnvironmentVariable(selectedBuildProperties, null);
	}
	
	/**
	 * The order matters: each call consumes what the previous one returned, so steps cannot be
	 * reordered or skipped without breaking the later lookups.
	 */
	public void handleTDCLFilesForTarget() throws TD5Exception {
		
		// create tdcl files for all cbd files
		Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap = createTDCLFilesForAllCBDFiles();
		
		// copies all project composite list files
		List<Path> projectTDCLFilesRelativePathList = copyAllProjectCompositeList();
		
		// resolve mapping of composite list to cbd file
		Map<String, List<CompositeListInfoDTO>> compositeListPathNameCompositeListInfoDTOListMap = resolveTargetTDCLContent(cbdFilesTDCLInfoMap, projectTDCLFilesRelativePathList);
		
		// The validated map is re-keyed to bare file names, but the CBD lookup on the next line
		// still receives the original map because it needs the full relative paths to choose
		// between same-named CBD TDCL files.
		Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap = getValidCompositeListHierarchyInfoMap(compositeListPathNameCompositeListInfoDTOListMap);
		
		Map<String, CBDCompositeInfo> cbdCompositeInfoMap = resolveCBDCompositeInfoForTargetCBDFiles(compositeListPathNameCompositeListInfoDTOListMap, cbdFilesTDCLInfoMap);
		
		// update target related tables in db.
		updateTargetDBTablesForCBDTDCL(cbdCompositeInfoMap, compositeListHierarchyInfoMap);
		
		// resolve target cbd file content
		resolveTargetCBDFilesContent(compositeListHierarchyInfoMap, cbdCompositeInfoMap);
		
	}
	
	/**
	 * Runs the second parallel pass over the enabled composite lists, then applies build-type
	 * changes before any DB insert or log write, so the stored and logged process options already
	 * carry the debug suffix.
	 */
	public void resolveTargetCBDFilesContent(Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap,
			Map<String, CBDCompositeInfo> cbdCompositeInfoMap) {
				
		logger.log(Level.INFO, Messages.msg_2411);
		
		// The pool size comes from Utility.getOptimumNumOfThreads, and the pool is shared by every
		// CBD content task submitted below.
		ExecutorService executorService = Executors.newFixedThreadPool(Utility.getOptimumNumOfThreads());
		
		// resolve all cbd files of the enabled composite lists in parallel.
		List<Future<ResolvedCBDInfo>> futures;
		// TD5Exception is thrown from methods here that declare no checked exception, so it is
		// unchecked and is caught by this RuntimeException clause. The pool is stopped before the
		// exception is rethrown, so already submitted tasks do not keep running.
		try {
			futures = parallelizeCBDContentResolution(executorService,
					compositeListHierarchyInfoMap, cbdCompositeInfoMap);
		} catch (RuntimeException e) {
			executorService.shutdownNow();
			throw e;
		}
		
		// collect the resolved cbd content: files with their placement, process options, variants and cbd attributes.
		CBDContentInfoResolver cbdContentInfoResolver = new CBDContentInfoResolver(selectedBuildProperties, futures, environmentVarMap);
		// Reading the futures happens inside the resolver; the map and bean lists it returns feed
		// every DB write and the log below.
		CBDContentResolverInfo cbdContentResolverInfo = cbdContentInfoResolver.handleCompositeFileInfoListFutureObjects();
		
		// performs configuration modification like adding _DEBUG to CCOMP process if build type is debug.
		performConfigurationModificationsBasedOnBuildType(cbdContentResolverInfo); 
		
		// update DB table for variants 
		addVariantsToDB(cbdContentResolverInfo.getCbdVariantBeansList());
		
		// update files resolved with composite names and other information to db table
		populateFileInfoToDB(cbdContentResolverInfo);
		
		// update cbd attribute info.
		populateCBDAttributeInfoToDB(cbdContentResolverInfo);
		
		// Runs after all DB inserts, so the log reflects the same (possibly debug-modified)
		// process options that were stored.
		logFileProcessOptions(cbdContentResolverInfo);

		logger.log(Level.INFO, Messages.msg_2412);
		
	}
	
	/**
	 * Variants are stored under the target DB name and project path taken from the build
	 * properties.
	 */
	private void addVariantsToDB(List<CBDVariantBean> cbdVariantBeansList) {
		DataAccessManager.getInstance().insertCBDVariants(cbdVariantBeansList, selectedBuildProperties.getTargetDBName(),
				selectedBuildProperties.getProjectPath());
	}
	
	/**
	 * The map values are copied into a new list, so the DB call gets one entry per resolved file
	 * path.
	 */
	private void populateFileInfoToDB(CBDContentResolverInfo cbdContentResolverInfo) throws TD5Exception {
		DataAccessManager.getInstance().insertFileTable(new ArrayList<CompositeFileInfo>(cbdContentResolverInfo.getFilePathNameCompositeFileInfoMap().values()),
				selectedBuildProperties.getTargetDBName(), selectedBuildProperties.getProjectPath());
	}
	
	/**
	 * Writes files_processes.log in the TDCL output folder: a starred block per resolved file with
	 * a 1-based counter, its path and disabled flag, then name, option and disabled flag for each
	 * process. Example: the first file prints "1. Project File = [dir<separator>name].". Files
	 * with a null or empty process set get only the path and disabled lines.
	 */
	private void logFileProcessOptions(CBDContentResolverInfo cbdContentResolverInfo) throws TD5Exception {
		long fileCount = 0;
		logger.log(Level.INFO, Messages.msg_2409);

		String fileProcessesLogFilePathName = Paths.get(TargetCompositeUtilities.getTDCLFilesOutputFolderPathName(selectedBuildProperties), "files_processes.log").toString();
		File outFile = new File(fileProcessesLogFilePathName);
		
		// The PrintWriter constructor can throw FileNotFoundException, an IOException, which is
		// rewrapped as TD5Exception below; try-with-resources closes the file on every path.
		try (PrintWriter fileProcessesLogFileWriter = new PrintWriter(outFile);) {
			
			for (CompositeFileInfo compositeFileInfo : new ArrayList<CompositeFileInfo>(cbdContentResolverInfo.getFilePathNameCompositeFileInfoMap().values())) {
				fileProcessesLogFileWriter.println("*****************************************************************************");
				fileProcessesLogFileWriter.println((++fileCount) + ". Project File = [" + compositeFileInfo.getFilePath() + Utility.getPathSeparator() + compositeFileInfo.getFileName() + "].");
				fileProcessesLogFileWriter.println("Is File Disabled = [" + compositeFileInfo.isDisabled() + "]");
				Set<ProcessDefinition> processDefinitionsSet = compositeFileInfo.getProcessDefinitionsSet();
				if (processDefinitionsSet != null && processDefinitionsSet.size() > 0)
					for (ProcessDefinition processDefinition : processDefinitionsSet) {
						fileProcessesLogFileWriter.println("Process Name = [" + processDefinition.getProcessName() + "]");
						fileProcessesLogFileWriter.println("Process Option = [" + processDefinition.getProcessOption() + "]"); 
						fileProcessesLogFileWriter.println("Is Disabled = [" + processDefinition.isIsDisabled() + "]");
					}
				fileProcessesLogFileWriter.println("*****************************************************************************");
			}	
		} catch (IOException e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while creating log file for files and processes."), e);
		}
		
		logger.log(Level.INFO, Messages.msg_2410);
	}
	
	private void populateCBDAttributeInfoToDB(CBDContentResolverInfo cbdContentResolverInfo) throws TD5Exception {
		DataAccessManager.getInstance().insertCBDAttributTable(cbdContentResolverInfo.getCbdAttributeInfoBeanList(), selectedBuildProperties.getTargetDBName());
	}
	
	/**
	 * Changes process definitions in place, so every later reader of the same CompositeFileInfo
	 * objects sees the new option. Nothing is done unless Utility.isDebugBuild accepts the build
	 * type.
	 */
	public void performConfigurationModificationsBasedOnBuildType(CBDContentResolverInfo cbdContentInfoResolver) {
		String buildType = selectedBuildProperties.getBuildType();
		if (!Utility.isDebugBuild(buildType)) 
			return;
		
		// Add _DEBUG suffix to CCOMP and ASSEMBLE process if its debug build.
		String[] debugCompatibleProcesses = new String []{ "CCOMP", "ASSEMBLE" };
		Map<String, CompositeFileInfo> fileAndCompositeInformation = cbdContentInfoResolver.getFilePathNameCompositeFileInfoMap();
		for (Map.Entry<String, CompositeFileInfo> entry : fileAndCompositeInformation.entrySet()) {
			CompositeFileInfo cbdInfo = entry.getValue();
			for (ProcessDefinition processDefinition : cbdInfo.getProcessDefinitionsSet()) {
				String processDefinitionName = processDefinition.getProcessName();
				String processDefinitionOption = processDefinition.getProcessOption();
				// Process names are matched case-insensitively, so "ccomp" and "Assemble" also
				// qualify.
				boolean isDebugProcessCompatible = Arrays.stream(debugCompatibleProcesses)
					.anyMatch(processDefinitionName::equalsIgnoreCase);
				
				// The contains check makes the change idempotent. Example: option "O2" becomes
				// "O2_DEBUG", while "O2_DEBUG" or "X_DEBUG_Y" are left as they are.
				if (isDebugProcessCompatible && !processDefinitionOption.contains("_DEBUG")) {
					processDefinition.setProcessOption(processDefinitionOption + "_DEBUG");
				}
			}
		}
	}
	
	/**
	 * Submits one ResolveCompositeCallable per non-null DTO of each enabled composite list present
	 * in the hierarchy map. The project search and compiler-tool map are built once and shared by
	 * all tasks.
	 */
	private List<Future<ResolvedCBDInfo>> parallelizeCBDContentResolution(ExecutorService executorService, 
			Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap, Map<String, CBDCompositeInfo> cbdCompositeInfoMap) {
		
		List<Future<ResolvedCBDInfo>> futures = new ArrayList<Future<ResolvedCBDInfo>>();
		Map<String, String> cbdCompositeCompilerToolUniqueIDMap = TargetCompositeUtilities.getCompositeCompilerToolMappingInfo(selectedBuildProperties.getTargetDBName());
		
		// The full project file list is gathered before the loop, so a search failure or an empty
		// project aborts before any task is submitted.
		SearchForFilesUsingGlobPattern searchForProjectFilesResult = performDetailedProjectSearchForFiles();
		List<String> projectFilesList = searchForProjectFilesResult.getFileList();
		Map<String, List<String>> projectFileNameFilePathNameListMap = searchForProjectFilesResult.getFileNameFilePathNameListMap();
		
		for (CompositeListBean compositeListBean : targetDescriptionInfoBean.getCompositeListBeans()) {
			if (!compositeListBean.isDisabled()) {
				// Only the file name of the trimmed list name is used, matching the re-keyed
				// hierarchy map. Example: " lists/app.tdcl" becomes "app.tdcl".
				String targetContentCompositeListName = Paths.get(compositeListBean.getCompositeListName().trim()).getFileName().toString();
				// Enabled lists missing from the map are skipped silently here;
				// validateContentDescriptionTDCLHierarchyMap has already reported them as errors.
				if (compositeListHierarchyInfoMap.containsKey(targetContentCompositeListName)) {
					List<CompositeListInfoDTO> targetContentCompositeListInfoDTOList = compositeListHierarchyInfoMap.get(targetContentCompositeListName);
					for (CompositeListInfoDTO compositeListInfoDTO : targetContentCompositeListInfoDTOList) {
						if (compositeListInfoDTO == null)
							continue;
						
						String cbdBaseFileName = compositeListInfoDTO.getCBDBaseFileName();
						// Throws if the CBD base name has no composite info, which stops
						// submission midway; the caller's RuntimeException handler then stops the
						// pool.
						CBDCompositeInfo cbdCompositeInfo = getValidCBDCompositeInfoForCBDBaseFileName(cbdCompositeInfoMap, cbdBaseFileName);
						String compilerToolID = getValidCompilerToolIDForCBDBaseFileName(cbdCompositeCompilerToolUniqueIDMap, cbdBaseFileName);
						Callable<ResolvedCBDInfo> resolveCompositeCallableWorker = 
								new ResolveCompositeCallable(selectedBuildProperties.getProjectPath(), targetContentCompositeListName, 
										cbdCompositeInfo, compositeListInfoDTO.getEnabledVariantList(), projectFilesList, projectFileNameFilePathNameListMap, compilerToolID, environmentVarMap);
						futures.add(executorService.submit(resolveCompositeCallableWorker));	
					}
				}
			}
		}
		// Called only after every task has been submitted; the returned futures are read later by
		// CBDContentInfoResolver.
		TargetCompositeUtilities.handleExecutorServiceShutdown(executorService);
		return futures;
	}
	
	/**
	 * A CBD with no compiler-tool mapping gets an empty string instead of null, so the worker
	 * always receives a non-null ID.
	 */
	private String getValidCompilerToolIDForCBDBaseFileName(Map<String, String> cbdCompositeCompilerToolUniqueIDMap, 
			String cbdBaseFileName) {
		if (cbdCompositeCompilerToolUniqueIDMap.containsKey(cbdBaseFileName))
			return cbdCompositeCompilerToolUniqueIDMap.get(cbdBaseFileName);
		return "";
	}
	
	/**
	 * "glob:**" matches every path at any depth under the project folder. An empty result is an
	 * error, because later CBD resolution needs the project files.
	 */
	private SearchForFilesUsingGlobPattern performDetailedProjectSearchForFiles() throws TD5Exception {
		
		// get all the files present in the project folder.
		try {
			SearchForFilesUsingGlobPattern searchForProjectFilesResult = FileManager.searchForFilesUsingGlobPatternDetailed(
					selectedBuildProperties.getProjectPath(), "glob:**");
			
			if (searchForProjectFilesResult.getFileList().size() < 1)
				throw new TD5Exception(Messages.msg_2431, new Object[] { selectedBuildProperties.getProjectPath() });
			
			return searchForProjectFilesResult;	
		} catch (NullPointerException | IOException e) {
			throw new TD5Exception(Messages.msg_2473, ExceptionUtilities.getExceptionParams(e), e);
		}
		
	}
	
	/**
	 * Returns the info for the exact base name, or throws msg_2443 naming it; the lookup is
	 * case-sensitive because it uses the map key directly.
	 */
	private CBDCompositeInfo getValidCBDCompositeInfoForCBDBaseFileName(Map<String, CBDCompositeInfo> cbdCompositeInfoMap,
			String cbdBaseFileName) throws TD5Exception {
		if (cbdCompositeInfoMap.containsKey(cbdBaseFileName))
			return cbdCompositeInfoMap.get(cbdBaseFileName);	
		throw new TD5Exception(Messages.msg_2443, new Object[] { cbdBaseFileName });
	}
	
	/**
	 * Writes three tables in sequence: the composite-list-to-CBD mapping, the CBD composite info,
	 * and the tool-to-composite mapping.
	 */
	public void updateTargetDBTablesForCBDTDCL(Map<String, CBDCompositeInfo> cbdCompositeInfoMap,
			Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap) throws TD5Exception {
	
		Map<String, String> compositeListCBDContentInfoMap = resolveCompositeListHierarchyInfoMap(compositeListHierarchyInfoMap);
		
		// update composite list cbd mapping info in DB
		populateCompositeListCBDMappingInfoDBTable(compositeListCBDContentInfoMap);
		
		// update composite names to composite table in DB
		populateCBDFileInfoToDB(cbdCompositeInfoMap);
		
		// update tool - composite mapping info to db
		populateToolCompositeMappingTable();
	
	}
	
	/**
	 * Joins each list's CBD base names with commas in list order, skipping null DTOs. Example:
	 * DTOs [a, null, b] give "a,b", and an empty list gives "". The length check keeps a leading
	 * comma from appearing.
	 */
	private Map<String, String> resolveCompositeListHierarchyInfoMap(
			Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap) {
		Map<String, String> compositeListCBDContentInfoMap = new HashMap<String, String>();
		for (Map.Entry<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMapEntry : compositeListHierarchyInfoMap.entrySet()) {
			StringBuilder cbdTDCLFileNameBuilder = new StringBuilder();
			Iterator<CompositeListInfoDTO> iterator = compositeListHierarchyInfoMapEntry.getValue().iterator();
			while (iterator.hasNext()) {
				CompositeListInfoDTO compositeListInfoDTO = iterator.next();
				if (compositeListInfoDTO == null) 
					continue;
				if (cbdTDCLFileNameBuilder.length() > 0)
					cbdTDCLFileNameBuilder.append(",");
				cbdTDCLFileNameBuilder.append(compositeListInfoDTO.getCBDBaseFileName());
			}
			compositeListCBDContentInfoMap.put(compositeListHierarchyInfoMapEntry.getKey(), cbdTDCLFileNameBuilder.toString());
		}
		return compositeListCBDContentInfoMap;
	}

	private void populateCompositeListCBDMappingInfoDBTable(Map<String, String> compositeListCBDContentInfoMap) throws TD5Exception {
		DataAccessManager.getInstance().insertCompositeListCBDMappingInfoTable(compositeListCBDContentInfoMap, selectedBuildProperties.getTargetDBName());
	}

	private void populateCBDFileInfoToDB(Map<String, CBDCompositeInfo> cbdCompositeInfoMap) throws TD5Exception {
		DataAccessManager.getInstance().insertCBDFileInfoTable(new ArrayList<CBDCompositeInfo>(cbdCompositeInfoMap.values()),
				selectedBuildProperties.getTargetDBName(), selectedBuildProperties.getProjectPath());
	}
	
	/**
	 * Only tools with a target id above zero are mapped. Each unique tool ID maps to the key set
	 * of its CBD composite map, and a repeated ID replaces the earlier set.
	 */
	private void populateToolCompositeMappingTable() {
		Map<String, Set<String>> uniqueToolIDCompositeListSetMap = new HashMap<String, Set<String>>();
		List<ToolBean> listOfTools = DataAccessManager.getInstance().getTargetEnabledToolList(selectedBuildProperties.getTargetDBName());
		for (ToolBean toolBean : listOfTools) {
			if (toolBean.getTargetId() > 0) {
				String uniqueToolID = toolBean.getUniqueToolId();
				Map<String,String> cbdCompositeUniqueToolIDMap = TargetCompositeUtilities.getCBDCompositeUniqueToolIDMap(selectedBuildProperties.getTargetDBName(),
						uniqueToolID, toolBean.getToolContent());
				uniqueToolIDCompositeListSetMap.put(uniqueToolID, cbdCompositeUniqueToolIDMap.keySet());
			}		
		}	
		DataAccessManager.getInstance().insertUniqueToolIDCompositeListBaseFileNameMappingTable(uniqueToolIDCompositeListSetMap, selectedBuildProperties.getTargetDBName());
	}

	/**
	 * The first loop groups generated CBD TDCL files by lower-cased file name, because the same
	 * name can occur under different relative folders. The second loop resolves each "_cbd.tdcl"
	 * entry of the hierarchy to one of them. Other list names are ignored. The result is keyed by
	 * CBD base file name, so a later match with the same base name overwrites an earlier one.
	 */
	public Map<String, CBDCompositeInfo> resolveCBDCompositeInfoForTargetCBDFiles(Map<String, List<CompositeListInfoDTO>> compositeListRelativeHierarchyInfoMap,
			Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap) {
		Map<String, Map<Path, TDCLCBDCompositeInfo>> tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap = new HashMap<String, Map<Path, TDCLCBDCompositeInfo>>();
		
		for (Map.Entry<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMapEntry : cbdFilesTDCLInfoMap.entrySet()) {
			Path tdclRelativeFileNamePath = cbdFilesTDCLInfoMapEntry.getKey();
			String tdclFileName = tdclRelativeFileNamePath.getFileName().toString().toLowerCase();
			if (tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap.containsKey(tdclFileName)) {
				tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap.get(tdclFileName).put(tdclRelativeFileNamePath, cbdFilesTDCLInfoMapEntry.getValue());
			} else {
				Map<Path, TDCLCBDCompositeInfo> fileNameRelativePathTDCLCBDCompositeInfoMap = new HashMap<Path, TDCLCBDCompositeInfo>();
				fileNameRelativePathTDCLCBDCompositeInfoMap.put(tdclRelativeFileNamePath, cbdFilesTDCLInfoMapEntry.getValue());
				tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap.put(tdclFileName, fileNameRelativePathTDCLCBDCompositeInfoMap);
			}
		}
		
		Map<String, CBDCompositeInfo> cbdCompositeInfoMap = new HashMap<String, CBDCompositeInfo>();
		for (String compositeListRelativePathName : compositeListRelativeHierarchyInfoMap.keySet()) {
			Path compositeListRelativeNamePath = Paths.get(compositeListRelativePathName);
			// Lower-casing both sides makes the "_cbd.tdcl" suffix test and the name lookup
			// case-insensitive.
			String tdclFileName = compositeListRelativeNamePath.getFileName().toString().toLowerCase();
			if (tdclFileName.endsWith("_cbd.tdcl")) { 
				if (tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap.containsKey(tdclFileName)) {
					Map<Path, TDCLCBDCompositeInfo> fileNameRelativePathCBDCompositeInfoMap = tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap.get(tdclFileName);
					// With a single candidate, its folder is not checked against the hierarchy
					// path.
					if (fileNameRelativePathCBDCompositeInfoMap.size() == 1) {
						TDCLCBDCompositeInfo tdclCBDCompositeInfo = fileNameRelativePathCBDCompositeInfoMap.values().iterator().next();
						cbdCompositeInfoMap.put(tdclCBDCompositeInfo.getCbdBaseFileName(), tdclCBDCompositeInfo.getCbdCompositeInfo());
					} else { // if multiple cbd with same name is found, then match with hierarchical path to resolve which cbd to use.
						TDCLCBDCompositeInfo tdclCBDCompositeInfo = getValidTDCLCBDCompositeInfoForHierarchicalTDCLInclude(compositeListRelativeNamePath, fileNameRelativePathCBDCompositeInfoMap);
						cbdCompositeInfoMap.put(tdclCBDCompositeInfo.getCbdBaseFileName(), tdclCBDCompositeInfo.getCbdCompositeInfo());
					}
				} else {
					// A CBD TDCL named in the hierarchy but never generated aborts the whole
					// resolution with msg_2471.
					throw new TD5Exception(Messages.msg_2471, new Object []{ compositeListRelativePathName });
				}
			}
		}
		return cbdCompositeInfoMap;
	}

	/**
	 * Picks the candidate whose relative path, prefixed with "_hierarchical", equals the hierarchy
	 * path. Example: key a/x_cbd.tdcl matches _hierarchical/a/x_cbd.tdcl but not
	 * _hierarchical/b/x_cbd.tdcl. Throws msg_2471 when no candidate matches.
	 */
	private TDCLCBDCompositeInfo getValidTDCLCBDCompositeInfoForHierarchicalTDCLInclude(Path compositeListRelativeNamePath,
			Map<Path, TDCLCBDCompositeInfo> fileNameRelativePathCBDCompositeInfoMap) {
		
		for (Map.Entry<Path, TDCLCBDCompositeInfo> fileNameRelativePathCBDCompositeInfoMapEntry : fileNameRelativePathCBDCompositeInfoMap.entrySet()) {
			if (Paths.get("_hierarchical").resolve(fileNameRelativePathCBDCompositeInfoMapEntry.getKey()).equals(compositeListRelativeNamePath))
				return fileNameRelativePathCBDCompositeInfoMapEntry.getValue();
		}
		
		throw new TD5Exception(Messages.msg_2471, new Object []{ compositeListRelativeNamePath });
		
	}

	/**
	 * Runs the first parallel pass and returns the generated CBD TDCL info keyed by relative TDCL
	 * path, holding only composite and target CBDs.
	 */
	private Map<Path, TDCLCBDCompositeInfo> createTDCLFilesForAllCBDFiles() throws TD5Exception {
		
		logger.log(Level.INFO, Messages.msg_2401);
		
		ExecutorService executorService = Executors.newFixedThreadPool(Utility.getOptimumNumOfThreads());
		
		// create tdcl file for all cbd files
		List<Future<TDCLCBDCompositeInfo>> futures = parallelizeCBDTDCLResolution(executorService);
		
		// get cbd composite info for all composite and target cbd files
		Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap = handleCBDCompositeInfoFutureObjects(futures);

		logger.log(Level.INFO, Messages.msg_2402);
		
		return cbdFilesTDCLInfoMap;
		
	}

	/**
	 * One TargetCompositeCallable per configured CBD file, each writing under the "_hierarchical"
	 * folder; the pool is handed to the shutdown helper after the last submit.
	 */
	private List<Future<TDCLCBDCompositeInfo>> parallelizeCBDTDCLResolution(ExecutorService executorService) {
		List<Future<TDCLCBDCompositeInfo>> futures = new ArrayList<Future<TDCLCBDCompositeInfo>>();
		List<String> cbdFilesList = selectedBuildProperties.getConfigurationFilesManager().getCbdFilesList();
		for (String cbdFilePathName : cbdFilesList) {			
			Callable<TDCLCBDCompositeInfo> targetCompositeCallableWorker = 
					new TargetCompositeCallable(selectedBuildProperties.getProjectPath(), cbdFilePathName, tdclFilesBaseOutputFolderForHierarchicalFilesCopy);
			futures.add(executorService.submit(targetCompositeCallableWorker));	
		}
		TargetCompositeUtilities.handleExecutorServiceShutdown(executorService);
		return futures;
	}

	/**
	 * Reads futures in submission order, blocking on each, so the LinkedHashMap keeps CBD
	 * file-list order. Null futures, null results and results without composite info are skipped.
	 * The first failure or wrong-type CBD aborts the whole pass.
	 */
	private Map<Path, TDCLCBDCompositeInfo> handleCBDCompositeInfoFutureObjects(List<Future<TDCLCBDCompositeInfo>> futures) throws TD5Exception {
		Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap = new LinkedHashMap<Path, TDCLCBDCompositeInfo>();
		for (Future<TDCLCBDCompositeInfo> future : futures) {
			try {
				if (future == null)
					continue;
				
				TDCLCBDCompositeInfo tdclCBDCompositeInfo = future.get();
				if (tdclCBDCompositeInfo == null)
					continue;
				
				CBDCompositeInfo cbdCompositeInfo = tdclCBDCompositeInfo.getCbdCompositeInfo();
				
				if (cbdCompositeInfo != null && isTargetOrCompositeTypeCBD(cbdCompositeInfo)) {
					cbdFilesTDCLInfoMap.put(tdclCBDCompositeInfo.getTDCLRelativeFileNamePath(), tdclCBDCompositeInfo);	
				}
			} catch (InterruptedException | ExecutionException e) { 
				// For an ExecutionException the worker's own exception message is reported rather
				// than the wrapper's.
				throw new TD5Exception(Messages.msg_2424, new Object[] { (e.getCause() != null ? e.getCause() : e).getMessage() }, e);
			}
		}
		return cbdFilesTDCLInfoMap;
	}
	
	/**
	 * Never returns false: "composite" or "target" in any case gives true, "platform" throws
	 * msg_2422, and any other type throws msg_2423 with the type and CBD path.
	 */
	private boolean isTargetOrCompositeTypeCBD(CBDCompositeInfo cbdCompositeInfo) throws TD5Exception {

		String compositeType = cbdCompositeInfo.getCompositeType();
		
		if (compositeType.equalsIgnoreCase("composite")
				|| compositeType.equalsIgnoreCase("target")) {
			return true;
		} else if (compositeType.equalsIgnoreCase("platform")) {
			throw new TD5Exception(Messages.msg_2422, new Object[] { cbdCompositeInfo.getCbdFileAbsolutePathName() });
		} else {
			throw new TD5Exception(Messages.msg_2423, new Object[] { compositeType, cbdCompositeInfo.getCbdFileAbsolutePathName() });
		}
	}

	/**
	 * Copies each configured project TDCL file into the "_hierarchical" folder, keeping its folder
	 * layout relative to the project. The relative paths are returned for the preprocessor.
	 * Example: project /p and file /p/lists/app.tdcl give relative path lists/app.tdcl, copied
	 * into <output>/_hierarchical/lists.
	 */
	private List<Path> copyAllProjectCompositeList() throws TD5Exception {
		List<Path> projectTDCLFilesRelativePathList = new ArrayList<Path>();
		List<String> compositeFilesList = selectedBuildProperties.getConfigurationFilesManager().getTdclFilesList();
		for (String filePathName : compositeFilesList) {
			Path fileNamePath = Paths.get(filePathName);
			// Checked before copying, so a badly named list stops the loop before its file is
			// copied.
			validateProjectCompositeListName(fileNamePath);
			Path tdclRelativeFileNamePath = Paths.get(selectedBuildProperties.getProjectPath()).relativize(fileNamePath);
			String outputDirectory = tdclFilesBaseOutputFolderForHierarchicalFilesCopy.resolve(tdclRelativeFileNamePath).getParent().toString();
			// A false result from the copy aborts with msg_2417, naming both source and
			// destination folder.
			if (!FileManager.copyFile(filePathName, outputDirectory))
				throw new TD5Exception(Messages.msg_2417, new Object[] { filePathName, outputDirectory });
			projectTDCLFilesRelativePathList.add(tdclRelativeFileNamePath);
		}
		return projectTDCLFilesRelativePathList;	
	}

	/**
	 * The test is case-insensitive on the whole path. "_cbd.tdcl" is the suffix that the generated
	 * CBD TDCL names are matched on in resolveCBDCompositeInfoForTargetCBDFiles. A project list
	 * ending in "_cbd.tdcl" or "_target.tdcl" is rejected with msg_2459, naming the suffix found.
	 */
	private void validateProjectCompositeListName(Path fileNamePath) throws TD5Exception {
		String compositeListFileName = fileNamePath.toString().toLowerCase();
		if (compositeListFileName.endsWith("_cbd.tdcl")) {
			throw new TD5Exception(Messages.msg_2459, new Object[] { fileNamePath, "_cbd.tdcl" });
		} else if (compositeListFileName.endsWith("_target.tdcl")) {
			throw new TD5Exception(Messages.msg_2459, new Object[] { fileNamePath, "_target.tdcl" });
		}
	}
	
	/**
	 * Pipeline: write the target content description file, run the GNU preprocessor on it with the
	 * CBD TDCL map and project TDCL list, parse the output into a tree, then flatten the tree into
	 * a map keyed by composite-list relative path.
	 */
	public Map<String, List<CompositeListInfoDTO>> resolveTargetTDCLContent(Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap,
			List<Path> projectTDCLFilesRelativePathList) {
		// create target content description file
		TargetContentDescriptorFileCreator targetContentDescriptorFileCreator = new TargetContentDescriptorFileCreator(targetDescriptionInfoBean, selectedBuildProperties);
		Path targetContentDescriptionFileNamePath = targetContentDescriptorFileCreator.createTargetContentDescriptionFile();
		
		TargetContentDescriptionFileGNUPreProcessExecutor gnuPreProcessExecutor = new TargetContentDescriptionFileGNUPreProcessExecutor(selectedBuildProperties,
				cbdFilesTDCLInfoMap, projectTDCLFilesRelativePathList, targetContentDescriptionFileNamePath);
		Path preprocessOutputFileNamePath = gnuPreProcessExecutor.performGNUPreProcessOfTargetContentDescriptionFile();
		
		GNUCPPCSourceFilePreProParser gnuCPPCSourceFilePreProParser = new GNUCPPCSourceFilePreProParser(preprocessOutputFileNamePath);
		
		TargetTreeNode targetTreeRootNode = gnuCPPCSourceFilePreProParser.parseCSourceFile();
		
		TargetTreeNodeParser targetTreeNodeParser = new TargetTreeNodeParser(selectedBuildProperties, targetTreeRootNode);
		return targetTreeNodeParser.parseTreeNodeToFlat();	
	}

	/**
	 * Rejects any composite-list file name that is reached through more than one relative path,
	 * compared case-insensitively. All such clashes are collected and logged before a single
	 * exception is thrown. Only after that does it re-key by file name, validate CBD uniqueness,
	 * and write tdclhierarchy.log.
	 */
	public Map<String, List<CompositeListInfoDTO>> getValidCompositeListHierarchyInfoMap(Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap) {
		// validate resolved target data 
		Map<String, List<String>> activeCompositeListFileNameFilePathMap = new HashMap<String, List<String>>();
		for (String tdclRelativeFilePathName : compositeListHierarchyInfoMap.keySet()) {
			String tdclFileName = Paths.get(tdclRelativeFilePathName).getFileName().toString().toLowerCase();
			if (activeCompositeListFileNameFilePathMap.containsKey(tdclFileName)) {
				activeCompositeListFileNameFilePathMap.get(tdclFileName).add(tdclRelativeFilePathName);
			} else {
				List<String> tdclFileNamePathList = new ArrayList<String>();
				tdclFileNamePathList.add(tdclRelativeFilePathName);
				activeCompositeListFileNameFilePathMap.put(tdclFileName, tdclFileNamePathList);
			}
		}
		
		List<ErrorInfo> cbdResolveErrorList = new ArrayList<ErrorInfo>();
		for (Map.Entry<String, List<String>> compositeListFileNameFilePathMapEntry : activeCompositeListFileNameFilePathMap.entrySet()) {
			List<String> compositeListFilePathNameList = compositeListFileNameFilePathMapEntry.getValue();
			if (compositeListFilePathNameList.size() > 1) {
				// The message lists the clashing paths in their project-relative form rather than
				// the "_hierarchical" form used in the map.
				List<String> resolvedPathList = resolvePathsToRealRelativePath(compositeListFilePathNameList);
				cbdResolveErrorList.add(new ErrorInfo(Messages.msg_2468, new Object [] { resolvedPathList, compositeListFileNameFilePathMapEntry.getKey() }));
			}
		}
		
		if (cbdResolveErrorList.size() > 0)
			throwTargetResolutionError(cbdResolveErrorList);
		
		// refactor compositeListHierarchyInfoMap's key to just the composite list names.
		Map<String, List<CompositeListInfoDTO>> refactoredCompositeListHierarchyInfoMap = refactorCompositeListHierarchyInfoMapToTDCLName(compositeListHierarchyInfoMap);
		
		cbdResolveErrorList = validateContentDescriptionTDCLHierarchyMap(refactoredCompositeListHierarchyInfoMap);
		if (cbdResolveErrorList.size() > 0)
			throwTargetResolutionError(cbdResolveErrorList);
		
		logTDCLHierarchyToFile(refactoredCompositeListHierarchyInfoMap);
		
		return refactoredCompositeListHierarchyInfoMap;
	}
	
	/**
	 * Rewrites each path with the CBD name the helper derives from the TDCL file name, then drops
	 * the first name element. Example: _hierarchical/a/x_cbd.tdcl becomes a/ followed by the
	 * derived name. Each path must have a parent folder.
	 */
	private List<String> resolvePathsToRealRelativePath(List<String> compositeListFilePathNameList) {
		List<String> resolvedPathList = new ArrayList<String>();
		for (String compositeListFilePathName : compositeListFilePathNameList) {
			Path compositeListFileNamePath = Paths.get(compositeListFilePathName);
			Path realPath = (compositeListFileNamePath.getParent()).resolve(TargetCompositeUtilities.getCBDNameFromTDCLNameForCBDTDCL(compositeListFileNamePath.getFileName().toString()));
			int pathCount = realPath.getNameCount();
			resolvedPathList.add(realPath.subpath(1, pathCount).toString());
		}
		return resolvedPathList;
	}

	/**
	 * Each CBD base name, compared in upper case, may appear only once across all enabled
	 * composite lists. A repeat within one list adds msg_2428, and a repeat across lists adds
	 * msg_2429 naming the first list that claimed it. An enabled list missing from the hierarchy
	 * adds msg_2430.
	 */
	private List<ErrorInfo> validateContentDescriptionTDCLHierarchyMap(
			Map<String, List<CompositeListInfoDTO>> refactoredCompositeListHierarchyInfoMap) throws TD5Exception {
		List<ErrorInfo> cbdResolveErrorList = new ArrayList<ErrorInfo>();
		Map<String, String> compositeNameContentTDCLNameMap = new LinkedHashMap<String, String>();
		for (CompositeListBean compositeListBean : targetDescriptionInfoBean.getCompositeListBeans()) {
			if (!compositeListBean.isDisabled()) {
				String targetContentCompositeListName = Paths.get(compositeListBean.getCompositeListName().trim()).getFileName().toString();
				if (refactoredCompositeListHierarchyInfoMap.containsKey(targetContentCompositeListName)) {
					List<CompositeListInfoDTO> targetContentCompositeListInfoDTOList = refactoredCompositeListHierarchyInfoMap.get(targetContentCompositeListName);
					for (CompositeListInfoDTO compositeListInfoDTO : targetContentCompositeListInfoDTOList) {
						if (compositeListInfoDTO == null)
							continue;
						
						String cbdBaseFileName = compositeListInfoDTO.getCBDBaseFileName().toUpperCase();
						// Example: lists A and B both include "core". A records CORE→A, then B
						// adds msg_2429(CORE, A, B). A third occurrence is still compared with A,
						// the first owner.
						if (compositeNameContentTDCLNameMap.containsKey(cbdBaseFileName)) {
							if (targetContentCompositeListName.equalsIgnoreCase(compositeNameContentTDCLNameMap.get(cbdBaseFileName))) {
								cbdResolveErrorList.add(new ErrorInfo(Messages.msg_2428, new Object[] { cbdBaseFileName, targetContentCompositeListName }));
							} else {
								cbdResolveErrorList.add(new ErrorInfo(Messages.msg_2429, new Object[] { cbdBaseFileName, compositeNameContentTDCLNameMap.get(cbdBaseFileName), targetContentCompositeListName }));
							}
						} else {
							compositeNameContentTDCLNameMap.put(cbdBaseFileName, targetContentCompositeListName);
						}	
					}	
				} else {
					cbdResolveErrorList.add(new ErrorInfo(Messages.msg_2430, new Object[] { targetContentCompositeListName }));
				}
			}
		}
		return cbdResolveErrorList;
	}
	
	/**
	 * Always throws: every collected error is logged at SEVERE with its own parameters first, then
	 * one msg_2446 exception is raised.
	 */
	private void throwTargetResolutionError(List<ErrorInfo> cbdResolveErrorList) throws TD5Exception {
		for (ErrorInfo cbdResolveError : cbdResolveErrorList) {
			logger.log(Level.SEVERE, cbdResolveError.getMessage(), cbdResolveError.getParams());
		}
		throw new TD5Exception(Messages.msg_2446);
	} 
	
	private Map<String, List<CompositeListInfoDTO>> refactorCompositeListHierarchyInfoMapToTDCLName( 
			Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap) {
		// A LinkedHashMap keeps the preprocessor's entry order, so the hierarchy log lists entries
		// in the same order as the source map.
		Map<String, List<CompositeListInfoDTO>> refactoredCompositeListHierarchyInfoMap = new LinkedHashMap<String, List<CompositeListInfoDTO>>();
		for (Map.Entry<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMapEntry : compositeListHierarchyInfoMap.entrySet()) {
			refactoredCompositeListHierarchyInfoMap.put(Paths.get(compositeListHierarchyInfoMapEntry.getKey()).getFileName().toString(), 
					compositeListHierarchyInfoMapEntry.getValue());
		}
		return refactoredCompositeListHierarchyInfoMap;
	}

	/**
	 * Writes tdclhierarchy.log in the TDCL output folder, one starred block per composite list
	 * with each CBD name and its enabled variants. An entry whose list is null gets only its
	 * opening stars and file line. A null map skips the file but still logs both messages.
	 */
	private void logTDCLHierarchyToFile(Map<String, List<CompositeListInfoDTO>> refactoredCompositeListHierarchyInfoMap) throws TD5Exception {
		logger.log(Level.INFO, Messages.msg_2407);
		if (refactoredCompositeListHierarchyInfoMap != null) {
			Path tdclFilesBaseOutputFolder = Paths.get(TargetCompositeUtilities.getTDCLFilesOutputFolderPathName(selectedBuildProperties));
			String tdclHierarchyLogFilePathName = tdclFilesBaseOutputFolder.resolve("tdclhierarchy.log").toString();
			File outFile = new File(tdclHierarchyLogFilePathName);		
			try (PrintWriter tdclHierarchyLogWriter = new PrintWriter(outFile)) {
				for (Map.Entry<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMapEntrySet : refactoredCompositeListHierarchyInfoMap.entrySet()) {
					tdclHierarchyLogWriter.println("*****************************************************************************");
					String tdclFileNameKey = compositeListHierarchyInfoMapEntrySet.getKey(); 
					tdclHierarchyLogWriter.println("TDCL File = [" + tdclFileNameKey + "].");
					List<CompositeListInfoDTO> compositeListInfoDTOList = compositeListHierarchyInfoMapEntrySet.getValue();
					if (compositeListInfoDTOList == null)
						continue;
					for (CompositeListInfoDTO value : compositeListInfoDTOList) {
						if (value == null)
							continue;
						tdclHierarchyLogWriter.println("Composite Name = [" + value.getCBDBaseFileName() + "]");
						tdclHierarchyLogWriter.println("Variant Name = [" + value.getEnabledVariantList().toString() + "]");
					}
					tdclHierarchyLogWriter.println("*****************************************************************************");
				}
			} catch (IOException e) {
				// FileNotFoundException from opening the file is rewrapped with the log file path,
				// so the message shows which file could not be created.
				throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while creating PrintWriter for " + tdclHierarchyLogFilePathName + "."), e);
			}
		}
		logger.log(Level.INFO, Messages.msg_2408);	
	}
	
}
