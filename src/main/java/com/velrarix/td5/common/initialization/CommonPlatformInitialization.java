package com.velrarix.td5.common.initialization;

import com.velrarix.td5.core.Platform;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.inifile.parser.DefaultToolsProperties;
import com.velrarix.td5.inifile.parser.IniProperties;
import com.velrarix.td5.inifile.parser.PlatformProperties;
import com.velrarix.td5.inifile.parser.ReadIniPropertiesFile;
import com.velrarix.td5.inifile.parser.ReadTD5BuildProcesses;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class CommonPlatformInitialization.
 */
public class CommonPlatformInitialization extends PlatformInitializationExecutor {
	
	/**
	 * Instantiates a new common platform initialization.
	 */
	public CommonPlatformInitialization() {
	}
	
	/**
	 * Instantiates a new common platform initialization.
	 *
	 * @param buildProperties the build properties
	 */
	public CommonPlatformInitialization(BuildProperties buildProperties) {
		super(buildProperties);
	}

	/**
	 * Instantiates a new common platform initialization.
	 *
	 * @param projectPath the project path
	 * @param projectName the project name
	 * @param logger the logger
	 */
	public CommonPlatformInitialization(String projectPath, String projectName, Logger logger) {
		super(projectPath, projectName, logger);
	}

	/**
	 * Setup CM TD5 environment
	 * @throws IOException 
	 */
	@Override
	public void setEnvironment() throws IOException {

		// Order matters: the steps below read the environment values that
		// initializePlatformEnvironment stores.
		printLoggerInfo();
		initializePlatformEnvironment();
		// Must run before readPropertiesFile, because getTD5Path reads LOC_TOOL_PATH from the
		// DRIVES section of this location definition.
		loadLocationDefinition();
		readPropertiesFile();

	}

	/**
	 * Read properties file.
	 */
	private void readPropertiesFile() {
		String td5Path = getTD5Path();
		// PlatformProperties must be stored first, because getToolTemplatePath and
		// getTD5BuildProcessDefinitionXMLFilePathName read it back from the environment.
		Platform.getPlatform().getEnvironment().setPlatformProperties(PlatformProperties.getInstance(getTD5Path(),Utility.getBinPathForBusinessUnit()));

		// The template path is stored before DefaultToolsProperties is built from it.
		String toolsTemplatePath = getToolTemplatePath(td5Path);
		Platform.getPlatform().getEnvironment().setToolTemplatePath(toolsTemplatePath);
		Platform.getPlatform().getEnvironment()
				.setTd5BuildProcessDefinitionsMap(ReadTD5BuildProcesses
						.readTD5BuildProcessDefinitionXMLFile(getTD5BuildProcessDefinitionXMLFilePathName(td5Path)));
		Platform.getPlatform().getEnvironment()
				.setDefaultToolsProperties(DefaultToolsProperties.getInstance(toolsTemplatePath));
		Platform.getPlatform().getEnvironment().setTmpBuildDirectory(
				PlatformProperties.getInstance(getTD5Path(),Utility.getBinPathForBusinessUnit()).getTmpBuildDirectory());
		Platform.getPlatform().getEnvironment()
				.setDbSchemaVersion(PlatformProperties.getInstance(getTD5Path(),Utility.getBinPathForBusinessUnit()).getDBSchemaVersion());

	}

	/**
	 * Initialize platform environment.
	 */
	private void initializePlatformEnvironment() {
		// Unset environment variables are stored as null. The drive checks below need
		// TD5_TOOLS_DRV and TD5_PLATFORM_LAUNCH_DRIVE to be set.
		Platform.getPlatform().getEnvironment().setToolsDriveName(System.getenv("TD5_TOOLS_DRV"));
		Platform.getPlatform().getEnvironment().setPlatformLaunchDrive(System.getenv("TD5_PLATFORM_LAUNCH_DRIVE"));
		Platform.getPlatform().getEnvironment().setLaunchType(System.getenv("TD5_LAUNCH_TYPE"));
		Platform.getPlatform().getEnvironment().setLocalDefinitionFilePath(getLocalDefinationFilePath());

		// These flags are only ever set to true here and are never reset to false.
		if (checkIfToolsDriveAvailable()) {
			Platform.getPlatform().getEnvironment().setToolsDriveAvailable(true);
		}
		if (checkNetworkStartUp()) {
			Platform.getPlatform().getEnvironment().setNetWorkStartUp(true);
		}

	}

	/**
	 * Load location definition.
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void loadLocationDefinition() throws IOException {
		String localDefFile = Platform.getPlatform().getEnvironment().getLocalDefinitionFilePath();
		ReadIniPropertiesFile propertiesFile = new ReadIniPropertiesFile();
		IniProperties properties = propertiesFile.getProperties(localDefFile);
		Platform.getPlatform().getEnvironment().setLocationDefinition(properties);

	}

	/**
	 * Check if tools drive available.
	 *
	 * @return true, if successful
	 */
	private boolean checkIfToolsDriveAvailable() {
		return new File(Platform.getPlatform().getEnvironment().getToolsDriveName()).exists();
	}

	/**
	 * Check net work start up.
	 *
	 * @return true, if successful
	 */
	private boolean checkNetworkStartUp() {
		// The comparison ignores case, so a launch drive of "network" also counts as network
		// start-up.
		if (Platform.getPlatform().getEnvironment().getPlatformLaunchDrive().equalsIgnoreCase("NETWORK")) {
			return true;
		}
		return false;
	}

