package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.buildengine.util.CompileProcessUtility;
import com.velrarix.td5.buildengine.util.HardLinkUtility;
import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.CBDAttributeInfoBean;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.UtilityConfigurationBean;
import com.velrarix.td5.dto.db.UtilityOptionBean;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;
import com.velrarix.td5.dto.sconsconfigurator.LocateInfo;
import com.velrarix.td5.environment.ProjectEnvironmentVariableManager;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;

/**
 * Collects every file the compile step needs (sources, headers, object and library files, the
 * MCSAssemblerFileHandler configuration file and locator descriptors), links them below the
 * build-type "bld" directory in one batch, then resolves the include path list and writes
 * include_dirs.txt.
 */
public class HardLinkForCompilationProcessExecutor extends BuildProcessExecutor{
	
	private final String dbPath;
	/**
	 * Joined below the project path when include_dirs.txt is written, so it is used as a path
	 * relative to the project.
	 */
	private final Path hardLinkBaseDirectoryPath; /*Hard-link base directory of the active build type */
	
	private Map<String, Map<String, List<FileProperties>>> compilerSourceFilesPropertiesListMap;
	private List<FileProperties> sourceFilePropertiesList;
	private List<FileProperties> headerFilePropertiesList;
	private List<FileProperties> objLibFilePropertiesList;
	private Set<String> includesSet;
	private String mcsConfigurationFilePathName;
	private LocateInfo locateInfo;
	private final String buildTypeName;
	private final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo;
	
	public HardLinkForCompilationProcessExecutor(ProcessDefinitionBean processDefinitionBean,
			BuildProperties selectedBuildProperties, TargetDescriptionInfoBean activeBuildTargetDescriptionInfo) {
		super(processDefinitionBean, selectedBuildProperties, activeBuildTargetDescriptionInfo);
		
		this.dbPath = selectedBuildProperties.getTargetDBName();
		this.buildTypeName = selectedBuildProperties.getBuildType();
		this.activeBuildTargetDescriptionInfo = activeBuildTargetDescriptionInfo;
		Path targetBuildTypeDirectoryName = Paths.get(CommonBuildEngineUtility.getTargetBuildTypeDirectoryName(selectedBuildProperties));
		this.hardLinkBaseDirectoryPath = CommonBuildEngineUtility.getTargetBuildTypeBuildDirectoryPath(targetBuildTypeDirectoryName,
				"bld");
		
	}

	@Override
	public void prepareEnvironment() throws TD5Exception {
		super.prepareEnvironment();
		
	}

