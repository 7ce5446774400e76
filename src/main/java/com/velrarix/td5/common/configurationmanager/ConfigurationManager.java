package com.velrarix.td5.common.configurationmanager;

import com.velrarix.td5.core.Platform;
import com.velrarix.td5.db.DataBaseConnection;
import com.velrarix.td5.db.util.QueryTable;
import com.velrarix.td5.dto.common.TargetDescriptionInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.LaunchPadTargetInfoBean;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.targetbuilddescription.BuildEnvironment;
import com.velrarix.td5.dto.targetbuilddescription.ProcessDefinition;
import com.velrarix.td5.dto.targetbuilddescription.TargetDescription;
import com.velrarix.td5.dto.targetbuilddescription.TargetInformation;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;

/**
 * This class represents the TD5 configuration manager module
 * responsible for providing configuration information. Currently,
 * it retrieves configuration information from XML files and
 * converts it to model format to make it usable by TD5 and stores
 * it in a database.
 *
 */
public class ConfigurationManager {

	/**
	 * TD5 logger instance.
	 */
	private static final Logger logger = LoggerManager
			.getInstance().getTD5Logger();

	/**
	 * A singleton instance of the Configuration manager class.
	 */
	private static ConfigurationManager configurationManager;

	/**
	 * Flag indicates whether targetfile updated or not.
	 */
	private static boolean isTargetFileUptodateStatus = true;

	/**
	 * Contains the list of files of all targets
	 */
	private final Map<String, Map<String, Set<String>>> allTargetDBFiles = new HashMap<>();

	/**
	 * Contains the list of files of a target
	 */
	private final Map<String, Set<String>> targetDBFiles = new HashMap<>();

	/**
	 * Returns Singleton object of ConfigurationManager class.
	 *
	 * @return ConfigurationManager instance.
	 */
	public static ConfigurationManager getInstance() {
		// The instance is created lazily on first use and then reused for every later call.
		if (null == configurationManager) {
			configurationManager = new ConfigurationManager();
		}
		return configurationManager;
	}

	/**
	 * This method prepares the database for all targets.
	 * It stores the given target information to target database.
	 *
	 * @param buildProperties The build properties info.
	 * @throws TD5Exception TD5 exception.
	 */
	public void prepareBuildEnvironmentForAllTargets(final BuildProperties buildProperties) throws TD5Exception {
		// The tmp build directory must exist before any target database path inside it is created.
		createTmpBuildDirectory(buildProperties);
		createDBForAllTargets(buildProperties);
	}

	/**
	 * This method prepares the database for selected target.
	 * It stores the given target information to target database.
	 *
	 * @param buildProperties The build properties info.
	 * @throws TD5Exception TD5 exception.
	 */
	public void prepareBuildEnvironmentForSelectedTarget(final BuildProperties buildProperties) throws TD5Exception {
		// Same order as for all targets: the directory is created first, then the database.
		createTmpBuildDirectory(buildProperties);
		createDBForSelectedTarget(buildProperties);
	}

	/**
	 * This method creates the database for all targets. It will do the following.
	 * <ul>
	 * <li>It reads each validated target description file into the
	 * model objects.</li>
	 * <li>Creates or updates a database for each target.</li>
	 * <li>Deletes the databases of targets which are no longer present.</li>
	 * </ul>
	 *
	 * @param buildProperties The build properties info.
	 * @throws TD5Exception TD5 exception.
	 */
	private void createDBForAllTargets(final BuildProperties buildProperties) throws TD5Exception {
		final List<String> targetDBList = new ArrayList();

		// The map goes from target name to tdxml file path and holds only targets that passed
		// validation.
		Map<String, String> targetNamesMap = ReadTargetDescription.getValidatedTargetNamesMap(buildProperties.getConfigurationFilesManager().getTdxmlFilesList(),
				buildProperties.getTargetNameList(), buildProperties.getProjectName());

		final Map<String, String> tdxmlFileNamesMap = getTDXMLFileName(buildProperties.getConfigurationFilesManager().getTdxmlFilesList());

		for (final Map.Entry<String, String> entry : targetNamesMap.entrySet()) {

			final TargetDescriptionInfo currentTargetDescriptionInfo = getTargetDescriptionInfo(entry.getValue());

			final TargetDescriptionInfo masterTargetDescriptionInfo = getMasterTargetDescriptionInfo(buildProperties.getProjectName(),
					currentTargetDescriptionInfo, targetNamesMap, tdxmlFileNamesMap);

			String targetDBPath = ConfigurationUtility.getDBFilePathName(buildProperties.getProjectPath(), currentTargetDescriptionInfo);

			createDatabase(targetDBPath, buildProperties, currentTargetDescriptionInfo, masterTargetDescriptionInfo);
			// Each target's connection is closed once its database is prepared, so connections do
			// not accumulate across the loop.
			getInstance().disposeDBConnection(targetDBPath);
			// The collected paths form the keep list for deleteUnwantedDatabases.
			targetDBList.add(targetDBPath);
		}
		// Every .db file found under the project that was not produced in this run is deleted. If
		// no target passed validation, the keep list is empty and every found database is deleted.
		deleteUnwantedDatabases(buildProperties.getProjectPath(), targetDBList);
	}

