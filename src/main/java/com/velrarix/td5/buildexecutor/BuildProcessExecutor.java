package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.buildengine.util.BuildEngineUtility;
import com.velrarix.td5.buildexecutor.internal.dto.DependencyCheckerDTO;
import com.velrarix.td5.common.build.AbstractExecutor;
import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.common.targetcomposite.GenFilesInfo;
import com.velrarix.td5.common.targetcomposite.TransferObjForBuildRuleExecution;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.environment.ProjectEnvironmentVariableManager;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.processinvoker.TD5RuntimeUtility;
import com.velrarix.td5.timeutility.StopWatchTimer;
import com.velrarix.td5.timeutility.TimeFormat;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.io.FileUtils;

/**
 * Base for build process executors. execute() is final, so every subclass runs the same sequence:
 * prepareEnvironment, then callExecutors, then the post step. Subclasses change behaviour by
 * overriding those steps. TD5Exception is thrown from methods that do not declare it, so it is
 * unchecked.
 */
public abstract class BuildProcessExecutor extends AbstractExecutor {

	/**
	 * Defines Process Definition Bean
	 */
	protected final ProcessDefinitionBean processDefinitionBean;

	/**
	 * Defines buildProcessName
	 */
	protected final String buildProcessName;

	/**
	 * Defines standardProcessName
	 */
	protected final String standardProcessName;

	/**
	 * Defines DB Path
	 */
	protected final String dbPath;

	/**
	 * Defines environmentVarMap
	 */
	protected Map<String, String> environmentVarMap;

	/**
	 * Defines targetBuildTypeProcDirectoryPath
	 */
	protected Path targetBuildTypeProcDirectoryPath;

	/**
	 * Defines buildProcessExecutionPath
	 */
	protected Path buildProcessExecutionPath;

	/**
	 * Defines buildProcessExecutionSourcePath
	 */
	protected Path buildProcessExecutionSourcePath;

	/**
	 * Defines buildProcessExecutionOutPath
	 */
	protected Path buildProcessExecutionOutPath;

	/**
	 * Defines buildProcessExecutionLogPath
	 */
	protected Path buildProcessExecutionLogPath;

	/**
	 * Defines DependencyCheckerDTO
	 */
	protected DependencyCheckerDTO dependencyCheckDTO;

	/**
	 * Defines buildProcessExecutionSuccessTextFilePath
	 */
	protected final Path buildProcessExecutionSuccessTextFilePath;

	/**
	 * Defines the current target file path name.
	 */
	private final String currentTargetFilePathName;

	/**
	 * Defines the command
	 */
	private String command;

	/**
	 * Variable to indicate that the current mode is SYNC OUTPUTLIST mode
	 */
	private final boolean isSyncOutputListFromDBMode;

	/**
	 * Selected resources taken from the SELECTED_RESOURCE environment variable
	 */
	protected String selectedResources;

	/**
	 * Constructor
	 * 
	 * @param processDefinitionBean           Process Definition Bean
	 * @param selectedBuildProperties         SelectedBuildProperties
	 * @param activeBuildTargetDescriptionInfo Build TargetDescriptionInfoBean
	 */
	public BuildProcessExecutor(final ProcessDefinitionBean processDefinitionBean,
			final BuildProperties selectedBuildProperties,
			final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo) {

		super(selectedBuildProperties, processDefinitionBean.getProcessName());
		this.processDefinitionBean = processDefinitionBean;
		buildProcessName = processDefinitionBean.getProcessName();
		standardProcessName = processDefinitionBean.getStandardProcessName();
		this.dbPath = selectedBuildProperties.getTargetDBName();
		targetBuildTypeProcDirectoryPath = CommonBuildEngineUtility
				.getTargetBuildTypeProcDirectoryPath(selectedBuildProperties);
		buildProcessExecutionPath = CommonBuildEngineUtility.getBuildProcessExecutionPath(buildProcessName,
				selectedBuildProperties);
		buildProcessExecutionSourcePath = CommonBuildEngineUtility.getBuildProcessSourcePath(buildProcessName,
				selectedBuildProperties);
		buildProcessExecutionOutPath = CommonBuildEngineUtility.getBuildProcessOutputPath(buildProcessName,
				selectedBuildProperties);
		buildProcessExecutionLogPath = CommonBuildEngineUtility.getBuildProcessLogPath(buildProcessName,
				selectedBuildProperties);
		// Must stay after buildProcessExecutionLogPath is assigned, because the success file path
		// is resolved inside the log directory.
		buildProcessExecutionSuccessTextFilePath = getBuildProcessSuccessfulExecutionTextFileNamePath();
		// For target name "abc" this is the target location joined with "abc_target.tdxml".
		currentTargetFilePathName = Paths
				.get(activeBuildTargetDescriptionInfo.getActiveTargetDescriptionBean().getTargetLocation(),
						selectedBuildProperties.getTargetName() + "_target.tdxml")
				.toString();
		isSyncOutputListFromDBMode = processDefinitionBean.isSyncOutputListFromDBMode();
	}