	/*
	 * 5. Create Hard-links
	 */
	@Override
	public boolean callExecutors() throws TD5Exception {
		super.prepareEnvironment();
		
		// The target database decides whether linked file names are lower-cased; the same flag
		// goes to every link builder below so all links in one build share one case.
		boolean isHardLinkInLowerCase = HardLinkUtility.getTargetDefinedHardLinkFileCase(dbPath);
		
		List<HardLinkFileInfo> hardLinkFileInfoList = new ArrayList<>(); // hard links info to create 
		
		//Compile source file list		
		
		this.sourceFilePropertiesList = new ArrayList<>();
		// Keyed by compiler, then by process name; only the flattened file lists are linked here,
		// and the grouping stays available through getCompilerSourceFilesPropertiesListMap().
		this.compilerSourceFilesPropertiesListMap = CompileProcessUtility.getSourceFilesForCompilation(this.dbPath,
				this.selectedResources, this.getProjectPath()); 
		
		for (Map.Entry<String, Map<String, List<FileProperties>>> compilerSourceFilesPropertiesListMapEntry : this.compilerSourceFilesPropertiesListMap.entrySet() ) {
			Map<String, List<FileProperties>> processNameFilePropertiesListMap = compilerSourceFilesPropertiesListMapEntry.getValue();
			for (Map.Entry<String, List<FileProperties>> processNameFilePropertiesListMapEntry : processNameFilePropertiesListMap.entrySet() ) {
				this.sourceFilePropertiesList.addAll(processNameFilePropertiesListMapEntry.getValue());
			}
		}
		
		if (!this.sourceFilePropertiesList.isEmpty()) {
			//Create Hard-link
			hardLinkFileInfoList.addAll(
					HardLinkUtility.createHardLinkInfoListWithRelativeFilePath(this.sourceFilePropertiesList, this.getProjectPath(),
							this.hardLinkBaseDirectoryPath, 
							this.buildTypeName, 
							isHardLinkInLowerCase));
		}
		
		//Compile header file list
		this.headerFilePropertiesList = CompileProcessUtility.getHeaderFilesForCompilation(this.dbPath, this.getProjectPath());
		
		Set<String> includesSetForHardlinkedHeaderFiles;
		if (!this.headerFilePropertiesList.isEmpty()) {
			// Only the first entry of the returned map is read: its key is the include set for the
			// linked headers and its value the links to create. The map must hold at least one
			// entry whenever headers exist.
			Map<Set<String>, List<HardLinkFileInfo>> includeSetHardLinkFileInfoListMap = 
					HardLinkUtility.resolveIncludePathInfoHardLinkInfoForHeaderFiles(this.headerFilePropertiesList, 
							this.getProjectPath(), 
							this.hardLinkBaseDirectoryPath,
							"_incl", 
							this.buildTypeName, 
							isHardLinkInLowerCase);
			//Get Hardlink Info for header files and create hard links
			hardLinkFileInfoList.addAll(includeSetHardLinkFileInfoListMap.values().iterator().next());
			//Get includes Set
			includesSetForHardlinkedHeaderFiles = includeSetHardLinkFileInfoListMap.keySet().iterator().next();
		} else {
			// With no headers, include resolution still runs on an empty set, so utility and
			// attribute include paths and include_dirs.txt are still produced.
			includesSetForHardlinkedHeaderFiles = new HashSet<>();
		}
		
		//Compile obj and lib list 
		this.objLibFilePropertiesList = CompileProcessUtility.getObjectsAndLibrayFilesForLink(this.dbPath, this.getProjectPath());
		
		if (!this.objLibFilePropertiesList.isEmpty()) {
			hardLinkFileInfoList.addAll(
					HardLinkUtility.createHardLinkInfoListWithRelativeFilePath(this.objLibFilePropertiesList, this.getProjectPath(),
							this.hardLinkBaseDirectoryPath, 
							this.buildTypeName, 
							isHardLinkInLowerCase));
		}
		
		
		//Get MCS configuration file path
		MCSAssemblerFileHandler mcsAssemblerFileHandler = new MCSAssemblerFileHandler(this.getProjectPath(), this.dbPath);
		this.mcsConfigurationFilePathName = mcsAssemblerFileHandler.getMcsConfigurationFilePathName(); //MCS Assembler 
		
		//Add hard-link info of mcs configuration file to hard-link info list
		FileProperties mcsConfigFileProperty = mcsAssemblerFileHandler.getMcsConfigFileProperty();
		
		// The configuration file is optional; with none, no link is added for it.
		if (mcsConfigFileProperty != null) {
			hardLinkFileInfoList.addAll(
					HardLinkUtility.createHardLinkInfoListForSourceFileProperties(mcsConfigFileProperty,
							this.getProjectPath(),
							this.hardLinkBaseDirectoryPath,
							this.buildTypeName,
							isHardLinkInLowerCase)
					);
		}
		
		//Get Locate/Locator descriptor file list
		this.locateInfo = new LocatorDescriptorPreProcessExecutor(this.getProjectPath(), this.dbPath, processDefinitionBean)
				.handleLocatorFilePreProcessing();
		//Add hard-link info of locate/link descriptor file to hard-link info list
		hardLinkFileInfoList.addAll(HardLinkUtility.createHardLinkInfoListForFlatFolder(
				this.locateInfo.getFilePropertiesList(),
				this.getProjectPath(),
				this.hardLinkBaseDirectoryPath,
				"_lcf",
				this.buildTypeName, 
				isHardLinkInLowerCase));
		
		//5.1 Validate hard-link if valid then create Hard-link else no
		if (!hardLinkFileInfoList.isEmpty()) {
			// Links are validated and created only after all categories are collected. The call is
			// skipped when there is nothing to link.
			HardLinkUtility.validateAndCreateHardLinks(hardLinkFileInfoList,
					this.getProjectPath(),
					this.buildTypeName,
					this.dbPath,
					this.hardLinkBaseDirectoryPath,
					this.getBuildProperties());
		}
		
		//5.2 resolve the include list
		this.includesSet = handleIncludePaths(includesSetForHardlinkedHeaderFiles);
		
		// Always true; failures surface as TD5Exception instead.
		return true;
	}
	