	/**
	 * This method creates the database for the selected target. It will do the following.
	 * <ul>
	 * <li>It reads the target description file of the selected target
	 * into the model objects.</li>
	 * <li>Creates or updates the database of the selected target.</li>
	 * </ul>
	 *
	 * @param buildProperties The build properties info.
	 * @throws TD5Exception TD5 exception.
	 */
	private void createDBForSelectedTarget(final BuildProperties buildProperties) throws TD5Exception {

		final Map<String, String> targetNamesMap = ReadTargetDescription.getValidatedTargetNamesMap(buildProperties.getConfigurationFilesManager().getTdxmlFilesList(), buildProperties.getTargetNameList(), buildProperties.getProjectName());

		final Map<String, String> tdxmlFileNamesMap = getTDXMLFileName(buildProperties.getConfigurationFilesManager().getTdxmlFilesList());

		// This is null when the selected target name is not among the validated targets.
		final String tdxmlFilePath = targetNamesMap.get(buildProperties.getTargetName());

		final TargetDescriptionInfo currentTargetDescriptionInfo = getTargetDescriptionInfo(tdxmlFilePath);

		final TargetDescriptionInfo masterTargetDescriptionInfo = getMasterTargetDescriptionInfo(buildProperties.getProjectName(),
				currentTargetDescriptionInfo, targetNamesMap, tdxmlFileNamesMap);

		final String targetDBPath = ConfigurationUtility.getDBFilePathName(buildProperties.getProjectPath(), currentTargetDescriptionInfo);

		createDatabase(targetDBPath, buildProperties, currentTargetDescriptionInfo, masterTargetDescriptionInfo);
	}

	/**
	 * This method reads targetDescription.
	 *
	 * @param tdxmlFilePath tdxml file path.
	 * @return TargetDescriptionInfo Object.
	 */
	private TargetDescriptionInfo getTargetDescriptionInfo(final String tdxmlFilePath) {

		final TargetDescription targetDesc = ReadTargetDescription.getTargetDescriptionFromXML(tdxmlFilePath);

		final TargetDescriptionInfo currentTargetDescriptionInfo = new TargetDescriptionInfo(tdxmlFilePath, targetDesc,
				targetDesc.getTargetInformation().getTargetName());

		return currentTargetDescriptionInfo;
	}

	/**
	 * This method prepares map which contain all tdxmlfile name and corresponding path.
	 *
	 * @param targetFilePathList list of all selected target path lists.
	 * @return map which contain target file name and its path.
	 */
	private Map<String, String> getTDXMLFileName(final List<String> targetFilePathList) {

		Map<String, String> tdxmlFileNamesMap = new HashMap<>();

		String fileName;

		for (final String filePath : targetFilePathList) {
			// Keys are bare file names. If two paths share a name, e.g. a/x.tdxml and b/x.tdxml,
			// the later one in the list wins.
			fileName = FilenameUtils.getName(filePath);
			tdxmlFileNamesMap.put(fileName, filePath);
		}

		return tdxmlFileNamesMap;
	}