	/**
	 * Method to get active target file path.
	 * 
	 * @return current target file path name.
	 */
	public String getActiveTargetFilePath() {
		return currentTargetFilePathName;
	}

	/**
	 * Method to trigger build process execution steps.
	 * 
	 * @throws TD5Exception Exception
	 */
	@Override
	public final void execute() throws TD5Exception {
		// In sync mode the output list is only taken from the DB. prepareEnvironment is never
		// called, so the command, the environment map and the dependency DTO stay null.
		if (isSyncOutputListFromDBMode) {
			syncOutPutFiles();
		} else {
			executeBuildProcess();
		}
	}

	private StopWatchTimer syncOutPutFiles() {
		final StopWatchTimer stopWatchTimer = new StopWatchTimer();
		CommonBuildEngineUtility.buildProcessOutputSyncStartMessageHandler(getLogger(), buildProcessName,
				stopWatchTimer);
		// The process name and the build type are passed upper-cased.
		DataAccessManager.getInstance().syncOutputListFromDB(dbPath, buildProcessName.toUpperCase(),
				getBuildProperties().getBuildType().toUpperCase(), getProjectPath());
		final String[] stopTimeDetails = stopWatchTimer.endTimer(TimeFormat.TIME_IN_HOUR);
		CommonBuildEngineUtility.buildProcessOutputSyncEndMessageHandler(getLogger(), buildProcessName,
				stopTimeDetails);
		return stopWatchTimer;
	}

	private StopWatchTimer executeBuildProcess() {
		final StopWatchTimer stopWatchTimer = new StopWatchTimer();
		CommonBuildEngineUtility.buildProcessExecutionStartMessageHandler(getLogger(), buildProcessName,
				stopWatchTimer);
		// Must come before callExecutors, which uses the command and environment map set here. If
		// any step throws, the end message is not logged.
		prepareEnvironment();
		callExecutors();
		callProcessExecutionPostStep();
		final String[] stopTimeDetails = stopWatchTimer.endTimer(TimeFormat.TIME_IN_HOUR);
		CommonBuildEngineUtility.buildProcessExecutionEndMessageHandler(getLogger(), buildProcessName, stopTimeDetails);
		return stopWatchTimer;
	}

	/**
	 * Method to prepare environment for build process execution.
	 * 
	 * @throws TD5Exception
	 */
	public void prepareEnvironment() throws TD5Exception {
		// Order matters here. resolveProcessCommand reads environmentVarMap, and
		// getDependenyCheckDTO copies both the map and the resolved command.
		environmentVarMap = ProjectEnvironmentVariableManager.getProjectEnvironmentVariableManager()
				.getEnvironmentVariableListForBuildProcess(getBuildProperties(), currentTargetFilePathName,
						processDefinitionBean);
		// Null when the map has no SELECTED_RESOURCE entry.
		selectedResources = environmentVarMap.get("SELECTED_RESOURCE");
		// Only the execution directory is created here. The source, output and log directories
		// come from createBuildProcessExecutionDirectories.
		FileUtil.createDirectories(buildProcessExecutionPath);
		command = resolveProcessCommand();
		dependencyCheckDTO = getDependenyCheckDTO();
	}

	/**
	 * Method to create build process execution source, output and log directory
	 * paths separately.
	 * 
	 * @throws TD5Exception
	 */
	public void createBuildProcessExecutionDirectories() throws TD5Exception {
		FileUtil.createDirectories(buildProcessExecutionSourcePath);
		FileUtil.createDirectories(buildProcessExecutionOutPath);
		FileUtil.createDirectories(buildProcessExecutionLogPath);
	}

	/**
	 * Method to call executors.
	 * 
	 * @return boolean status as true on successful execution.
	 * 
	 * @throws TD5Exception
	 */
	public boolean callExecutors() throws TD5Exception {
		// Runs in the execution directory and waits for the process to end; any nonzero exit code
		// counts as failure.
		final int returnValue = TD5RuntimeUtility.executeSynchronousProcess(command, environmentVarMap,
				getProjectName(), getTargetName(), getLogger(), new File(buildProcessExecutionPath.toString()));
		if (returnValue != 0) {
			throw new TD5Exception("Error executing the command line [" + command + "].");
		}
		return true;
	}