	@Override
	public void callProcessExecutionPostStep() throws TD5Exception {
	}

	/*
	 * 6. Resolve the include path list, write it to the include text file and
	 * store it in the database if it is not empty
	 * */
	private Set<String> handleIncludePaths(Set<String> includesSetForHardlinkedHeaderFiles) {
				
			//6.1 resolve the include list
			Set<String> resolvedIncludeSet = getIncludePaths(includesSetForHardlinkedHeaderFiles);
			//6.2 create hard-link text file for compile
			createCompilerIncludesTextFile(resolvedIncludeSet); // create include_dirs.txt in corresponding target type in hardlink_folder
			
			// include_dirs.txt is written even for an empty set, replacing earlier content, but
			// the database is only updated when the set has entries.
			if (resolvedIncludeSet.size() > 0) {
				//6.3 insert the resolved include list in database
				HardLinkUtility.insertProcessData(resolvedIncludeSet, this.buildTypeName, this.dbPath);
			}
			
			return resolvedIncludeSet;	
	}
	
	/**
	 * Writes one include folder per line in the set's iteration order to <project>/<hard-link
	 * base>/include_dirs.txt. PrintWriter truncates an existing file, and its
	 * FileNotFoundException is an IOException, so it is caught below.
	 */
	private void createCompilerIncludesTextFile(Set<String> includesSet) {
		Path compilerIncludeTxtFilePath = Paths.get(this.getProjectPath(), 
				this.hardLinkBaseDirectoryPath.toString(), 
				"include_dirs.txt");
		
		try {
			File compilerIncludeTextFile = compilerIncludeTxtFilePath.toFile();
			try(PrintWriter compilerIncludeTextFileWriter = new PrintWriter(compilerIncludeTextFile);) {
				for (String includeFolder : includesSet) {
					compilerIncludeTextFileWriter.println(includeFolder);
				}
			}
		} catch (IOException e) {
			throw new TD5Exception(Messages.msg_3004, new Object[] { compilerIncludeTxtFilePath.toString(), "hardlink" }, e);
		}
	}
	
	private Set<String> getIncludePaths(Set<String> includesSet) {
		//resolve the include list
		return this.resolveIncludePaths(includesSet, this.activeBuildTargetDescriptionInfo, this.getProjectPath(),
				this.dbPath);
	}

	/* Orders the include paths: the _incl folder first (if present), then the
	 * include paths of the TD5_OPTIONS utility, then the include paths from the
	 * CBD attributes, and finally the remaining build paths in sorted order. */
	public Set<String> resolveIncludePaths(Set<String> includesSet, 
			TargetDescriptionInfoBean activeBuildTargetDescriptionInfo,
			String projectPath, String dbPath) throws TD5Exception {

		// Works on a copy so removing "_incl" leaves the caller's set unchanged.
		Set<String> oldIncludesSet = new LinkedHashSet<>(includesSet);
		
		Set<String> reorderIncludesSet = new LinkedHashSet<>();
		
		//Get _incl dir if from build paths 
		if (oldIncludesSet.contains("_incl")) {
			// "_incl" is always listed first when present.
			reorderIncludesSet.add("_incl");
			oldIncludesSet.remove("_incl");
		}
		
		// LinkedHashSet keeps the first position of a path; a later source that repeats it adds
		// nothing. So a CBD path equal to a TD5_OPTIONS path stays at the TD5_OPTIONS position.
		reorderIncludesSet.addAll(this.getTargetUtilityIncludePaths(activeBuildTargetDescriptionInfo, projectPath));

		reorderIncludesSet.addAll(this.getCBDAttributeIncludePaths(projectPath, dbPath));

		// Sorted oldIncludesSet to get ordered path 
		Set<String> tempIncSet = new TreeSet<>(oldIncludesSet);
		//add all buildpaths to include paths 
		reorderIncludesSet.addAll(tempIncSet);
		
		return reorderIncludesSet;

	}

