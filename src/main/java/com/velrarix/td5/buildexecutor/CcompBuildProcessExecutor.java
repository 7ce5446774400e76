/*
 * Generates the SCons build files for one target and then runs SCons on them. prepareEnvironment
 * must run before callExecutors, because it writes the SConscript and SConstruct files into the
 * target's "bld" directory, and callExecutors starts scons with that directory as its working
 * directory. In prepareEnvironment, a hard-link executor first gathers the sources, include paths,
 * prebuilt objects and libraries, and locate data. Each compiler then becomes a Platform, with its
 * files and options, and the linker is added as a final Platform together with its link flag. All
 * of this is packed into one Target that SConsGenerator writes out. After the run,
 * callProcessExecutionPostStep records in the database the files the build info marks for
 * rebuilding.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.buildengine.util.CompileProcessUtility;
import com.velrarix.td5.buildengine.util.UpdateFileRebuildInfoExecutorUtility;
import com.velrarix.td5.buildexecutor.internal.dto.CompileProcessDTO;
import com.velrarix.td5.buildexecutor.internal.dto.CompileProcessInfo;
import com.velrarix.td5.buildexecutor.libcreator.LibraryFileCreator;
import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.db.ToolOptionBean;
import com.velrarix.td5.dto.rebuild.RebuildFileInfo;
import com.velrarix.td5.dto.sconsconfigurator.ArchiverInfo;
import com.velrarix.td5.dto.sconsconfigurator.LocateInfo;
import com.velrarix.td5.dto.sconsconfigurator.Platform;
import com.velrarix.td5.dto.sconsconfigurator.TD5File;
import com.velrarix.td5.dto.sconsconfigurator.Target;
import com.velrarix.td5.dto.sconsconfigurator.TargetBuilder;
import com.velrarix.td5.dto.sconsconfigurator.Value;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.inifile.parser.IniProperties;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.processinvoker.TD5RuntimeUtility;
import com.velrarix.td5.sconsgenerator.ISConsGenerator;
import com.velrarix.td5.sconsgenerator.SConsGenerator;
import com.velrarix.td5.updaterebuildfiles.UpdateRebuildFilesDBManager;
import com.velrarix.td5.util.OsUtil;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;

/**
 * <p>
 * This class handles the CcompBuild process execution: generating the SCons
 * configuration and calling SCons.
 * </p>
 * 
 */

public class CcompBuildProcessExecutor extends BuildProcessExecutor {

	/**
	 * SCons rule chosen from the standard process name: "compile", "compile_link_locate" or
	 * "clean". callExecutors uses it to decide whether to add the clean switch.
	 */
	private final String buildRule;
	private final ProcessDefinitionBean processDefinitionBean;
	private final String dbPath;
	private final Path targetBuildTypeDirectoryPath;
	private final Path targetBuildTypeBldDirectoryPath;
	private final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo;

	public CcompBuildProcessExecutor(final ProcessDefinitionBean processDefinitionBean, 
			final BuildProperties selectedBuildProperties, final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo) {
		
		super(processDefinitionBean, selectedBuildProperties, activeBuildTargetDescriptionInfo);
		this.processDefinitionBean = processDefinitionBean;
		// This call must follow the assignment of processDefinitionBean, because
		// getBuildRuleForSCons switches on that field. An unsupported process name makes
		// construction itself fail with TD5Exception.
		buildRule = getBuildRuleForSCons();
		this.activeBuildTargetDescriptionInfo = activeBuildTargetDescriptionInfo;
		this.dbPath = selectedBuildProperties.getTargetDBName();
		this.targetBuildTypeDirectoryPath = CommonBuildEngineUtility.getTargetBuildTypeDirectoryPath(selectedBuildProperties);
		this.targetBuildTypeBldDirectoryPath = CommonBuildEngineUtility.getTargetBuildTypeBuildDirectoryPath(targetBuildTypeDirectoryPath, 
				"bld");
		// Sets the inherited output path to "bld/_out" under the target build-type directory, next
		// to the generated SCons files.
		buildProcessExecutionOutPath = targetBuildTypeBldDirectoryPath.resolve("_out");

	}