	/**
	 * Gets the tool template path.
	 *
	 * @param td5Path the td 5 path
	 * @return The absolute path of the tools template file for the specified version
	 */
	private String getToolTemplatePath(String td5Path) {

		String toolTemplatePath = null;

		PlatformProperties platfomProperties = Platform.getPlatform().getEnvironment().getPlatformProperties();
		// Example: td5Path "D:/tools/dev/1.0", config directory "config", tools directory "tools"
		// and bin path "bu" give "D:/tools/dev/1.0/config/tools-bu".
		toolTemplatePath = td5Path + "/" + platfomProperties.getConfigDirectory() + "/"
				+ platfomProperties.getToolsDirectory() + "-"+Utility.getBinPathForBusinessUnit();
		return toolTemplatePath;
	}

	/**
	 * Gets the td5 path.
	 *
	 * @return The absolute path of the td5 build tools
	 */
	public String getTD5Path() {
		// Example: LOC_TOOL_PATH "D:/tools", TD5_LAUNCH_TYPE "dev" and TD5_VERSION "1.0" give
		// "D:/tools/dev/1.0". An unset TD5_VERSION becomes the text "null" through string
		// concatenation.
		String localToolPath = Platform.getPlatform().getEnvironment().getLocationDefinition().getProperty("DRIVES",
				"LOC_TOOL_PATH");
		String td5BuildType = Utility.getEnvironmentVariableValue("TD5_LAUNCH_TYPE");
		return localToolPath +"/"+ td5BuildType + "/" + System.getenv("TD5_VERSION");
	}

	/**
	 * Gets the td5 build process definition XML file path name.
	 *
	 * @param td5Path the td 5 path
	 * @return The absolute path of the TD5 build process definition XML file
	 */
	private String getTD5BuildProcessDefinitionXMLFilePathName(String td5Path) {

		PlatformProperties platfomProperties = Platform.getPlatform().getEnvironment().getPlatformProperties();
		// Example: td5Path "D:/tools/dev/1.0", config directory "config" and bin path "bu" give
		// "D:/tools/dev/1.0/config/bu_TD5BuildProcesses.xml".
		String td5BuildProcessDefinitionXMLFilePathName = new StringBuilder().append(td5Path)
				.append("/").append(platfomProperties.getConfigDirectory()).append("/")
				.append(Utility.getBinPathForBusinessUnit()).append("_")
				.append("TD5BuildProcesses.xml").toString();

		return td5BuildProcessDefinitionXMLFilePathName;
	}

	/**
	 * Prints the logger info.
	 */
	private void printLoggerInfo() {

		// The opening message depends on whether a target is set. When neither a target nor a
		// project is set, no opening message is logged.
		if (getTargetName() != null) {
			getLogger().log(Level.INFO, Messages.msg_2231);
		} else if (getProjectName() != null) {
			getLogger().log(Level.INFO, Messages.msg_2201);
		}
		if (getProjectName() != null) {
			getLogger().log(Level.INFO, Messages.msg_2227, new Object[] { System.getenv("TD5_VERSION") });
			getLogger().log(Level.INFO, Messages.msg_2202, new Object[] { getProjectName() });
		}
		if (getProjectPath() != null) {
			getLogger().log(Level.INFO, Messages.msg_2203, new Object[] { getProjectPath() });
		}
		if (getTargetName() != null) {
			getLogger().log(Level.INFO, Messages.msg_2228, new Object[] { getTargetName() });
		}

		BuildProperties buildProperties = getBuildProperties();
		if (buildProperties != null) {
			if (buildProperties.getBuildType() != null) {
				getLogger().log(Level.INFO, Messages.msg_2229, new Object[] { buildProperties.getBuildType() });
			}
			if (buildProperties.getBuildRule() != null) {
				getLogger().log(Level.INFO, Messages.msg_2230, new Object[] { buildProperties.getBuildRule() });
			}
		}

	}

	/**
	 * Gets the local defination file path.
	 *
	 * @return String(Local Definition file path)
	 * @throws TD5Exception the TD 5 exception
	 */
	private String getLocalDefinationFilePath() throws TD5Exception {

		String localDefinationFilePath = System.getenv("LOCAL_DEF_FILE");

		// Without LOCAL_DEF_FILE, the path falls back to admin/local.def under
		// TD5_LOCAL_TOOLS_DRIVE. This path is not checked for existence and is not passed through
		// changePathSeparatorReverse.
		if (localDefinationFilePath == null) {
			return System.getenv("TD5_LOCAL_TOOLS_DRIVE") + "/admin/local.def";
		} else {
			// A path starting with "." is resolved against TD5_LOCAL_TOOLS_DRIVE and the launch
			// type. For example, "./local.def" with launch type "dev" becomes the drive path
			// followed by dev/local.def.
			if (localDefinationFilePath.startsWith(".")) {
				localDefinationFilePath = Paths.get(System.getenv("TD5_LOCAL_TOOLS_DRIVE"),
						System.getenv("TD5_LAUNCH_TYPE"), localDefinationFilePath).normalize().toString();
			}
			File locdefffile = new File(localDefinationFilePath);
			// Only a path given through LOCAL_DEF_FILE is checked. A missing file stops
			// initialization with a TD5Exception.
			if (!locdefffile.exists()) {
				throw new TD5Exception("Error: The environment variable LOCAL_DEF_FILE contains the invalid local.def file path ["
						+ localDefinationFilePath + "]. Please check and run again.");
			}
		}

		return Utility.changePathSeparatorReverse(localDefinationFilePath);
	}
}