	/**
	 * Reads include paths only from the first utility configuration named TD5_OPTIONS (any case).
	 * Entries starting with "." resolve against the target location. Returns an empty set when the
	 * target has no utility list.
	 */
	private Set<String> getTargetUtilityIncludePaths(TargetDescriptionInfoBean activeBuildTargetDescriptionInfo,
			String projectPath) {
		
		String targetLocation = ((TargetDescriptionInfoBean) activeBuildTargetDescriptionInfo).getActiveTargetDescriptionBean()
				.getTargetLocation();
		Set<String> reorderIncludesSet = new LinkedHashSet<>();
		List<UtilityConfigurationBean> utilityConfigurationBeansList = ((TargetDescriptionInfoBean) activeBuildTargetDescriptionInfo).getUtilityConfigurationBeans();
		
		if (utilityConfigurationBeansList == null) {
			return reorderIncludesSet;
		}
		
		String utilityConfigName;
		for (UtilityConfigurationBean utilityConfigurationBean : utilityConfigurationBeansList) {

			utilityConfigName = utilityConfigurationBean.getUtilityConfigurationName();
			if (utilityConfigName != null && utilityConfigName.equalsIgnoreCase("TD5_OPTIONS")) {

				// Only the first TD5_OPTIONS utility and its first INCLUDE_PATHS option are used
				List<UtilityOptionBean> utilityOptionBeans = utilityConfigurationBean.getUtilityOptionBeans();
				String utilityOptionName;
				for (UtilityOptionBean utilityOptionBean : utilityOptionBeans) {
					utilityOptionName = utilityOptionBean.getUtilityOptionName();
					if (utilityOptionName != null && utilityOptionName.equalsIgnoreCase("INCLUDE_PATHS")
							&& utilityOptionBean.getUtilityOptionValue() != null) {

						// Replace environmental variable with generic environmental variable
						// Create Absolute path if exists then Convert Absolute path to Relative path
						this.resolveAndAddIncludePathsToIncludeSet(projectPath, reorderIncludesSet,
								utilityOptionBean.getUtilityOptionValue(), targetLocation);
						break;
					}
				}
				// Returns after the first TD5_OPTIONS configuration even when it has no
				// INCLUDE_PATHS option; later configurations with that name are never read.
				return reorderIncludesSet;
			}
		}
		return reorderIncludesSet;
	}

	private Set<String> getCBDAttributeIncludePaths(String projectPath, String dbPath) {

		List<CBDAttributeInfoBean> cbdAttributeInfoBeanList = DataAccessManager.getInstance()
				.getCBDAttributes(dbPath);
		Map<String, String> cbdFilePathMap = DataAccessManager.getInstance().getCBDFilePathMap(dbPath, projectPath);
		
		// TreeSet, so attribute include paths come out sorted rather than in attribute order, with
		// duplicates across CBD files merged.
		Set<String> cbdAttributesSet = new TreeSet<>();
		
		for (CBDAttributeInfoBean cbdAttributeInfoBean : cbdAttributeInfoBeanList) {
			String attributeName = cbdAttributeInfoBean.getAttributeName();
			String attributeValue = cbdAttributeInfoBean.getAttributeValue();
			
			//Only INCLUDE_PATHS attributes are resolved
			if (attributeName.equalsIgnoreCase("INCLUDE_PATHS")) {
				
				//CBD base file name is used as a key to get base cbd file path
				String cbdFilePath = cbdFilePathMap.get(cbdAttributeInfoBean.getCbdBaseFileName());
				//Pick the include path from CBDs, Replace environmental variable with generic environmental variable, Create Absolute path and Convert Absolute path to Relative path
				this.resolveAndAddIncludePathsToIncludeSet(projectPath,
						cbdAttributesSet, 
						attributeValue, 
						cbdFilePath);

			}
		}
		return cbdAttributesSet;
	}