	/**
	 * Method to resolve runtime variables in the process command using the
	 * environment variables.
	 * 
	 * @return resolved command.
	 * @throws TD5Exception if unresolved variables remain in the command.
	 */
	public String resolveProcessCommand() throws TD5Exception {
		Set<String> unResolvedOptionVarSet = new LinkedHashSet<String>();
		List<String> unResolvedTempList = null;
		final String command = Utility.replaceWithGenericEnvironment(processDefinitionBean.getProcessCommand(),
				environmentVarMap);
		// A null or empty list means every variable was resolved.
		unResolvedTempList = Utility.isUnResolvedVariablePresent(command);
		if (null != unResolvedTempList && unResolvedTempList.size() > 0) {
			// The set drops repeated variable names and keeps the order in which they first
			// appear, for the error message.
			unResolvedOptionVarSet = new LinkedHashSet<String>(unResolvedTempList);
			throw new TD5Exception(Messages.msg_3003, new Object[] { buildProcessName, currentTargetFilePathName,
					unResolvedOptionVarSet.toString() });
		}
		return command;
	}

	/**
	 * Method to call the process execution post step. Resolves the process output.
	 * 
	 * @throws TD5Exception
	 */
	public void callProcessExecutionPostStep() throws TD5Exception {
		final GenFilesInfo genFilesInfo = TransferObjForBuildRuleExecution.getInstance()
				.getBuildInfoGenFilesInfoMap(CommonBuildEngineUtility.getBuildStepID(getBuildProperties()));

		// If there is no generated-files info for this build step ID, the output post step is
		// skipped.
		if (genFilesInfo != null) {
			final BuildProcessOutputResolver buildProcessOutputResolver = new BuildProcessOutputResolver(
					getProjectPath(), getProjectName(), processDefinitionBean, getBuildProperties(), genFilesInfo);
			buildProcessOutputResolver.performBuildProcessExecutionPostSteps(buildProcessExecutionOutPath);
		}
	}

	/**
	 * Method to create the execution successful text file which will be used
	 * further to compare.
	 * 
	 * @param inputFilePropertiesList
	 */
	public final void createBuildProcessExecutionSuccessTextFile(final List<FileProperties> inputFilePropertiesList) {
		createBuildProcessExecutionSuccessTextFile(inputFilePropertiesList,
				buildProcessExecutionSuccessTextFilePath);
	}

	/**
	 * Method to create the execution successful text file which will be used
	 * further to compare.
	 * 
	 * @param inputFilePropertiesList
	 * @param buildProcessExecutionSuccessTextFilePath
	 */
	public final void createBuildProcessExecutionSuccessTextFile(final List<FileProperties> inputFilePropertiesList,
			final Path buildProcessExecutionSuccessTextFilePath) {
		try {
			// The TreeSet sorts the paths and removes duplicates. The file content therefore does
			// not depend on input order, and its line count equals the number of distinct paths,
			// which getLastExecutionInputFilesCount relies on.
			final Set<String> sortedSet = new TreeSet<String>();
			final File successTextFile = new File(buildProcessExecutionSuccessTextFilePath.toString());
			// Creates the file or truncates an existing one, so an empty input list still leaves
			// an existing empty file. PrintWriter does not throw on write errors, so only a
			// failure to open the file reaches the catch.
			try (PrintWriter successTextFileWriter = new PrintWriter(successTextFile)) {
				// Convert input list to a sorted set
				for (FileProperties fileProperties : inputFilePropertiesList) {
					// Null entries, and entries without a path or a name, are skipped and are not
					// counted.
					if (fileProperties == null) {
						continue;
					}
					final Path filePath = fileProperties.getFilePath();
					final String fileName = fileProperties.getFileName();
					if (filePath != null && fileName != null) {
						sortedSet.add(BuildEngineUtility.getFilePathRelativeToProjectPath(
								Paths.get(getProjectPath()), filePath.resolve(fileName)).toString());
					}
				}
				// Write file paths to text file
				for (final String filePathName : sortedSet) {
					successTextFileWriter.println(filePathName);
				}
			}
		} catch (IOException e) {
			throw new TD5Exception(Messages.msg_3004,
					new Object[] { buildProcessExecutionSuccessTextFilePath, buildProcessName });
		}
	}

	/**
	 * Method to get the Build process success text file name path.
	 * 
	 * @return build process success text file name path.
	 */
	private Path getBuildProcessSuccessfulExecutionTextFileNamePath() {
		return buildProcessExecutionLogPath.resolve(
				BuildEngineUtility.getBuildProcessSuccessfulExecutionTextFileNamePath(buildProcessName));
	}