	/**
	 * <p>
	 * This method is responsible for running all the common executors along with
	 * the specific processor executors and generating the SCons files.
	 * </p>
	 * 
	 * 
	 * @throws TD5Exception is propagated for any error in the flow.
	 */

	@Override
	public void prepareEnvironment() throws TD5Exception {

		// Common preparation runs first, before any SCons-specific directory or file is created.
		super.prepareEnvironment();

		// Creates "bld", "log/err" and "out". "bld" must exist because it is both the Target
		// location and the working directory that callExecutors gives to scons.
		createSconsBuildDirectories();

		final HardLinkForCompilationProcessExecutor hardLinkProcessExecutor = new HardLinkForCompilationProcessExecutor(processDefinitionBean, 
				getBuildProperties(), activeBuildTargetDescriptionInfo);

		// The hard-link executor must finish before any of its getters below are read, since they
		// return what this run collected.
		hardLinkProcessExecutor.callExecutors();

		// Keyed first by compiler unique tool ID, then by process name ("CCOMP", "ASSEMBLE" or
		// "MCSASM"), giving the source files that each compiler handles per stage.
		final Map<String, Map<String, List<FileProperties>>> compilerSourceFilesPropertiesListMap = hardLinkProcessExecutor
				.getCompilerSourceFilesPropertiesListMap();

		final Set<String> includesFinal = hardLinkProcessExecutor.getIncludesSet();

		final List<FileProperties> objLibFilePropertiesList = hardLinkProcessExecutor.getObjLibFilePropertiesList();
		
		String mcsConfigurationFilePathName = hardLinkProcessExecutor.getMcsConfigurationFilePathName();
		
		final LocateInfo locateInfo = hardLinkProcessExecutor.getLocateInfo();

		// These three collections start empty and are filled by handleCompileAssembleBuildStages:
		// decomposed options per platform name, one Platform per compiler, and files per platform
		// name.
		final Map<String, Map<String, String>> decomposedOptionsMapForCompilerPlatform = new HashMap<>();

		final List<Platform> platforms = new ArrayList<>();

		final Map<String, List<TD5File>> compilerPlatformFilesMap = new HashMap<>();

		handleCompileAssembleBuildStages(decomposedOptionsMapForCompilerPlatform, platforms, compilerPlatformFilesMap,
				compilerSourceFilesPropertiesListMap);

		// The linker is looked up separately from the compilers, so its Platform and flag come
		// from its own tool record.
		final int linkerToolID = CommonBuildEngineUtility.getLinkerToolID(dbPath);

		final List<TD5File> alreadyCreatedObjs = new ArrayList<>();

		final List<TD5File> alreadyCreatedLibs = new ArrayList<>();

		// Part II: handle Link stage, already created objects and libraries and update the platforms list appropriately.
		final String linkFlag = handleLinkBuildStages(linkerToolID, platforms, alreadyCreatedObjs, alreadyCreatedLibs, objLibFilePropertiesList);
		// Part III: Create the final target and update the LibraryFileCreator flow accordingly.

		final LibraryFileCreator libraryFileCreator = new LibraryFileCreator(getProjectPath(), dbPath, getBuildProperties(), activeBuildTargetDescriptionInfo);

		// Archiver entries for the project's library files; they go into the Target as its libs.
		final List<ArchiverInfo> archiverInfoList = libraryFileCreator.hanldeProjectLibraryFiles();

		// Everything gathered above is combined into the single Target from which both SCons files
		// are generated.
		Target t = TargetBuilder.targetItem().name(getTargetName()).includePaths(includesFinal).platforms(platforms)
				.location(targetBuildTypeBldDirectoryPath).rule(buildRule).locateInfo(locateInfo)
				.files(compilerPlatformFilesMap)
				.flags(decomposedOptionsMapForCompilerPlatform).linkFlag(linkFlag).alreadyCreatedObjs(alreadyCreatedObjs)
				.alreadyCreatedLibs(alreadyCreatedLibs).libs(archiverInfoList).mcsConfigurationFile(mcsConfigurationFilePathName).build();

		// Part IV: Creating the respective SCons Construct and SCons Script files
		ISConsGenerator gen = new SConsGenerator(t);
		getLogger().log(Level.INFO, Messages.msg_3301);
		// The SConscript is written before the SConstruct, each one bracketed by a start and an
		// end log message.
		gen.createSConscript();
		getLogger().log(Level.INFO, Messages.msg_3302);

		getLogger().log(Level.INFO, Messages.msg_3303);
		gen.createSConstruct();
		getLogger().log(Level.INFO, Messages.msg_3304);

		printSelectedResourceFilesInfo(hardLinkProcessExecutor);
	}