	/**
	 * Splits values on commas, trims each entry and skips blanks. For example "./inc, ,$X/h"
	 * yields two candidates. Each candidate gets generic environment variables substituted and is
	 * resolved to a path. It is added relative to the project only if it exists on disk; otherwise
	 * a warning is logged and it is dropped.
	 */
	private void resolveAndAddIncludePathsToIncludeSet(String projectPath,
			Set<String> includeSet,
			String values,
			String basePath) {
		// Resolve comma separated include paths
		for (String includepath : values.split(",")) { 
			includepath = includepath.trim();
			if (includepath.length() > 0) {		
				//Handling of standardized environmental variable using process specific environmental variable manager
				Map<String, String> environmentVariables = ProjectEnvironmentVariableManager.getProjectEnvironmentVariableManager()
						.getSystemPlusProjectEnvironmentVariable(this.getBuildProperties(), null);
			
				includepath = Utility.replaceWithGenericEnvironment(includepath, environmentVariables);
			
				Path includeDir = resolveIncludePath(projectPath, 
						basePath, 
						includepath);
				
				//get include path as relative path and add to set
				if (Files.exists(includeDir)) {
					try {
						// NOFOLLOW_LINKS gives the real name of the folder without following
						// symbolic links, so a linked folder keeps its own location. An
						// IOException here aborts resolution as a TD5Exception.
						includeDir = includeDir.toRealPath(LinkOption.NOFOLLOW_LINKS);
						includeSet.add(CompileProcessUtility.getRelativePath(includeDir, projectPath));
					} catch (IOException e) {
						throw new TD5Exception(
								ExceptionUtilities.getExceptionMessage(e, " Error occured while resolving the include paths."), e);
					}
				} else {
					String warningMessage = "Include path [\"" + includeDir.toString() + "\"] does not exist and thus will not be added to the list of include paths.";
					this.getBuildProperties().getLogger().log(Level.WARNING, warningMessage);
				}
			}
		}
	}
	
	/**
	 * Absolute entries are used as they are. Entries starting with "." resolve against basePath,
	 * and anything else against the project. For example, basePath "/t/loc" with "../inc" gives
	 * "/t/inc", while "src/inc" gives <project>/src/inc. Only the first character is checked, so
	 * ".hidden" also resolves against basePath.
	 */
	private Path resolveIncludePath(String projectPath,
			String basePath,
			String includepath) {
		Path includeDir;
		if (Paths.get(includepath).isAbsolute()) {
			//Absolute path
			includeDir = Paths.get(includepath);
		} else if (includepath.startsWith(".")) {
			//Relative path
			includeDir = Paths.get(basePath, includepath).normalize();
		} else {
			//Assume as relative path and refer relative to project
			includeDir = Paths.get(projectPath, includepath).normalize();
		}
		return includeDir;
	}
	
	
	
	/**
	 * These getters return what callExecutors() stored and are null before it runs.
	 */
	public Map<String, Map<String, List<FileProperties>>> getCompilerSourceFilesPropertiesListMap() {
		return compilerSourceFilesPropertiesListMap;
	}

	public List<FileProperties> getSourceFilePropertiesList() {
		return sourceFilePropertiesList;
	}

	public List<FileProperties> getHeaderFilePropertiesList() {
		return headerFilePropertiesList;
	}

	public Set<String> getIncludesSet() {
		return includesSet;
	}

	public List<FileProperties> getObjLibFilePropertiesList() {
		return objLibFilePropertiesList;
	}

	public String getMcsConfigurationFilePathName() {
		return mcsConfigurationFilePathName;
	}

	public LocateInfo getLocateInfo() {
		return locateInfo;
	}

	
}