	/**
	 * This method creates target database.
	 *
	 * @param targetDBPath Path string of the database.
	 * @param buildProperties The build properties info.
	 * @param currentTargetDescriptionInfo CurrentTargetDescriptionInfo.
	 * @param masterTargetDescriptionInfo MasterTargetDescriptionInfo.
	 * @throws TD5Exception TD5 exception.
	 */
	private void createDatabase(final String targetDBPath, final BuildProperties buildProperties,
			final TargetDescriptionInfo currentTargetDescriptionInfo, final TargetDescriptionInfo masterTargetDescriptionInfo)
			throws TD5Exception {
		final String currentTargetFile = currentTargetDescriptionInfo.getTargetDescriptionFilePathName();
		final String projectPath = buildProperties.getProjectPath();

		// In switch-over mode, the schema check runs only when the target's TD5 version matches
		// TD5_VERSION. Otherwise an existing database is always checked and removed if
		// incompatible.
		if (buildProperties.isSwitchOver()) {
			deleteTargetDBIfNotSwitchOver(targetDBPath, currentTargetDescriptionInfo, masterTargetDescriptionInfo);
		} else {
			deleteTargetDBIfNotCompatible(targetDBPath);
		}

		// This is checked after the possible deletion above, so a database removed as incompatible
		// is rebuilt from scratch below.
		if (ConfigurationUtility.isTargetDatabaseExist(targetDBPath)) {
			final DataAccessManager dataAccessManager = DataAccessManager.getInstance();
			boolean isTargetFileUptodate = dataAccessManager.isTargetFileUpdated(targetDBPath, currentTargetFile,
					buildProperties.getProjectName(), masterTargetDescriptionInfo);

			// An up-to-date database is reused as it is, and only the build environment
			// compatibility is checked.
			if (isTargetFileUptodate) {
				ConfigurationModelManager.isBuildEnvironmentCompatible(currentTargetDescriptionInfo, masterTargetDescriptionInfo, buildProperties.isSwitchOver());
			} else {
				// The flag is static and shared by all targets. Once any target is rebuilt it
				// stays false until the setter is called again.
				setTargetFileUptodateStatus(false);
				final TargetDescriptionInfoBean targetDescriptionInfoBean = ConfigurationModelManager.createTargetModel(currentTargetDescriptionInfo,
						masterTargetDescriptionInfo, buildProperties.isSwitchOver());
				// The old description tables are dropped first, so the recreated tables start
				// empty rather than mixing old and new rows.
				dataAccessManager.deleteTargetDescriptionTables(targetDBPath);
				dataAccessManager.createTargetDatabase(targetDBPath, targetDescriptionInfoBean, projectPath);
			}
		} else {
			setTargetFileUptodateStatus(false);
			final TargetDescriptionInfoBean targetDescriptionInfoBean = ConfigurationModelManager.createTargetModel(currentTargetDescriptionInfo,
					masterTargetDescriptionInfo, buildProperties.isSwitchOver());
			DataAccessManager.getInstance().createTargetDatabase(targetDBPath, targetDescriptionInfoBean, projectPath);
		}
	}

	/**
	 * This method inserts the given internal process definitions data
	 * to the process definitions table in the specified target database.
	 *
	 *  @param listOfInternalExecutor List Of Internal Executor.
	 *  @param targetDB target database with complete path.
	 */
	public void insertInternalProcessDefinitions(final List<String> listOfInternalExecutor,
			final String targetDB) {
		// New IDs continue after the current maximum. For example, a maximum of 7 and two
		// executors gives IDs 8 and 9.
		int buildProcessTimeInfoID = QueryTable.getMaxRowcount(targetDB, "SELECT MAX(ProcessDefinitionID) FROM ProcessDefinitions");
		final List<ProcessDefinitionBean> listOfExternalProcessDefBean = new ArrayList<>();

		for (final String abstractExecutor : listOfInternalExecutor) {

			final ProcessDefinition processDefinition = new ProcessDefinition();

			// Internal processes are told apart by a leading underscore, e.g. executor Copy
			// becomes _Copy.
			processDefinition.setProcessName("_" + abstractExecutor);
			processDefinition.setStandardProcessName("internal");
			processDefinition.setComment("");

			buildProcessTimeInfoID++;

			final ProcessDefinitionBean processDefinitionBean = ConfigurationModelManager.createProcessDefinitionBean(processDefinition,
					buildProcessTimeInfoID, 1, 1);
			listOfExternalProcessDefBean.add(processDefinitionBean);
		}

		DataAccessManager.getInstance().insertInternalProcessDefData(targetDB, listOfExternalProcessDefBean);
	}