	private void printSelectedResourceFilesInfo(final HardLinkForCompilationProcessExecutor hardLinkProcessExecutor) {
		// Logs nothing when no resources were selected. Otherwise it logs a header, then either
		// each source file or a single "none found" message.
		if (!selectedResources.isEmpty()) {
			// A TreeSet keeps the logged paths sorted and logs each path only once.
			final Set<Path> selectedResourcesRelativeFilePathsSet = new TreeSet<>();
			final List<FileProperties> sourceFilePropertiesList =  hardLinkProcessExecutor.getSourceFilePropertiesList();
			getLogger().log(Level.INFO, Messages.msg_3306);
			if (!sourceFilePropertiesList.isEmpty()) {
				for (FileProperties fileProperties : sourceFilePropertiesList) {
					// Produces a path relative to the project with the file name appended. For
					// example, project "/p", file path "/p/src/a" and name "x.c" give "src/a/x.c".
					selectedResourcesRelativeFilePathsSet.add(Paths.get(getProjectPath())
							.relativize(fileProperties.getFilePath()).resolve(fileProperties.getFileName()));
				}
				for (Path selectedResourcesRelativeFilePath : selectedResourcesRelativeFilePathsSet) {
					getLogger().log(Level.INFO, Messages.msg_3307,
							new Object[] { selectedResourcesRelativeFilePath });
				}
			}else {
				getLogger().log(Level.INFO, Messages.msg_3308);
			}
		}
	}

	private void createSconsBuildDirectories() throws TD5Exception {
		Path directoryPath = null;
		directoryPath = CommonBuildEngineUtility.getTargetBuildTypeBuildDirectoryPath(targetBuildTypeDirectoryPath, "bld");
		FileUtil.createDirectories(directoryPath);
		directoryPath = CommonBuildEngineUtility.getTargetBuildTypeBuildDirectoryPath(targetBuildTypeDirectoryPath, "log/err");
		FileUtil.createDirectories(directoryPath);
		directoryPath = CommonBuildEngineUtility.getTargetBuildTypeBuildDirectoryPath(targetBuildTypeDirectoryPath, "out");
		FileUtil.createDirectories(directoryPath);
	}

