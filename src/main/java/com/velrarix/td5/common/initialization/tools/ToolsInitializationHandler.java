/*
 * Builds a list of tools for a project and installs them in parallel. The list comes either from a
 * map of tool names to versions or, failing that, from the tool lists of targets read from the
 * project's database files. For each tool, installTools loads its XML template (or a default one),
 * keeps only the tools the build processes require, and submits one TooolsCopyJob per tool to a
 * thread pool. Each job runs ToolInitializer when the refresh type calls for it, then rewrites the
 * template's environment values and runs its execute script. Job failures are not thrown: they are
 * stored in the shared toolInit fields and read through the getters after installTools returns.
 */
package com.velrarix.td5.common.initialization.tools;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.common.configurationmanager.ReadToolsTemplate;
import com.velrarix.td5.core.Platform;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.toolstemplate.LicenseConfiguration;
import com.velrarix.td5.dto.toolstemplate.LicenseConfigurations;
import com.velrarix.td5.dto.toolstemplate.Tool;
import com.velrarix.td5.dto.toolstemplate.ToolEnvironmentConfiguration;
import com.velrarix.td5.dto.toolstemplate.ToolEnvironmentConfigurations;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.inifile.parser.IniProperties;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.processinvoker.TD5RuntimeUtility;
import com.velrarix.td5.timeutility.TimeStampUtility;
import com.velrarix.td5.tool.exception.ToolInitializationException;
import com.velrarix.td5.util.Utility;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ToolsInitializationHandler {

	private String projectName;
	private String projectLocation;
	private String targetName;
	private Map<String, List<String>> toolsFromFile;
	/**
	 * Name passed to ToolsCopySynchUtility.getCopyLock: "TOOL_INIT" for the logger-only
	 * constructor, otherwise the project name.
	 */
	private final String lockFile;
	/**
	 * Starts true and is set to false by any failed job or failed script launch; nothing resets
	 * it, so a failure stays visible for the life of this instance.
	 */
	private boolean toolInitStatus = true;
	/**
	 * Written from worker threads; these two fields hold the message and params of whichever
	 * failure was recorded most recently.
	 */
	private String toolInitExceptionMsg;
	private Object[] toolInitExpParams;
	/**
	 * Keyed by unique tool id; filled by acquireToolToBeInstalled and copied into the result of
	 * doInitializeTools.
	 */
	private final Map<String, Tool> installedToolTemplates = new HashMap<String, Tool>();

	/**
	 * Marker in an environment value that triggers placeholder replacement from the environment
	 * map in updateToolEnvironmentConfigurations.
	 */
	private final String PATTERN = "$(";
	private final Logger logger;

	/**
	 * In the shown code it is only read and written through isStatus and setStatus.
	 */
	boolean status = false;

	/**
	 * With project name and location left null, acquireToolToBeInstalled can only use a tools map;
	 * without one it installs nothing.
	 */
	public ToolsInitializationHandler(Logger logger) {
		this.logger = logger;
		this.lockFile = "TOOL_INIT";
	}

	/**
	 * A non-null projectName lets acquireToolToBeInstalled fall back to reading targets from
	 * projectLocation when no tools map is given.
	 */
	public ToolsInitializationHandler(String projectName, String targetName, String projectLocation, Logger logger) {
		this.projectName = projectName;
		this.projectLocation = projectLocation;
		this.targetName = targetName;
		this.logger = logger;
		this.lockFile = projectName;
	}

	/**
	 * This is the entry/interface method for initializing the tools
	 * 
	 *
	 * @param toolsFromFile
	 * @return toolTemplatesMap
	 * @throws TD5Exception if TD5Exception occurs
	 */
	public Map<String, Tool> doInitializeTools(Map<String, List<String>> toolsFromFile) throws TD5Exception {
		Map<String, Tool> listOfToolTemplates = new HashMap<String, Tool>();
		try {
			// The copy lock is only taken on network start-up.
			if (Platform.getPlatform().getEnvironment().isNetWorkStartUp()) {
				// A port already in use is only logged; the lock is still requested.
				if (ToolsCopySynchUtility.isPortInUse()) {
					logger.log(Level.INFO, Messages.msg_2216);
				}
				ToolsCopySynchUtility.getCopyLock(lockFile);
			}
		} catch (Exception e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e,
					" Error occured while getting copy lock for tools copy."), e);
		}

		try {
			// Must be stored before acquireToolToBeInstalled, which reads this field to decide
			// where the tool list comes from.
			this.toolsFromFile = toolsFromFile;
			acquireToolToBeInstalled();
			listOfToolTemplates.putAll(installedToolTemplates);
		} catch (Exception e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e,
					" Error occured while getting list of tools templates."), e);
		} finally {
			// Release is attempted even when no lock was taken; a false return throws from
			// finally, which replaces any exception raised in the try block.
			if (!ToolsCopySynchUtility.releaseCopyLock()) {
				throw new TD5Exception("Could not release the copy lock. Please try again.");
			}
		}
		return listOfToolTemplates;
	}

	/**
	 * Installs the tools
	 * 
	 * @param allTools
	 * @param isInitializeTools
	 * @param initializedToolSet
	 * @param prjRefreshType
	 * @param buildRuleProcessList
	 * @param targetDescriptionFilePath
	 * @return
	 */
	public Map<String, Tool> installTools(List<ToolBean> allTools, boolean isInitializeTools,
			Set<String> initializedToolSet, String prjRefreshType, final List<ProcessDefinitionBean> buildRuleProcessList,final String targetDescriptionFilePath) {

		Map<String, Tool> listOfToolTemplates = new HashMap<String, Tool>();
		List<String> listOfUniqueToolIDs = new ArrayList<String>();

		// A null or empty list returns an empty map without creating a thread pool.
		if (null != allTools && allTools.size() > 0) {

			String toolTemplateFolderPath = Platform.getPlatform().getEnvironment().getToolTemplatePath();
			String localToolDrivePath = Platform.getPlatform().getEnvironment().getLocationDefinition()
					.getProperty("DRIVES", "LOC_TOOL_PATH");
			String networkToolDrivePath = Platform.getPlatform().getEnvironment().getToolsDriveName();

			// On network start-up a missing tools drive aborts before any job is submitted;
			// otherwise only a warning is logged.
			if (Platform.getPlatform().getEnvironment().isNetWorkStartUp()) {
				if (!Platform.getPlatform().getEnvironment().isToolsDriveAvailable()) {
					throw new TD5Exception(Messages.msg_2221, new Object[] { networkToolDrivePath });
				}
			} else {
				logger.log(Level.WARNING, Messages.msg_2222);
			}

			// Executor Service to parallely install the tools
			ExecutorService executorService = Executors.newFixedThreadPool(allTools.size());
			// All ids are collected before any filtering, so TOOLS options are checked against
			// every requested tool, including ones skipped later.
			for (ToolBean toolBean : allTools) {
				listOfUniqueToolIDs.add(toolBean.getUniqueToolId().toLowerCase());
			}

			try {
			for (ToolBean toolBean : allTools) {

				// Templates are resolved on the calling thread; only the copy and initialization
				// work runs in the pool.
				Tool toolTemplate = getToolTemplateInfo(toolTemplateFolderPath, localToolDrivePath, toolBean);

				if (validateProcessRequiredTools(toolTemplate,toolBean, buildRuleProcessList, prjRefreshType,targetDescriptionFilePath,listOfUniqueToolIDs)) {

					// Push this block to a worker thread
					TooolsCopyJob tooolsCopyJob = new TooolsCopyJob(toolBean, isInitializeTools, initializedToolSet,
							prjRefreshType, toolTemplate, toolTemplateFolderPath, localToolDrivePath,
							networkToolDrivePath);

					// The map holds the same Tool object the job later mutates, so the returned
					// templates carry the rewritten environment values once the pool ends.
					executorService.submit(tooolsCopyJob);
					// add it into a collection
					listOfToolTemplates.put(toolBean.getUniqueToolId(), toolTemplate);
				}
			}
			} finally {
				// Shutdown in finally stops new work if validation throws; jobs already submitted
				// still run to completion.
				executorService.shutdown();
			}
			// Busy-waits until every submitted job finishes, so the returned templates and the
			// toolInit fields are final when this method returns.
			while (!executorService.isTerminated()) {

			}
		}
		return listOfToolTemplates;
	}

	/**
	 * Parse the tools template definition xml file, if available and loads it into
	 * Tool template object else set default tool template.
	 * 
	 * @param toolTemplateFolderPath
	 * @param localToolDrivePath
	 * @param toolBean
	 * @return
	 */
	private Tool getToolTemplateInfo(String toolTemplateFolderPath, String localToolDrivePath, ToolBean toolBean) {

		String toolTemplateXMLPath = getToolTemplateXMLFileNamePath(toolTemplateFolderPath, toolBean);
		Tool toolTemplate = null;

		try {
			ReadToolsTemplate readToolsTemplate = new ReadToolsTemplate(toolTemplateXMLPath);
			toolTemplate = readToolsTemplate.getToolConfiguration();
			// A file that parses to no tool is logged and null is returned; only a missing file
			// falls back to the default template.
			if (null == toolTemplate) {
				logger.log(Level.SEVERE, Messages.msg_2226, new Object[] { toolTemplateXMLPath });
			}
		} catch (FileNotFoundException fileNotFoundException) {
			toolTemplate = getDefaultToolsTemplate(localToolDrivePath, toolBean.getToolName(),
					toolBean.getToolVersion());
		}
		return toolTemplate;
	}

	/**
	 * Retrieves abolute path name for Tool descriptor file
	 * 
	 * @param toolTemplateFolderPath
	 * @param toolBean
	 * @return
	 */
	private String getToolTemplateXMLFileNamePath(String toolTemplateFolderPath, ToolBean toolBean) {

		return Paths.get(toolTemplateFolderPath, getToolTemplateXMLFileName(toolBean.getToolName())).toString();

	}

	/**
	 * Retrieves Tool descriptor file name
	 * 
	 * @param toolName
	 * @return
	 */
	private String getToolTemplateXMLFileName(String toolName) {
		StringBuilder sb = new StringBuilder();
		// Joins the segments of the tool name with underscores, so "compiler/gcc" becomes
		// "compiler_gcc.xml" and "gcc" becomes "gcc.xml".
		Path path = Paths.get(toolName);
		for (Iterator<Path> iterator = path.iterator(); iterator.hasNext();) {
			sb.append(iterator.next().toString());
			if (iterator.hasNext()) {
				sb.append("_");
			}
		}
		sb.append(".xml");

		return sb.toString();
	}

	/**
	 * @return allTools list of all tools
	 */
	
	private List<ToolBean> acquireToolToBeInstalled() {

		// Shared by every installTools call made below, so a tool id initialized for one target is
		// skipped by jobs for later targets.
		Set<String> initializedToolSet = ConcurrentHashMap.newKeySet();
		List<ToolBean> allTools = new LinkedList<ToolBean>();
		// A non-empty tools map takes precedence; the project lookup is used only when no map is
		// given.
		if (null != toolsFromFile && !toolsFromFile.isEmpty()) {
			List<String> versionList = new ArrayList<String>();
			Set<String> keys = toolsFromFile.keySet();
			Iterator<String> it = keys.iterator();
			while (it.hasNext()) {
				String toolName = it.next();
				versionList = toolsFromFile.get(toolName);
				for (String versionValue : versionList) {
					// Empty version strings are logged and skipped instead of producing a bean.
					if (!versionValue.isEmpty()) {
						ToolBean toolBean = new ToolBean();
						toolBean.setToolName(toolName);
						toolBean.setToolVersion(versionValue);
						// The name is trimmed and lowercased but the version is only lowercased;
						// for example, " GCC " with "4.9" gives "gcc-4.9".
						toolBean.setUniqueToolId(toolName.trim().toLowerCase() + "-" + versionValue.toLowerCase());
						allTools.add(toolBean);
						toolBean = null;
					} else {
						logger.log(Level.WARNING, Messages.msg_2233, new Object[] { versionValue, toolName });
					}
				}
			}
			if (null != allTools && allTools.size() > 0) {
				// This refresh type makes validateProcessRequiredTools accept every tool and makes
				// each job run ToolInitializer for ids not yet initialized.
				installedToolTemplates.putAll(installTools(allTools, false, initializedToolSet, "Initialize Tools and Resolve Contents", null,null));
			}else{
				// Reached when every version entry was empty; doInitializeTools wraps this
				// exception.
				throw new TD5Exception("Tools list can't be identified from the given file. Please check the properties file and run again.");
			}
			
		} else if (null != projectName) {
			Map<String, TargetDescriptionInfoBean> targets = getActiveTargets();
			TargetDescriptionInfoBean target = null;

			if (null != targetName && targetName.length() > 0) {
				if (null != targets) {
					Set<Map.Entry<String, TargetDescriptionInfoBean>> entrySet = targets.entrySet();
					if (null != entrySet) {
						for (Map.Entry<String, TargetDescriptionInfoBean> entry : entrySet) {
							target = entry.getValue();
							// Target names match case-insensitively; target is reset after each
							// miss, so it is null after the loop when nothing matched.
							if (null != target && target.getTargetName().equalsIgnoreCase(targetName)) {
								break;
							}
							target = null;
						}
						if (null != target && null != target.getToolsBean()) {
							allTools.addAll(target.getToolsBean().getToolBeans());
							installedToolTemplates.putAll(installTools(target.getToolsBean().getToolBeans(), false, initializedToolSet,
									"Initialize Tools and Resolve Contents", null,null));
						}
					}
					target = null;
				}

				// Throws when the named target was not found or had no tools bean, including when
				// no database files were found.
				if (null != allTools && allTools.size() > 0) {
					// Nothing to do more here.
				} else {
					throw new TD5Exception("Tools list can't be identified for the given project name. "
							+ "Please build the target before using toolinst commond for target.");
				}
			} else {
				// Without a target name, every target's tools are installed, one installTools call
				// per target.
				if (null != targets) {
					Set<Map.Entry<String, TargetDescriptionInfoBean>> entrySet = targets.entrySet();
					if (null != entrySet) {
						for (Map.Entry<String, TargetDescriptionInfoBean> entry : entrySet) {
							target = entry.getValue();
							if (null != target && null != target.getToolsBean()) {
								allTools.addAll(target.getToolsBean().getToolBeans());
								installedToolTemplates.putAll(installTools(target.getToolsBean().getToolBeans(), false, initializedToolSet,
										"Initialize Tools and Resolve Contents", null,null));
							}
							target = null;
						}
					}
				}
				if (null != allTools && allTools.size() > 0) {
					// Nothing to do more here.
				} else {
					throw new TD5Exception("Tools list can't be identified for given the target name. "
							+ "Please build all the target before using toolinst commond for project.");
				}
			}
			// getActiveTargets never returns null, so clearing it is always possible here.
			targets.clear();
			targets = null;
		}
		return allTools;
	}

	/**
	 * 
	 * @param toolTemplate
	 * @param localDrivePath
	 * @param toolName
	 * @param toolVersion
	 * @param pathEnvVariable
	 */
	private void updateToolEnvPaths(Tool toolTemplate, String localDrivePath, String toolName, String toolVersion,
			StringBuffer pathEnvVariable) {

		// Environment values are rewritten before license values; both change the shared template
		// in place.
		updateToolEnvironmentConfigurations(toolTemplate, localDrivePath, toolName, toolVersion, pathEnvVariable);
		updateLicenseConfigurations(toolTemplate);
	}

	/**
	 * Updates the tool environment variable
	 * 
	 * @param toolTemplate
	 * @param localDrivePath
	 * @param toolName
	 * @param toolVersion
	 * @param pathEnvVariable
	 */
	private void updateToolEnvironmentConfigurations(Tool toolTemplate, String localDrivePath, String toolName,
			String toolVersion, StringBuffer pathEnvVariable) {
		
		if (toolTemplate != null) {

			// A copy of the system environment plus TOOL_NAME and TOOL_VERSION, used both for
			// lookups and for "$(" substitution.
			final Map<String, String> systemEnvMap = new HashMap<>(System.getenv());
			systemEnvMap.put("TOOL_NAME", toolName);
			systemEnvMap.put("TOOL_VERSION", toolVersion);

			ToolEnvironmentConfigurations configurations = toolTemplate.getToolEnvironmentConfigurations();
			if (configurations != null) {
				List<ToolEnvironmentConfiguration> toolConfiguration = configurations
						.getToolEnvironmentConfiguration();
				String toolEnvValue = "";
				for (ToolEnvironmentConfiguration toolEnvironmentConfiguration : toolConfiguration) {
					// The current system value of this variable, matched case-insensitively, or
					// null when it is not set.
					String envValue = getSystemEnvVariable(systemEnvMap, toolEnvironmentConfiguration.getEnvName());
					// Only entries flagged for the tool path are rebuilt from the local drive and
					// tool path. PREFIX places the new path before the existing value, APPEND
					// places it after, and any other type ignores the existing value.
					if (toolEnvironmentConfiguration.isPrefixToolPath()) {

						switch (toolEnvironmentConfiguration.getSubstitutionType()) {
						case PREFIX:
							toolEnvValue = getToolEnvValue(envValue, toolEnvironmentConfiguration.getEnvValue(),
									localDrivePath, toolTemplate.getLocalToolPath(), toolVersion, true,
									pathEnvVariable);
							toolEnvironmentConfiguration.setEnvValue(toolEnvValue);
							break;
						case APPEND:
							toolEnvValue = getToolEnvValue(envValue, toolEnvironmentConfiguration.getEnvValue(),
									localDrivePath, toolTemplate.getLocalToolPath(), toolVersion, false,
									pathEnvVariable);
							toolEnvironmentConfiguration.setEnvValue(toolEnvValue);
							break;
						default:
							toolEnvValue = getToolEnvValue(null, toolEnvironmentConfiguration.getEnvValue(),
									localDrivePath, toolTemplate.getLocalToolPath(), toolVersion, false,
									pathEnvVariable);
							toolEnvironmentConfiguration.setEnvValue(toolEnvValue);
							break;
						}

					}

					// Every value, whether rebuilt or not, has its slashes normalized; values
					// containing "$(" first have their placeholders filled from the environment
					// map.
					boolean isLineContain = Utility.isLineContain(toolEnvironmentConfiguration.getEnvValue(), PATTERN);
					if (isLineContain) {
						toolEnvironmentConfiguration.setEnvValue(Utility.replaceSlashes(Utility
								.replaceWithGenericEnvironment(toolEnvironmentConfiguration.getEnvValue(), systemEnvMap)));
					} else {
						toolEnvironmentConfiguration
								.setEnvValue(Utility.replaceSlashes(toolEnvironmentConfiguration.getEnvValue()));
					}
				}
			}
		}
	}

	/**
	 * 
	 * @param systemEnvMap
	 * @param envName
	 * @return
	 */
	private String getSystemEnvVariable(Map<String, String> systemEnvMap, String envName) {

		// Linear case-insensitive scan returning the first match in map iteration order, or null
		// when no key matches.
		Set<String> keys = systemEnvMap.keySet();
		for (String key : keys) {
			if (key.equalsIgnoreCase(envName)) {
				return systemEnvMap.get(key);
			}
		}
		return null;
	}

	/**
	 * Updates the license configuration
	 * 
	 * @param toolTemplate
	 */
	private void updateLicenseConfigurations(Tool toolTemplate) {

		if (toolTemplate != null) {
			LicenseConfigurations licenseConfigurations = toolTemplate.getLicenseConfigurations();
			if (licenseConfigurations != null) {
				List<LicenseConfiguration> licenseConfigurationList = licenseConfigurations.getLicenseConfiguration();
				// Each license entry takes its value from the location definition, looked up by
				// its section and key.
				for (LicenseConfiguration licenseConfiguration : licenseConfigurationList) {
					licenseConfiguration.setEnvVariableValue(Platform.getPlatform().getEnvironment()
							.getLocationDefinition().getProperty(licenseConfiguration.getSectionName(),
									licenseConfiguration.getKey()));
				}
			}
		}
	}

	/**
	 * 
	 * @return tmpToolsPath updated tools path
	 */
	private String getTempToolsPath() {

		// Falls back from TEMP to DRIVES/LOC_TMP_PATH to "D:/temp", then appends "/tools"; for
		// example, TEMP "C:\Temp" gives "C:\Temp/tools".
		String tempToolsPath = System.getenv().get("TEMP");
		if (tempToolsPath == null) {
			tempToolsPath = Platform.getPlatform().getEnvironment().getLocationDefinition()
					.getProperty("DRIVES", "LOC_TMP_PATH");
		}
		if (tempToolsPath == null)
			tempToolsPath = "D:/temp";
		StringBuilder toolsPath = new StringBuilder(tempToolsPath);

		StringBuilder updatedtempToolsPath = toolsPath.append("/tools");

		return updatedtempToolsPath.toString();
	}

	/**
	 * 
	 * @param localDrivePath
	 * @param toolName
	 * @param toolVersion
	 * @return
	 */
	private Tool getDefaultToolsTemplate(String localDrivePath, String toolName, String toolVersion) {

		// Used when no template XML exists: the local and network paths are both the bare tool
		// name.
		Tool tool = new Tool();
		tool.setName(toolName);
		tool.setLocalToolPath(toolName);
		tool.setNetToolPath(toolName);

		ToolEnvironmentConfigurations configurations = new ToolEnvironmentConfigurations();
		ToolEnvironmentConfiguration environmentConfiguration = new ToolEnvironmentConfiguration();
		// The single entry is named after the tool, for example "gcc_PATH", starts empty and is
		// marked for export.
		environmentConfiguration.setEnvName(toolName + "_PATH");
		environmentConfiguration.setEnvValue("");
		environmentConfiguration.setExportToSysEnv(true);
		configurations.getToolEnvironmentConfiguration().add(environmentConfiguration);
		tool.setToolEnvironmentConfigurations(configurations);

		return tool;
	}

	/**
	 * Execute the initialization script of tools
	 * 
	 * @param tool
	 * @param toolVersion
	 */
	private void runInitializationScripts(Tool tool, String toolVersion) throws ToolInitializationException {
		try {
			// A null execute script, a null configurations object or a null configuration list
			// raises NullPointerException, which the outer catch turns into a silent return.
			String executeScript = tool.getExecuteScript().trim();

			if (executeScript.length() > 0) {
				LinkedHashMap<String, String> envVariables = new LinkedHashMap<String, String>();
				// Starts from the system environment so that template values with the same name
				// override it.
				envVariables.putAll(System.getenv());
				List<ToolEnvironmentConfiguration> toolEnvironmentConfigurations = tool
						.getToolEnvironmentConfigurations().getToolEnvironmentConfiguration();

				for (ToolEnvironmentConfiguration toolEnvironmentConfiguration : toolEnvironmentConfigurations) {
					try {
						envVariables.put(toolEnvironmentConfiguration.getEnvName(),
								toolEnvironmentConfiguration.getEnvValue());
					} catch (NullPointerException npe) {
						continue;
					}
				}

				// Placeholders are replaced from the map first, then the result goes through the
				// generic environment replacement, both using the merged variables.
				executeScript = Utility.replaceWithValuesFromMap(executeScript, envVariables);
				executeScript = Utility.replaceWithGenericEnvironment(executeScript, envVariables);

				try {
					int returnValue = TD5RuntimeUtility.executeSynchronousProcess(executeScript, envVariables,
							projectName, targetName, logger, null);
					// A non-zero exit raises code 6 to the copy job. A TD5Exception from launching
					// the process is logged and marks initialization as failed.
					if (returnValue != 0) {
						throw new ToolInitializationException(6, tool.getName(), toolVersion);
					}
				} catch (TD5Exception e) {
					logger.log(Level.SEVERE,
							ExceptionUtilities.getExceptionMessage(e, "Error occurred while initializing the tools"), e);
					toolInitStatus = false;
					toolInitExceptionMsg = e.getMessage();
					toolInitExpParams = e.getParams();
				}
			}
		} catch (NullPointerException npe) {
			// No execute script
			return;
		}
	}

	/**
	 * 
	 * @param toolTemplate
	 */
	private void checkForLicenseConfig(Tool toolTemplate) {
		if (null != toolTemplate && toolTemplate.getLicenseConfigurations() != null) {
			List<LicenseConfiguration> licenseConfigurationList = toolTemplate.getLicenseConfigurations()
					.getLicenseConfiguration();
			IniProperties iniProperties = Platform.getPlatform().getEnvironment().getLocationDefinition();

			for (LicenseConfiguration licenseConfig : licenseConfigurationList) {
				String sectionName = licenseConfig.getSectionName();
				String key = licenseConfig.getKey();
				if (null != iniProperties) {
					// Only checks for the key and warns when it is absent; no value is changed,
					// and a null location definition skips the check.
					Set<String> keys = iniProperties.getKeysForSection(sectionName);
					if (null == keys || !keys.contains(key)) {
						logger.log(Level.WARNING, Messages.msg_2217, new String[] { toolTemplate.getName() });
					}
				}
				
				sectionName = null;
				key = null;
				Set<String> keys = null;
			}
			
			iniProperties = null;
		}
	}

	/**
	 * Retrieves all active targets
	 * 
	 * @return targetList list of targets
	 */
	private Map<String, TargetDescriptionInfoBean> getActiveTargets() {
		Map<String, TargetDescriptionInfoBean> targetList = new HashMap<String, TargetDescriptionInfoBean>();
		if (null != projectLocation) {
			String projectPath = projectLocation.trim();
			List<String> dbFileList = null;

			try {
				// Recursively collects .db files under the project path; a search failure is
				// logged and leaves the map empty.
				dbFileList = FileManager.searchForDataBaseFilesUsingGlobPattern(projectPath,
						"glob:**.db");
			} catch (IOException e) {
				logger.log(Level.WARNING, ExceptionUtilities
						.getExceptionMessage(e, " Error occured while searching for database file using glob pattern."),
						e);
			}
			if (null != dbFileList && dbFileList.size() > 0) {
				for (String dbPath : dbFileList) {
					TargetDescriptionInfoBean target = null;
					try {
						if (dbPath != null) {
							// Keyed by database path; a TD5Exception for one file is ignored, so
							// that target is simply absent.
							target = DataAccessManager.getInstance().getTargetDescriptionInfoBean(dbPath, projectPath);
							targetList.put(dbPath, target);
						}
					} catch (TD5Exception e) {

					}
				}
			}
		}

		return targetList;
	}

	/**
	 * Updates the tool environment
	 * 
	 * @param envValue
	 * @param toolEnvNewValue
	 * @param localDrivePath
	 * @param localToolPath
	 * @param toolVersion
	 * @param isPrefix
	 * @param pathEnvVariable
	 * @return
	 */
	private String getToolEnvValue(String envValue, String toolEnvNewValue, String localDrivePath, String localToolPath,
			String toolVersion, boolean isPrefix, StringBuffer pathEnvVariable) {

		// For example, drive "C:", tool path "gcc", version "4.9" and value "bin" give
		// "C:/gcc/4.9/bin"; with a null existing value this is returned unchanged.
		String newValue = localDrivePath + "/" + localToolPath + "/" + toolVersion + "/" + toolEnvNewValue;
		if (envValue != null) {
			if (isPrefix) {
				// The per-job buffer accumulates every prefixed path, so with existing value "X"
				// the first PREFIX entry gives "C:/gcc/4.9/bin;X" and a second entry "lib" gives
				// "C:/gcc/4.9/bin;C:/gcc/4.9/lib;" plus its own existing value.
				pathEnvVariable.append(newValue).append(";");
				newValue = pathEnvVariable.toString() + envValue;
			} else {
				// APPEND with "X" gives "X;C:/gcc/4.9/bin"; when the existing value already ends
				// in ";" no extra separator is added.
				if (!envValue.endsWith(";")) {
					newValue = envValue + ";" + newValue;
				} else {
					newValue = envValue + newValue;
				}

			}
		}
		return newValue;
	}

	/**
	 * 
	 * @return boolean returns tool init status
	 */
	public boolean getToolInitStatus() {
		// Reflects any failure recorded since this handler was constructed, not just during the
		// last call.
		return this.toolInitStatus;
	}

	/**
	 * 
	 * @return String returns tool init exception msg
	 */
	public String getToolInitExceptionMsg() {
		return this.toolInitExceptionMsg;
	}

	/**
	 * 
	 * @return Object[] returns tool init exception parametrs
	 */
	public Object[] getToolInitExpParams() {
		return this.toolInitExpParams;
	}

	/**
	 * 
	 * @return boolean returns status
	 */
	public boolean isStatus() {
		return status;
	}

	/**
	 * 
	 * @param status
	 * @return void sets the status
	 */
	public void setStatus(boolean status) {
		this.status = status;
	}

	/**
	 * One job per tool: optional copy and initialization through ToolInitializer, then a license
	 * check, environment rewriting and the execute script, with failures written to the outer
	 * handler's fields.
	 */
	class TooolsCopyJob implements Runnable {

		String toolTemplateFolderPath;
		String localToolDrivePath;
		String networkToolDrivePath;
		String tmpToolsPath;
		Tool toolTemplate;
		ToolBean toolBean;
		boolean isInitializeTools;
		Set<String> initializedToolSet;
		String prjRefreshType;

		/**
		 * Per job, so prefixed paths accumulate only across this tool's own environment entries.
		 */
		StringBuffer pathEnvVariable = new StringBuffer();

		public TooolsCopyJob(ToolBean toolBean, boolean isInitializeTools, Set<String> initializedToolSet,
				String prjRefreshType, Tool toolTemplate, String toolTemplateFolderPath, String localToolDrivePath,
				String networkToolDrivePath) {
			this.toolBean = toolBean;
			this.isInitializeTools = isInitializeTools;
			this.initializedToolSet = initializedToolSet;
			this.prjRefreshType = prjRefreshType;
			this.toolTemplate = toolTemplate;
			this.toolTemplateFolderPath = toolTemplateFolderPath;
			this.localToolDrivePath = localToolDrivePath;
			this.networkToolDrivePath = networkToolDrivePath;
			// Computed at construction, on the thread that submits the job.
			this.tmpToolsPath = getTempToolsPath();
		}

		@Override
		public void run() {

			try {

				TimeStampUtility.startProcessTimer(toolBean.getUniqueToolId(), new Date());
				// "Project Import" initializes only when isInitializeTools is set; the three
				// refresh types below initialize regardless. Either way, an id already in the
				// shared set is skipped, and other refresh types skip ToolInitializer but still
				// run the steps after it.
				if (isInitializeTools && "Project Import".equals(prjRefreshType)
						&& !initializedToolSet.contains(toolBean.getUniqueToolId())) {

					final ToolInitializer toolInitializer = new ToolInitializer(logger, toolBean, toolTemplate,
							localToolDrivePath, networkToolDrivePath, tmpToolsPath);
					toolInitializer.execute();
				} else if (!initializedToolSet.contains(toolBean.getUniqueToolId())
						&& ("Initialize Tools".equals(prjRefreshType)
								|| "Initialize Tools and Resolve Contents".equals(prjRefreshType)
								|| "Project build".equals(prjRefreshType))) {
					final ToolInitializer toolInitializer = new ToolInitializer(logger, toolBean, toolTemplate,
							localToolDrivePath, networkToolDrivePath, tmpToolsPath);
					toolInitializer.execute();
				}

				checkForLicenseConfig(toolTemplate);
				updateToolEnvPaths(toolTemplate, localToolDrivePath, toolBean.getToolName(), toolBean.getToolVersion(),
						pathEnvVariable);
				runInitializationScripts(toolTemplate, toolBean.getToolVersion());
			} catch (TD5Exception | ToolInitializationException e) {
				toolInitStatus = false;
				toolInitExceptionMsg = e.getMessage();
				if (e instanceof TD5Exception) {
					TD5Exception td5Exception = (TD5Exception) e;
					toolInitExpParams = td5Exception.getParams();
				}
			}
			// Added even after a caught failure, so later jobs sharing the set do not retry this
			// tool.
			initializedToolSet.add(toolBean.getUniqueToolId());
		}

	}

	
	/**
	 * This method validates tool required for process 
	 * 
	 * @param toolTemplate trim Tool template
	 * @param toolBean
	 * @param buildRuleProcessList List of all process for all parts
	 * @param prjRefreshType
	 * @return
	 */
	public boolean validateProcessRequiredTools(Tool toolTemplate, ToolBean toolBean,
			List<ProcessDefinitionBean> buildRuleProcessList, String prjRefreshType,final String targetDescriptionFilePath,final List<String> listOfUniqueToolIDs) {

		// Any refresh type other than "Project build" keeps every tool.
		if (prjRefreshType.equals("Project build")) {
			if (null != buildRuleProcessList && !buildRuleProcessList.isEmpty()) {
				// A tool with target id 0 is kept without inspecting any process.
				if (toolBean.getTargetId() == 0)
					return true;
				for (ProcessDefinitionBean buildRuleProcess : buildRuleProcessList) {

					String stdProcessName = buildRuleProcess.getStandardProcessName();
					// If it is a custom process
					if (stdProcessName.equals("custom") || stdProcessName.equals("custom_dep_git")) {

						List<ProcessOptionBean> processOptionBean = buildRuleProcess.getProcessOptionBeans();
						List<String> processOptionsList = new ArrayList<>();

						// The TOOLS value is a comma-separated list of unique ids compared
						// untrimmed, so ids must not be surrounded by spaces. A listed id equal to
						// this tool returns true, another known id is passed over, "cmd" stops
						// scanning the option, and any unknown id throws msg_3025.
						for (ProcessOptionBean processOption : processOptionBean) {

							String processOptionName = processOption.getProcessOptionName().toUpperCase().trim();
							processOptionsList.add(processOptionName);

							if (!processOptionName.equalsIgnoreCase("TOOLS")) {
								// Ignore this. Optname != TOOLS
								continue;
							}

							List<String> processOptions = Arrays.asList(processOption.getProcessOptionValue().split(","));

							for (String tool : processOptions) {
								if (listOfUniqueToolIDs.contains(tool.toLowerCase())) {
									if (tool.equalsIgnoreCase(toolBean.getUniqueToolId())) {
										return true;
									}
								} else if (tool.equalsIgnoreCase("cmd")) {
									break;
								} else {
									// Throw exception as the tool mentioned in the process option field
									// is not found in the list of available tools
									throw new TD5Exception(Messages.msg_3025, new Object[] {tool,
											buildRuleProcess.getProcessName(), targetDescriptionFilePath });
								}

							}

						}
						// condition checks that toolname option mandatory or not
						if (processOptionsList.isEmpty() || !processOptionsList.contains("TOOLS"))
							throw new TD5Exception(Messages.msg_3024, new Object[] {
									buildRuleProcess.getProcessName(), targetDescriptionFilePath,
									buildRuleProcess.getProcessName() });

					} else {
						// If it is Standard Process
						if (buildRuleProcess.getStandardProcessName().trim()
								.equals("target_build_launcher")) {
							// The target_build_launcher process keeps every tool.
							return true;
						} else if (toolTemplate.getProcesses() != null) {
							// The template's comma-separated process names are uppercased and
							// matched, untrimmed, against this process's standard name.
							String[] toolUsedForProcess = toolTemplate.getProcesses().toUpperCase().split(",");

							List<String> toolUsedForProcessList = Arrays.asList(toolUsedForProcess);

							if (toolUsedForProcessList
									.contains(buildRuleProcess.getStandardProcessName().toUpperCase())) {
								return true;

							}

						}

					}

				}
			} else {
				return false;
			}
		} else {
			return true;
		}
		// No process required the tool, so installTools neither submits a job for it nor returns
		// its template.
		return false;
	}
	
}