	/**
	 * Delete the target database if it is not compatible, when the TD5 version of the
	 * target (or of its master target if inherited) matches the current TD5 version.
	 *
	 * @param targetDBPath  path of target file
	 * @param currentTargetDescriptionInfo currentTargetDescriptionInfo.
	 * @param masterTargetDescriptionInfo masterTargetDescriptionInfo.
	 */
	private void deleteTargetDBIfNotSwitchOver(final String targetDBPath, final TargetDescriptionInfo currentTargetDescriptionInfo,
			final TargetDescriptionInfo masterTargetDescriptionInfo) {

		final BuildEnvironment currentTargetBuildEnvironment = currentTargetDescriptionInfo.getTargetDescription().getBuildEnvironment();
		final boolean isInherited = currentTargetBuildEnvironment.isIsInherited();

		String td5Version = currentTargetBuildEnvironment.getTD5Version().trim();

		if (isInherited) {
			// Inherited targets take their TD5 version from the master, so a master must have been
			// resolved whenever isInherited is true.
			td5Version = masterTargetDescriptionInfo.getTargetDescription().getBuildEnvironment().getTD5Version().trim();
		}

		// The comparison ignores case. If TD5_VERSION is unset, equalsIgnoreCase(null) is false
		// and the database is left untouched.
		final String currentTD5Version = System.getenv("TD5_VERSION");

		if (td5Version != null && td5Version.equalsIgnoreCase(currentTD5Version)) {
			deleteTargetDBIfNotCompatible(targetDBPath);
		}
	}

	/**
	 * Delete target database if its schema is not compatible.
	 *
	 * @param targetDBPath  path of target file
	 * @throws TD5Exception TD5 exception.
	 */
	private void deleteTargetDBIfNotCompatible(final String targetDBPath) throws TD5Exception {
		if (ConfigurationUtility.isTargetDatabaseExist(targetDBPath) && !isTargetDatabaseSchemaCompatible(targetDBPath)) {

			// The connection is closed before the file is deleted, so no open connection to it is
			// kept.
			DataBaseConnection.disposeConnection(targetDBPath);

			final boolean result = ConfigurationUtility.deleteUnwantedTargetDBIfExists(targetDBPath);

			if (!result) {
				// A database that cannot be deleted aborts preparation instead of being reused
				// with a stale schema.
				throw new TD5Exception(Messages.msg_2110,	new Object[] { targetDBPath });
			}
		}
	}

	/**
	 * check the database compatibility.
	 *
	 * @param targetDBPath  path of target file.
	 * @throws TD5Exception TD5 exception.
	 */
	private boolean isTargetDatabaseSchemaCompatible(final String targetDBPath) throws TD5Exception {
		boolean result = true;
		String dbSchemaVersion = null;

		try {
			final String platformSchemaVersion = Platform.getPlatform().getEnvironment().getDbSchemaVersion();
			dbSchemaVersion = DataAccessManager.getInstance().getTargetDatabaseSchemaVersion(targetDBPath);

			// A database with no stored schema version counts as compatible. Only a differing
			// version, compared ignoring case, marks it incompatible.
			if (null != dbSchemaVersion && !dbSchemaVersion.equalsIgnoreCase(platformSchemaVersion)) {
				result = false;
			}
		} catch (final TD5Exception e) {
			// Any failure while reading either version is treated as incompatible, which causes
			// the caller to delete the database.
			result = false;
		}
		return result;
	}