	private void handleCompileAssembleBuildStages(
			final Map<String, Map<String, String>> decomposedOptionsMapForCompilerPlatform, 
			final List<Platform> platforms,
			final Map<String, List<TD5File>> compilerPlatformFilesMap,
			final Map<String, Map<String, List<FileProperties>>> compilerSourceFilesPropertiesListMap)
			throws TD5Exception {
		try {
			// Each entry is one compiler tool. Its tool ID, ToolBean, platform, version and
			// decomposed options are all read from the target database at dbPath.
			for (final Map.Entry<String, Map<String, List<FileProperties>>> compilerSourceFilesPropertiesListMapEntry : compilerSourceFilesPropertiesListMap
					.entrySet()) {
				final String compilerUniqueToolID = compilerSourceFilesPropertiesListMapEntry.getKey();
				final Map<String, List<FileProperties>> processNameFilePropertiesListMap = compilerSourceFilesPropertiesListMapEntry.getValue();
				final int toolID = DataAccessManager.getInstance().getToolIdFromToolName(dbPath, compilerUniqueToolID);
				final ToolBean toolBean = DataAccessManager.getInstance().getToolBeanForToolID(dbPath, toolID);
				final String compilerToolPlatform = getCompilerToolPlatform(toolBean);
				final String compilerVersion = toolBean.getToolVersion();
				final Map<String, String> decomposedOptionNameValueMap = DataAccessManager.getInstance()
						.getDecomposedOptionsTable(dbPath, toolID);
				// The platform name is "platform:version". For example, platform "arm" and version
				// "5.1" give "arm:5.1". This name keys both the options map and the files map.
				final String platformNameForCompilation = new StringBuilder(compilerToolPlatform).append(":")
						.append(compilerVersion).toString();
				// The false flag marks this as a compilation platform; the linker platform is
				// created with true.
				final Platform platformForCompilation = new Platform(platformNameForCompilation, false);
				final List<TD5File> files = new ArrayList<>();

				CompileProcessDTO compileProcessDTO = new CompileProcessDTO(this.getProjectPath(), toolID, this.dbPath, 
						decomposedOptionNameValueMap, toolBean, platformForCompilation, this.getTargetName());

				String processName = "CCOMP";
				CompileProcessInfo compileProcessInfo;

				// Files are collected in the order CCOMP, ASSEMBLE, MCSASM. Each stage has its own
				// extend-option name and SCons process name, and a stage absent from the map adds
				// nothing.
				if (processNameFilePropertiesListMap.containsKey(processName)) {
					compileProcessInfo = new CompileProcessInfo(processName, "EXTEND_COMPILER_OPTIONS", "compile");
					files.addAll(CompileProcessUtility.addSourceFilesForCompilation(compileProcessDTO, compileProcessInfo,
							processNameFilePropertiesListMap.get(processName)));
				}

				processName = "ASSEMBLE";
				if (processNameFilePropertiesListMap.containsKey(processName)) {
					compileProcessInfo = new CompileProcessInfo(processName, "EXTEND_ASSEMBLER_OPTIONS", "assemble");
					files.addAll(CompileProcessUtility.addAssemblerTypeFilesForBuild(compileProcessDTO, compileProcessInfo,
							processNameFilePropertiesListMap.get(processName)));
				}

				processName = "MCSASM";
				if (processNameFilePropertiesListMap.containsKey(processName)) {				
					compileProcessInfo = new CompileProcessInfo(processName, "EXTEND_MCSASSEMBLER_OPTIONS", "mcsassemble");
					files.addAll(CompileProcessUtility.addAssemblerTypeFilesForBuild(compileProcessDTO, compileProcessInfo,
							processNameFilePropertiesListMap.get(processName)));
				}
				// If two compilers resolve to the same platform name, the later compiler's options
				// replace the earlier ones and its files are appended to the same list. platforms
				// still gets one entry for each compiler.
				decomposedOptionsMapForCompilerPlatform.put(platformNameForCompilation, decomposedOptionNameValueMap);
				if (compilerPlatformFilesMap.containsKey(platformNameForCompilation)) {
					compilerPlatformFilesMap.get(platformNameForCompilation).addAll(files);
				} else {
					compilerPlatformFilesMap.put(platformNameForCompilation, files);
				}
				platforms.add(platformForCompilation);
			}
		}
		catch (NullPointerException e) {
			// Any null met while resolving tools or files is logged with its stack trace and
			// turned into a TD5Exception naming the target.
			getLogger().log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, " Error occured while Handling the compile assemble build stages."), e);
			throw new TD5Exception("Error occured while Handling the compile assemble build stages for the target ["
					+ getTargetName() + "]. Cannot continue TD5 execution.");
		}
	}

	private String handleLinkBuildStages(final int linkerToolID, final List<Platform> platforms,
			final List<TD5File> alreadyCreatedObjs, final List<TD5File> alreadyCreatedLibs, 
			final List<FileProperties> objLibFilePropertiesList) throws TD5Exception {
		final ToolBean linkerToolBean = DataAccessManager.getInstance().getToolBeanForToolID(dbPath, linkerToolID);
		final String compilerToolPlatformForLinking = getCompilerToolPlatform(linkerToolBean);
		final String compilerVersionForLinking = linkerToolBean.getToolVersion();
		final Platform platformForLinking = new Platform(new StringBuilder(compilerToolPlatformForLinking).append(":")
				.append(compilerVersionForLinking).toString(), true);

		// The linker platform is added after all compiler platforms, so it is always the last
		// entry in the list.
		platforms.add(platformForLinking);
		handleLinkerSpecificFiles(alreadyCreatedObjs, alreadyCreatedLibs, platformForLinking, objLibFilePropertiesList);
		return getLinkFlags(linkerToolID, linkerToolBean);
	}

	private void handleLinkerSpecificFiles(final List<TD5File> alreadyCreatedObjs,
			final List<TD5File> alreadyCreatedLibs, final Platform platformForLinking, final List<FileProperties> objLibFilePropertiesList) throws TD5Exception {
		// Only the "LINK_OBJECTS" and "LINK_LIBS" process options, matched ignoring case, are
		// used. Any other option is skipped.
		for (final FileProperties fileProperties : objLibFilePropertiesList) {
			if (fileProperties.getProcessOption().equalsIgnoreCase("LINK_OBJECTS")) {
				final List<com.velrarix.td5.dto.sconsconfigurator.Process> processes = new LinkedList<>();
				// Prebuilt objects get a "link" process with value "d". Their path is
				// project-relative, joined to the file name with "/".
				processes.add(new com.velrarix.td5.dto.sconsconfigurator.Process("link", Value.fromString("d")));
				alreadyCreatedObjs.add(new TD5File(
						CompileProcessUtility.getRelativePath(fileProperties.getFilePath(), this.getProjectPath()) + "/"
								+ fileProperties.getFileName(),
						processes, platformForLinking));
			} else if (fileProperties.getProcessOption().equalsIgnoreCase("LINK_LIBS")) {
				String include = CompileProcessUtility.getRelativePath(fileProperties.getFilePath(), this.getProjectPath());
				final List<com.velrarix.td5.dto.sconsconfigurator.Process> processes = new LinkedList<>();
				// Prebuilt libraries get a "library" process with value "nothing" and go to
				// alreadyCreatedLibs instead of the objects list.
				processes.add(new com.velrarix.td5.dto.sconsconfigurator.Process("library", Value.fromString("nothing")));
				alreadyCreatedLibs.add(new TD5File(include + "/" + fileProperties.getFileName(), processes, platformForLinking));
			}
		}
	}

	private String getLinkFlags(final int linkerToolID, final ToolBean linkerToolBean) throws TD5Exception {
		String linkFlag = null;
		final String flagIdentifier = "LINK";
		boolean isDebugBuild = Utility.isDebugBuild(getBuildProperties().getBuildType());
		final Map<String, String> decomposedOptionNameValueMapForLinker = DataAccessManager.getInstance()
				.getDecomposedOptionsTable(dbPath, linkerToolID);
		// Takes the value of the first option whose name contains "LINK", matched
		// case-sensitively. If several names contain it, the one chosen depends on the iteration
		// order of the map the database access returns.
		for (final Map.Entry<String, String> decomposedOptionNameValueMapEntry : decomposedOptionNameValueMapForLinker
				.entrySet()) {
			final String flagName = decomposedOptionNameValueMapEntry.getKey();
			if (flagName.contains(flagIdentifier)) {
				linkFlag = decomposedOptionNameValueMapEntry.getValue();
				break;
			}
		}
		// The build type does not affect which flag is chosen. It only decides which error message
		// is thrown when no flag is found, so a missing flag always fails the build.
		if (linkFlag == null && isDebugBuild) {
			throw new TD5Exception("Missing debug flags for the link stage for the compiler tool ["
					+ linkerToolBean.getUniqueToolId() + "] mentioned in the target [" + getTargetName()
					+ "]. Please verify the target linker configurations and try again. Hint [case-sensitive;flag should start with LINK_DEBUG]");
		} else if (linkFlag == null) {
			throw new TD5Exception("Missing flags for the link stage for the compiler tool ["
					+ linkerToolBean.getUniqueToolId() + "] mentioned in the target [" + getTargetName()
					+ "]. Please verify the target linker configurations and try again. Hint [case-sensitive]");
		}
		return linkFlag;
	}

	/**
	 * This method starts the SCons process with the full set of registered
	 * parameters for the process execution. Invoking the
	 * TD5RuntimeUtility method in order to execute the SCons.
	 * 
	 * 
	 * 
	 * @return returns the status of the process.
	 * @throws TD5Exception is propagated for any error in the flow.
	 */
	@Override
	public boolean callExecutors() throws TD5Exception {

		getLogger().log(Level.INFO, Messages.msg_3305);
		// This local variable hides the dbPath field; the tool environment lookup below uses the
		// value read here from the current build properties.
		final String dbPath = getBuildProperties().getTargetDBName();
		final IniProperties prop = com.velrarix.td5.core.Platform.getPlatform().getEnvironment()
				.getLocationDefinition();
		final String path = prop.getProperty("DRIVES", "LOC_TOOL_PATH");
		final String td5Version = environmentVarMap.get("TD5_VERSION");
		final String numberOfProcessors = environmentVarMap.get("NUMBER_OF_PARALLEL_JOBS");
		// The tool value is concatenated without a separator, so it must end with one. For
		// example, "C:/Python/" gives "C:/Python/Scripts/scons.bat". Elsewhere scons is taken from
		// the PATH.
		final String sconsPath = !OsUtil.isWindows() ? "scons" : Utility.changePathSeparator(
				DataAccessManager.getInstance().getEnvValueForTool(dbPath, "PYTHON_TD5_PATH")
						+ "Scripts/scons.bat");

		// Forms "LOC_TOOL_PATH/launch type/TD5 version" from the DRIVES section, the
		// TD5_LAUNCH_TYPE environment variable and TD5_VERSION.
		StringBuilder td5path = new StringBuilder();
		td5path.append(path);
		td5path.append("/");
		td5path.append(Utility.getEnvironmentVariableValue("TD5_LAUNCH_TYPE"));
		td5path.append("/");
		td5path.append(td5Version);
		final String buildType = getBuildProperties().getBuildType();
		// Example result: "scons --target=T -j 4 --td5path=D/L/V --toolsPath=D --buildtype=B
		// --duplicate-source=0". "-c" is added for the clean rule, and "VERBOSE=1" in verbose
		// mode.
		final StringBuilder command = new StringBuilder();
		command.append(sconsPath);
		command.append(" --target=");
		command.append(getTargetNameForSCons());
		command.append(" -j ");
		command.append(numberOfProcessors);
		command.append(" --td5path=");
		command.append(td5path);
		command.append(" --toolsPath=");
		command.append(path);
		command.append(" --buildtype=");
		command.append(buildType);
		command.append(" --duplicate-source=0");
		if (buildRule.equalsIgnoreCase("clean")) {
			command.append(" -c");
		}

		if (getBuildProperties().isVerboseMode()) {
			command.append(" VERBOSE=1");
			// Extra verbose parameters are added only in verbose mode, with tool debug parameters
			// turned on and a non-null value.
			if (getBuildProperties().getIsBuildToolDebugParamsActivated()
					&& (getBuildProperties().getExtraBuildToolVerboseParameters() != null)) {
				command.append(" " + getBuildProperties().getExtraBuildToolVerboseParameters());
			}
		}

		// Runs scons synchronously inside the "bld" directory, where prepareEnvironment placed the
		// generated files, with this executor's environment variables.
		int returnValue = TD5RuntimeUtility.executeSynchronousProcess(command.toString(), environmentVarMap,
				getProjectName(), getTargetName(), getLogger(), new File(targetBuildTypeBldDirectoryPath.toString()));

		// A zero exit code returns true. Any other code throws with the full command line, so this
		// method never returns false.
		if (returnValue == 0) {
			return true;
		} else {
			throw new TD5Exception("Error executing the command line [" + command + "].");
		}
	}

	private String getCompilerToolPlatform(final ToolBean toolBean) throws TD5Exception {
		try {
			String compilerToolPlatform = null;
			// The first tool option named "PLATFORM", matched ignoring case, gives the requested
			// platform.
			for (final ToolOptionBean toolOptionBean : toolBean.getToolOptions()) {
				if (toolOptionBean.getToolOptionName().equalsIgnoreCase("PLATFORM")) {
					compilerToolPlatform = toolOptionBean.getToolOptionValue();
					break;
				}
			}
			// The supported platforms come from splitting the tool's platform string on commas,
			// with no trimming. For example, "a,b" with no PLATFORM option gives "a". An option of
			// "b" gives "b", while "B" or " b" throws, because the list check is exact.
			List<String> compilerSupportedPlatformArray = Arrays.asList(toolBean.getPlatform().split(","));
			if (compilerToolPlatform == null) {
				return compilerSupportedPlatformArray.get(0);
			} else if (compilerSupportedPlatformArray.contains(compilerToolPlatform)) {
				return compilerToolPlatform;
			} else {
				throw new TD5Exception("Unsupported compiler platform [" + compilerToolPlatform
						+ "] specified in the target description file for [" + toolBean.getUniqueToolId()
						+ "] . Please update the target description file and build again");
			}
		} catch (NullPointerException e) {
			// A missing platform string or tool options list ends up here and is reported as a
			// TD5Exception that names the tool.
			throw new TD5Exception("Error resolving the compiler platform for [" + toolBean.getUniqueToolId()
			+ "]. Please update the target description file and build again");
		}
	}

	private String getBuildRuleForSCons() throws TD5Exception {
		String buildRule;
		// "ccomp" maps to "compile", both "compile_link" and "linklocate" map to
		// "compile_link_locate", and "clean" maps to "clean". Any other name throws.
		switch (processDefinitionBean.getStandardProcessName()) {
		case "ccomp":
			buildRule = "compile";
			break;
		case "compile_link":
		case "linklocate":
			buildRule = "compile_link_locate";
			break;
		case "clean":
			buildRule = "clean";
			break;
		default:
			throw new TD5Exception("Un supported build process ["
					+ processDefinitionBean.getStandardProcessName() + "] invoked the SCons build. Cannot continue TD5 execution.");
		}
		return buildRule;
	}

	private String getTargetNameForSCons() {
		// A PROJ_VERS_LABEL environment value, when present, replaces the target name passed to
		// scons.
		if (environmentVarMap.containsKey("PROJ_VERS_LABEL")) {
			return environmentVarMap.get("PROJ_VERS_LABEL");
		}
		return getTargetName();
	}

	/**
	 * Runs only the inherited preparation. It neither recreates directories nor regenerates the
	 * SCons files.
	 */
	protected void updateEnvironment() {
		super.prepareEnvironment();
	}

	/**
	 * Updates the file table with the files to be rebuilt and then runs the
	 * common post step.
	 * 
	 */

	@Override
	public void callProcessExecutionPostStep() {
		
		// Rebuild information is written to the file table before the common post step. Because
		// the exception is unchecked, a failure here skips that step.
		updateFileTableWithFilesToBeRebuild();
		super.callProcessExecutionPostStep();
	}

	private void updateFileTableWithFilesToBeRebuild() throws TD5Exception {
		
		// Reads the build info file for this project and build properties, turns it into the list
		// of files to rebuild, and marks those files in the file table of the target database.
		Path buildinfoFilePath = UpdateFileRebuildInfoExecutorUtility.getBuildInfoFilePath(getProjectPath(), getBuildProperties());
		List<RebuildFileInfo> rebuildfilesList =  UpdateFileRebuildInfoExecutorUtility.getRebuildFilesList(buildinfoFilePath.toString());
		UpdateRebuildFilesDBManager updateRebuildFilesDBManager = new UpdateRebuildFilesDBManager();
		updateRebuildFilesDBManager.updateFileTableIsRebuildForRebuildFiles(dbPath, rebuildfilesList);
	}

}