	/**
	 * Method to check if the process execution Success Text File Name exists.
	 * 
	 * @return boolean status as true if success text file exists otherwise false.
	 */
	public final boolean checkIfProcessExecutionSuccessTextFileExists() {
		if (Files.exists(buildProcessExecutionSuccessTextFilePath)) {
			return true;
		}
		return false;
	}

	/**
	 * Method to get last execution input files count.
	 * 
	 * @return long value - last execution input file count.
	 */
	public final long getLastExecutionInputFilesCount() {
		// One line was written per distinct input path, so this gives the input count of the last
		// successful run.
		return FileUtil.getFileLineCount(buildProcessExecutionSuccessTextFilePath);
	}

	/**
	 * Method to handle creation of customCommandTextFile for custom command.
	 * 
	 * @param command command line to write into the text file.
	 * @throws TD5Exception
	 */
	public void handleCustomCommandTextFileCreation(final String command) throws TD5Exception {
		final Path customCommandTextFilePath = buildProcessExecutionLogPath.resolve("command.txt");
		FileUtil.createDirectories(buildProcessExecutionLogPath);
		// command.txt is rewritten only when the command changes, so its modification time marks
		// the last command change, not the last run.
		if (Files.exists(customCommandTextFilePath)) {
			handleChangeInCommandLine(customCommandTextFilePath, command);
		} else {
			FileUtil.writeToFile(customCommandTextFilePath.toString(), command);
		}
	}

	/**
	 * Method to handle change in command line if there is any.
	 * 
	 * @param customCommandTextFilePath customCommandTextFilePath
	 * @param command                   commandLine
	 * @throws TD5Exception
	 */
	private void handleChangeInCommandLine(final Path customCommandTextFilePath, final String command)
			throws TD5Exception {
		final Path customCommandTmpTextFilePath = buildProcessExecutionLogPath.resolve("command.txt.tmp");
		final String customCommandTextFilePathName = customCommandTextFilePath.toString();
		final String customCommandTmpTextFilePathName = customCommandTmpTextFilePath.toString();
		// The new command goes to a temporary file first so it can be compared byte by byte with
		// the stored one.
		FileUtil.writeToFile(customCommandTmpTextFilePathName, command);
		final File targetFile = new File(customCommandTextFilePathName);
		final File sourceFile = new File(customCommandTmpTextFilePathName);
		try {
			if (FileUtils.contentEquals(sourceFile, targetFile)) {
				deleteFile(customCommandTmpTextFilePath);
			} else {
				// The old file is removed first because File.renameTo can fail when the target
				// already exists. If the rename still fails, only command.txt.tmp is left.
				deleteFile(customCommandTextFilePath);
				if (!sourceFile.renameTo(targetFile)) {
					throw new TD5Exception(Messages.msg_3009,
							new Object[] { customCommandTmpTextFilePathName, customCommandTextFilePathName });
				}
			}
		} catch (IOException e) {
			throw new TD5Exception(Messages.msg_3008,
					new Object[] { customCommandTextFilePathName, customCommandTmpTextFilePathName });
		}
	}

	/**
	 * Method to delete a file using java.nio.file.Files method.
	 * 
	 * @param deleteFilePath deleteFilePath
	 * @throws TD5Exception
	 */
	private void deleteFile(final Path deleteFilePath) throws TD5Exception {
		try {
			// A missing file raises NoSuchFileException, which is an IOException, so it is also
			// reported as msg_3010.
			Files.delete(deleteFilePath);
		} catch (IOException e) {
			throw new TD5Exception(Messages.msg_3010, new Object[] { deleteFilePath });
		}
	}

	/**
	 * Method to get DependencyCheckerDTO
	 * 
	 * @return DependencyCheckerDTO
	 */
	public DependencyCheckerDTO getDependenyCheckDTO() {
		// Takes the command and environment map as they are at call time, so they are null if
		// prepareEnvironment has not run yet. Returns a new DTO and does not update the field.
		final DependencyCheckerDTO dependencyCheckDTO = new DependencyCheckerDTO(processDefinitionBean,
				getBuildProperties());
		dependencyCheckDTO.setBuildProcessExecutionPath(buildProcessExecutionPath);
		dependencyCheckDTO.setBuilProcessExecutionSourcePath(buildProcessExecutionSourcePath);
		dependencyCheckDTO.setBuildProcessExecutionLogPath(buildProcessExecutionLogPath);
		dependencyCheckDTO.setBuildProcessExecutionOutPath(buildProcessExecutionOutPath);
		dependencyCheckDTO.setCommand(command);
		dependencyCheckDTO.setEnvironmentVarMap(environmentVarMap);

		return dependencyCheckDTO;
	}

	/**
	 * Method to get command
	 * 
	 * @return String
	 */
	public String getCommand() {
		return command;
	}
}