	/**
	 * Retrive masterTargetDescriptionInfo
	 *
	 * @param projectName  name of the project.
	 * @param currentTargetDescriptionInfo currentTargetDescriptionInfo.
	 * @param targetNamesMap map which contain target name and its path.
	 * @param tdxmlFileNamesMap map which contain target file name and its path.
	 * @throws TD5Exception TD5 exception.
	 */
	private TargetDescriptionInfo getMasterTargetDescriptionInfo(final String projectName, final TargetDescriptionInfo currentTargetDescriptionInfo,
			final Map<String, String> targetNamesMap, Map<String, String> tdxmlFileNamesMap) throws TD5Exception {

		if (targetNamesMap != null) {

			// Only the file name of the master reference is used; any directory part is dropped.
			// An empty or missing reference means the target has no master.
			String masterTargetFileName = FilenameUtils.getName(getMasterTarget(currentTargetDescriptionInfo).trim());
			TargetDescriptionInfo masterTargetDescriptionInfo;

			if (masterTargetFileName.length() > 0) {

				// The master is looked up by bare file name among the project's tdxml files. A
				// master outside that list is an error, even if the file exists.
				if (tdxmlFileNamesMap.containsKey(masterTargetFileName)) {
					masterTargetDescriptionInfo = getTargetDescriptionInfo(tdxmlFileNamesMap.get(masterTargetFileName));

					// A master target may not itself name a master, so inheritance is only one
					// level deep. A chain such as A → B → C is rejected here with an exception.
					if (getMasterTarget(masterTargetDescriptionInfo).trim().length() > 0) {
						throw new TD5Exception(Messages.msg_1804, new Object[] { masterTargetFileName,
								currentTargetDescriptionInfo.getTargetDescriptionFilePathName() });
					}

					return masterTargetDescriptionInfo;
				} else {
					throw new TD5Exception(Messages.msg_1803, new Object[] { masterTargetFileName,
							currentTargetDescriptionInfo.getTargetDescriptionFilePathName(), projectName });
				}
			}
		}

		// null means no master, either because targetNamesMap is null or because the target names
		// none.
		return null;

	}

	/**
	 * get the MasterTarget file name
	 *
	 * @param targetDescriptionInfo  target description info.
	 */
	private String getMasterTarget(final TargetDescriptionInfo targetDescriptionInfo) {

		// Any missing level yields "" rather than null, so callers can call trim() and length()
		// directly.
		if (targetDescriptionInfo != null) {

			final TargetDescription targetDescription = targetDescriptionInfo.getTargetDescription();
			if (targetDescription != null) {

				final TargetInformation targetInformation = targetDescription.getTargetInformation();

				if (targetInformation != null) {

					final String masterTarget = targetInformation.getMasterTarget();

					if (masterTarget != null) {
						return masterTarget;
					}
				}
			}
		}
		return "";
	}
	/**
	 * delete unwanted databases if exist.
	 *
	 * @param projectPath the project path.
	 * @param targetDBList the databases to keep.
	 * @throws TD5Exception TD5 exception
	 */
	private void deleteUnwantedDatabases(final String projectPath, final List<String> targetDBList)
			throws TD5Exception {

		List<String> availableDBList = null;

		try {
			// If listing fails, only a warning is logged and no database is deleted.
			availableDBList = ConfigurationUtility.getProjectDatabasePathList(projectPath);
		} catch (final IOException e) {
			logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e,
					" Error occured while database file using glob pattern."), e);
		}

		if (availableDBList != null) {

			final List<String> targetDBListTemp = new ArrayList<>();

			// Keep-list paths are normalised with changePathSeparator before the exact string
			// comparison with the found paths.
			for (String path : targetDBList) {
				targetDBListTemp.add(Utility.changePathSeparator(path));
			}

			for (String availableDB : availableDBList) {

				if (!targetDBListTemp.contains(availableDB)) {
					// The connection is closed before deleting. The first failed deletion throws,
					// and the remaining databases are not processed.
					getInstance().disposeDBConnection(availableDB);
					final boolean result = ConfigurationUtility.deleteUnwantedTargetDB(availableDB);

					if (!result) {
						throw new TD5Exception(
								"Unable to delete the unwanted database [ " + availableDB + " ]");
					}
				}
			}
		}
	}

	/**
	 * Creates the build environment directory in the project path.
	 *
	 * @param buildProperties The build properties info.
	 * @throws TD5Exception TD5 exception.
	 */
	private void createTmpBuildDirectory(final BuildProperties buildProperties) throws TD5Exception {
		final String tmpBuildDirectory = ConfigurationUtility.getTmpBuildDirectory(buildProperties.getProjectPath());
		final boolean result = FileManager.createDirectory(tmpBuildDirectory);
		if (!result) {
			throw new TD5Exception(Messages.msg_1801,new Object[]{ tmpBuildDirectory });
		}
	}

	/**
	 * This method returns the all active targets along with execution details.
	 *
	 * @param buildProperties The build properties info.
	 * @return All Target form database
	 * @throws TD5Exception TD5 exception.
	 */
	 public Map<String, TargetDescriptionInfoBean> getAllActiveTargetDescription(final BuildProperties buildProperties) throws TD5Exception {

		final Map<String, TargetDescriptionInfoBean> targetList = new HashMap<>();
		final String projectPath = buildProperties.getProjectPath();

		List<String> dbFileList = null;
		try {
			dbFileList = ConfigurationUtility.getProjectDatabasePathList(projectPath);
		} catch (final IOException e) {
			logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, " Error occured while database file using glob pattern."), e);
		}

		if (null != dbFileList) {
			for (final String dbPath : dbFileList) {
				final TargetDescriptionInfoBean target = DataAccessManager.getInstance().getTargetDescriptionInfoBean(dbPath, projectPath);
				targetList.put(dbPath, target);
			}
		}

		return targetList;
	}

	/**
	 * This method returns the current target description along with execution details.
	 *
	 * @param buildProperties The build properties info.
	 * @return TargetDescriptionInfoBean form database
	 * @throws TD5Exception TD5 exception.
	 */
	public TargetDescriptionInfoBean getCurrentTargetDescription(final BuildProperties buildProperties) throws TD5Exception {

		final String targetDBPath = buildProperties.getTargetDBName();
		final TargetDescriptionInfoBean targetDescriptionBean = DataAccessManager.getInstance().getTargetDescriptionInfoBean(targetDBPath, buildProperties.getProjectPath());
		return targetDescriptionBean;
	}

	/**
	 * This method returns the current target description Map along with execution details.
	 *
	 * @param buildProperties The build properties info.
	 * @return A map
	 * @throws TD5Exception TD5 exception.
	 */
	public Map<String, TargetDescriptionInfoBean> getCurrentTargetDescriptionMap(final BuildProperties buildProperties) throws TD5Exception {

		final Map<String, TargetDescriptionInfoBean> targetMap = new HashMap<>();

		// The single entry is keyed by the target database name.
		targetMap.put(buildProperties.getTargetDBName(), getCurrentTargetDescription(buildProperties));

		return targetMap;
	}

	/**
	 * This method returns the complete target description along with execution details.
	 *
	 * @param targetDBPath targetDBPath.
	 * @param projectPath projectPath.
	 * @return TargetDescriptionInfoBean form database
	 * @throws TD5Exception TD5 exception.
	 */
	public TargetDescriptionInfoBean getCompleteTargetDescription(final String targetDBPath, final String projectPath) throws TD5Exception {

		final TargetDescriptionInfoBean targetDescriptionBean = DataAccessManager.getInstance().getCompleteTargetDescriptionInfoBean(targetDBPath, projectPath);
		return targetDescriptionBean;
	}

	/**
	 * This method returns the current target description along with execution details.
	 *
	 * @param targetDBPath targetDBPath.
	 * @param projectPath projectPath.
	 * @return TargetDescriptionInfoBean form database
	 * @throws TD5Exception TD5 exception.
	 */
	public TargetDescriptionInfoBean getCurrentTargetDescription(final String targetDBPath, final String projectPath) throws TD5Exception {

		final TargetDescriptionInfoBean targetDescriptionBean = DataAccessManager.getInstance().getTargetDescriptionInfoBean(targetDBPath, projectPath);
		return targetDescriptionBean;
	}

	/**
	 * Preserve LastSelected BuildAttributes into the database.
	 *
	 * @param buildProperties The build properties info.
	 * @throws TD5Exception TD5 exception.
	 */
	public void preserveLastSelectedBuildAttributes(final BuildProperties buildProperties) throws TD5Exception {

		DataAccessManager.getInstance().updateLastSelectedBuildAttributes(buildProperties);
	}

	/**
	 * This method returns map which contains the environment variables for the selected tools.
	 *
	 * @param dbPath The target database path.
	 * @return Map of environment variables for tools.
	 * @throws TD5Exception TD5 exception.
	 */
	public Map<String, String> getEnvironmentVariablesForTools(final String dbPath) throws TD5Exception {

		Map<String, String> envVariableMap = new HashMap<>();
		// A null or empty path returns an empty map without touching any database.
		if (null != dbPath && dbPath.length() > 0) {
			envVariableMap = DataAccessManager.getInstance().getEnvVariablesForTools(dbPath);
		}
		return envVariableMap;
	}

	/**
	 * get the target information necessary for launchpad.
	 *
	 * @param targetDBPath Target DBPath
	 * @throws TD5Exception TD5 exception.
	 */
	public LaunchPadTargetInfoBean getTargetInfoForLaunchPad(final String targetDBPath) throws TD5Exception {

		final LaunchPadTargetInfoBean launchPadTargetInfoBean = DataAccessManager.getInstance().getTargetInfoForLaunchPad(targetDBPath);
		return launchPadTargetInfoBean;

	}

	/**
	 * get the list of files related to a target
	 *
	 * @param targetDBPath The target DB path.
	 * @param projectName The project name.
	 * @throws TD5Exception TD5 exception.
	 */
	public Map<String, Set<String>> getTargetFilesForWorkingSet(final String targetDBPath, final String projectName)
			throws TD5Exception {

		final Map<String, Set<String>> targetFiles = DataAccessManager.getInstance().getTargetFilesForWorkingSet(targetDBPath, projectName);
		// This map collects files across all calls and all projects. A key seen again is
		// overwritten by the latest call's set.
		targetDBFiles.putAll(targetFiles);

		// On the first call for a project, the returned map itself is stored. Later calls for the
		// same project merge into that same object, so a map returned earlier can change
		// afterwards.
		if (allTargetDBFiles.containsKey(projectName)) {
			final Map<String, Set<String>> map = allTargetDBFiles.get(projectName);
			map.putAll(targetFiles);
		} else {
			allTargetDBFiles.put(projectName, targetFiles);
		}
		return targetFiles;

	}

	/**
	 * This method removes the database connection corresponding to a target DB path.
	 * @param dbPath The target database path.
	 */
	public void disposeDBConnection(final String dbPath) {
		DataBaseConnection.disposeConnection(dbPath);
	}

	/**
	 * This method removes the database connection for all database.
	 */
	public void disposeAllConnections() {
		DataBaseConnection.disposeAllConnections();
	}

	/**
	 * This method returns targetFile status.
	 *
	 * @return boolean isTargetFileUptodateStatus.
	 */
	public static boolean isTargetFileUptodateStatus() {
		return isTargetFileUptodateStatus;
	}

	/**
	 * This method sets targetFile status.
	 *
	 * @param isTargetFileUptodateStatus the new status.
	 */
	public static void setTargetFileUptodateStatus(final boolean isTargetFileUptodateStatus) {
		ConfigurationManager.isTargetFileUptodateStatus = isTargetFileUptodateStatus;
	}



	/**
	 * Returns the target files of all targets, grouped by project name.
	 */
	public Map<String, Map<String, Set<String>>> getTargetDBFiles() {
		// This returns the live internal map, so changes made by callers alter the manager's
		// state.
		return allTargetDBFiles;
	}

	/**
	 * Returns the collected target files.
	 */
	public Map<String, Set<String>> getTargetFiles() {
		// This returns the live internal map that collects files across all targets and projects.
		return targetDBFiles;
	}

	/**
	 * This method removes the process data table and the build process time info.
	 * @param dbPath The target database path.
	 * @throws TD5Exception TD5 exception.
	 */
	public void performDBCleanUp(final String dbPath) throws TD5Exception {
		DataAccessManager.getInstance().deleteProcessDataTable(dbPath);
		DataAccessManager.getInstance().deleteBuildProcessTimeInfo(dbPath);
	}

	/**
	 * Retrive Compile Process Source Files List.
	 *
	 * @param dbPath target DBPath
	 * @param processName process name
	 * @param projectPath project path
	 * @throws TD5Exception TD5 exception
	 */
	public List<FileProperties> getCompileProcessSourceFilesList(final String dbPath, final String processName,
			final String projectPath) throws TD5Exception {
		return DataAccessManager.getInstance().getCompileProcessSourceFilesList(dbPath, processName, projectPath);
	}

	/**
	 * Retrive Recompiled Files List.
	 *
	 * @param dbPath target DBPath
	 * @param processName process name
	 * @param projectPath project path
	 * @throws TD5Exception TD5 exception
	 */
	public List<FileProperties> getRecompiledFilesList(final String dbPath, final String processName,
			final String projectPath) throws TD5Exception {
		return DataAccessManager.getInstance().getRecompiledFilesList(dbPath, processName, projectPath);
	}
}
