/*
 * Builds the environment-variable maps handed to build processes and tools by layering several
 * sources into one map whose keys are upper-cased: the process environment, paths derived from
 * platform location settings, values derived from BuildProperties, tool variables from the
 * configuration manager, and the ENVIRONMENT_VARIABLES utility section of the target database.
 * Layers are merged in a fixed order through addToMapWithCaseInsensitiveKey, so a later layer
 * overwrites an earlier key that differs only in case. Database and process-option values may
 * reference variables defined before them; they are expanded in iteration order against a working
 * copy, and any reference left unresolved raises TD5Exception. One shared instance is created
 * eagerly and reached through a static field and getter.
 */
package com.velrarix.td5.environment;

import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.common.configurationmanager.ConfigurationManager;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.core.Platform;
import com.velrarix.td5.db.util.QueryTable;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.dto.db.UtilityConfigurationBean;
import com.velrarix.td5.dto.db.UtilityOptionBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Project Environment Variable Manager
 *
 */
public class ProjectEnvironmentVariableManager {

	/**
	 * Used only to log a failure while listing the Ant plugin directories.
	 */
	private static final Logger logger = LoggerManager.getInstance().getTD5Logger();

	/**
	 * The constructor is private, so this eagerly built instance, also returned by the getter, is
	 * the only one.
	 */
	public static ProjectEnvironmentVariableManager projectEnvironmentVariablesManager = new ProjectEnvironmentVariableManager();

	private ProjectEnvironmentVariableManager() {
		super();
	}

	/**
	 * @return ProjectEnvironmentVariablesManager
	 */
	public static ProjectEnvironmentVariableManager getProjectEnvironmentVariableManager() {
		return projectEnvironmentVariablesManager;
	}

	/**
	 * @param dbPath
	 * @return Map
	 * @throws TD5Exception
	 */
	public Map<String, String> getEnvironmentVariablesForTools(final String dbPath) throws TD5Exception {
		// Delegates to the ConfigurationManager singleton; dbPath identifies the target database
		// whose tool variables are read.
		return ConfigurationManager.getInstance().getEnvironmentVariablesForTools(dbPath);
	}

	/**
	 * @param toolEnvName
	 * @param dbPath
	 * @return String
	 * @throws TD5Exception
	 */
	public String getProjectToolEnvironmentNameValue(final String toolEnvName, final String dbPath) throws TD5Exception {
		// Scans the tool map linearly so the name can match in any case, e.g. "gcc_path" finds key
		// "GCC_PATH"; the first match in the map's iteration order wins and null is returned when
		// nothing matches.
		final Map<String, String> projectToolsEnvNameValueMap = getEnvironmentVariablesForTools(dbPath);
		String envVarValue = null;
		final Iterator<Map.Entry<String, String>> iter = projectToolsEnvNameValueMap.entrySet().iterator();
		while (iter.hasNext()) {
			final Map.Entry<String, String> projectToolsEnvNameValueMapEntry = iter.next();
			if (projectToolsEnvNameValueMapEntry.getKey().equalsIgnoreCase(toolEnvName)) {
				envVarValue = projectToolsEnvNameValueMapEntry.getValue();
				break;
			}
		}
		return envVarValue;
	}

	/**
	 * @param buildProperties
	 * @param buildProcessName
	 * @return Map
	 */
	public Map<String, String> getSystemPlusProjectEnvironmentVariable(final BuildProperties buildProperties, final String buildProcessName) {
		// Layer order decides precedence: system variables first, then project, build, tool and
		// resolved database variables, each later put overwriting an earlier key after
		// upper-casing, so an OS "Path" ends up as "PATH".
		Map<String, String> enviVariables = new HashMap<>();
		enviVariables = addToMapWithCaseInsensitiveKey(enviVariables, getSystemEnvVariables());
		enviVariables = addToMapWithCaseInsensitiveKey(enviVariables, getProjectSpecificEnvVariables(buildProperties.getProjectName(), buildProperties.getProjectPath()));
		if (null != buildProperties) {
			enviVariables = addToMapWithCaseInsensitiveKey(enviVariables, getBuildSpecificEnvVariables(buildProperties));
			enviVariables = addToMapWithCaseInsensitiveKey(enviVariables, getEnvironmentVariablesForTools(buildProperties.getTargetDBName()));
			// Database entries are resolved against everything gathered so far, so they may
			// reference any earlier layer; an unresolved reference makes
			// resolveEnvironmentVariables throw and the whole call fails.
			enviVariables = addToMapWithCaseInsensitiveKey(enviVariables, resolveEnvironmentVariables(readUtilitySectionFromDB(buildProperties.getTargetDBName()), enviVariables,
					buildProperties.getTargetName()));
			if ( (null != buildProcessName) && (buildProcessName.length() > 0)) {
				// Process paths are put last with fixed upper-case names, so they overwrite any
				// same-named variable from the earlier layers.
				addBuildProcessEnvironmentVariables(enviVariables, buildProperties, buildProcessName);
			}
		}
		return enviVariables;

	}

	/**
	 * @param dbPath
	 * @return Map
	 */
	@SuppressWarnings("unchecked")
	private Map<String, String> readUtilitySectionFromDB(final String dbPath) {
		// Insertion order of the database options is kept because resolveEnvironmentVariables
		// expands entries in iteration order, so an entry can only reference one that comes before
		// it.
		final Map<String, String> envMap = new LinkedHashMap<>();
		final List<UtilityConfigurationBean> utilityConfigurationBeanList = QueryTable.getUtilityConfigurations(dbPath, false);
		List<UtilityOptionBean> utilityOptionBeanList = null;
		UtilityOptionBean utilityOptionBean = null;
		for (final UtilityConfigurationBean utilityConfigurationBean : utilityConfigurationBeanList) {
			// Only configurations named ENVIRONMENT_VARIABLES, in any case, contribute; options of
			// several such configurations are merged, a later duplicate name replacing the earlier
			// value.
			if (utilityConfigurationBean.getUtilityConfigurationName().equalsIgnoreCase("ENVIRONMENT_VARIABLES")) {
				utilityOptionBeanList = utilityConfigurationBean.getUtilityOptionBeans();
				for (final Iterator<UtilityOptionBean> iter = utilityOptionBeanList.iterator(); iter.hasNext();) {
					utilityOptionBean = iter.next();
					envMap.put(utilityOptionBean.getUtilityOptionName(), utilityOptionBean.getUtilityOptionValue());
				}
			}
		}
		return envMap;
	}

	/**
	 *
	 * @param inputEnvMap
	 * @param existingEnvMap
	 * @param targetName
	 * @return Map
	 */
	public Map<String, String> resolveEnvironmentVariables(final Map<String, String> inputEnvMap, final Map<String, String> existingEnvMap, final String targetName) {
		// Holds only the newly resolved inputs, not the entries of existingEnvMap; callers merge
		// the result into their own map.
		final Map<String, String> envMap = new HashMap<>();
		String variableName;
		String variableValue;
		final Set<String> unResolvedOptionVarSet = new LinkedHashSet<>();
		List<String> unResolvedTempList = null;
		// Works on a copy so the caller's map is not changed, while each resolved input still
		// becomes visible to the inputs after it.
		final Map<String, String> existingEnvMapTmp = new HashMap<>(existingEnvMap);
		for (final Map.Entry<String, String> inputEnvMapEntry : inputEnvMap.entrySet()) {
			variableName = inputEnvMapEntry.getKey();
			variableValue = inputEnvMapEntry.getValue();
			// Expands references using known variables, then lists any still unresolved; an entry
			// with leftovers is not added, so later entries referencing it also stay unresolved.
			// With A referencing an existing X and B referencing A, both resolve only if A is
			// iterated before B.
			variableValue = Utility.replaceWithGenericEnvironment(variableValue, existingEnvMapTmp);
			unResolvedTempList = Utility.isUnResolvedVariablePresent(variableValue);
			if (unResolvedTempList.size() > 0) {
				unResolvedOptionVarSet.addAll(unResolvedTempList);
			} else {
				envMap.put(variableName, variableValue);
				existingEnvMapTmp.put(variableName, variableValue);
			}
		}
		// All unresolved names are collected before throwing, so the message reports every one at
		// once rather than just the first.
		if (null != unResolvedOptionVarSet && unResolvedOptionVarSet.size() > 0) {
			// Message arguments are the section name, the target name and the set of unresolved
			// names.
			throw new TD5Exception(Messages.msg_3011, new Object[] {"ENVIRONMENT_VARIABLES", targetName, unResolvedOptionVarSet.toString()});
		}
		return envMap;
	}

	/**
	 * @param buildProperties
	 * @param currentTargetFilePathName
	 * @param processDefinitionBean
	 * @return Map
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> getEnvironmentVariableListForBuildProcess(final BuildProperties buildProperties,
			final String currentTargetFilePathName, final ProcessDefinitionBean processDefinitionBean) {
		// The process name is passed so process-specific paths are part of the base map; process
		// options are then resolved against that map and merged over it.
		Map<String, String> enviVariables = getSystemPlusProjectEnvironmentVariable(buildProperties, processDefinitionBean.getProcessName());
		enviVariables = addToMapWithCaseInsensitiveKey(enviVariables,
				resolveProcessDefinitionEnvironmentVariables(processDefinitionBean, enviVariables, currentTargetFilePathName));
		return enviVariables;
	}

	/**
	 *
	 * @param processDefinitionBean
	 * @param enviVariables
	 * @param currentTargetFilePathName
	 * @return Map
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> resolveProcessDefinitionEnvironmentVariables(final ProcessDefinitionBean processDefinitionBean, final Map<String, String> enviVariables,
			final String currentTargetFilePathName) {
		// Returns only variables defined by the process options; an absent bean or option list
		// gives an empty map.
		final Map<String, String> envMap = new HashMap<>();
		if (null != processDefinitionBean) {
			final List<ProcessOptionBean> processOptionBeanList = processDefinitionBean.getProcessOptionBeans();
			if (processOptionBeanList != null) {
				ProcessOptionBean processOptionBean = null;
				String processOptionName;
				String optionValue;
				String[] optionValueArray;
				String variableName;
				String variableValue;
				final Set<String> unResolvedOptionVarSet = new LinkedHashSet<>();
				List<String> unResolvedTempList = null;
				final Map<String, String> enviVariablesTmp = new HashMap<>(enviVariables);
				for (final Iterator<ProcessOptionBean> iter = processOptionBeanList.iterator(); iter.hasNext();) {
					processOptionBean = iter.next();
					processOptionName = processOptionBean.getProcessOptionName();
					// Only options named VARIABLE or USER_INPUT, after trimming, define variables;
					// all others are ignored.
					if ( (null != processOptionName) && (processOptionName.trim().equals("VARIABLE") || processOptionName.trim().equals("USER_INPUT"))) {
						optionValue = processOptionBean.getProcessOptionValue().trim();
						// Limit 2 splits at the first '=' only, so "OUT=a=b" gives name "OUT" and
						// value "a=b"; a value with no '=' yields one element and is skipped
						// without error.
						optionValueArray = optionValue.split("=", 2);
						if (optionValueArray.length == 2) {
							variableName = optionValueArray[0].trim();
							variableValue = optionValueArray[1].trim();
							variableValue = Utility.replaceWithGenericEnvironment(variableValue, enviVariablesTmp);
							unResolvedTempList = Utility.isUnResolvedVariablePresent(variableValue);
							if (unResolvedTempList.size() > 0) {
								unResolvedOptionVarSet.addAll(unResolvedTempList);
							} else {
								envMap.put(variableName, variableValue);
								// Added to the working copy so later options can reference this
								// variable.
								enviVariablesTmp.put(variableName, variableValue);
							}
						}
					}
				}
				if (null != unResolvedOptionVarSet && unResolvedOptionVarSet.size() > 0) {
					// Message arguments are the process name, the current target file and the set
					// of unresolved names.
					throw new TD5Exception(Messages.msg_3003,
							new Object[] {processDefinitionBean.getProcessName(), currentTargetFilePathName, unResolvedOptionVarSet.toString()});
				}
			}
		}
		return envMap;
	}

	/**
	 * @param projectName
	 * @param projectPath
	 * @param buildProperties
	 * @return Map
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> getGeneralProjectEnvironmentVariable(final String projectName, final String projectPath, final BuildProperties buildProperties) {
		// Unlike getSystemPlusProjectEnvironmentVariable, system variables are not returned here;
		// they only take part in resolving the database section through the working map below.
		Map<String, String> enviVariables = new HashMap<>();
		enviVariables = addToMapWithCaseInsensitiveKey(enviVariables, getProjectSpecificEnvVariables(projectName, projectPath));
		if (null != buildProperties) {
			enviVariables = addToMapWithCaseInsensitiveKey(enviVariables, getBuildSpecificEnvVariables(buildProperties));
			// The resolution map starts with system variables in their original case, then gets
			// upper-cased project, build and tool variables on top; it is discarded after
			// resolving.
			final Map<String, String> enviVariablesTmp = new LinkedHashMap<>(getSystemEnvVariables());
			addToMapWithCaseInsensitiveKey(enviVariablesTmp, enviVariables);
			addToMapWithCaseInsensitiveKey(enviVariablesTmp, getEnvironmentVariablesForTools(buildProperties.getTargetDBName()));
			enviVariables = addToMapWithCaseInsensitiveKey(enviVariables, resolveEnvironmentVariables(readUtilitySectionFromDB(buildProperties.getTargetDBName()), enviVariablesTmp,
					buildProperties.getTargetName()));

		}
		// Read directly from the process environment with no case change; HashMap accepts the
		// value even when the variable is unset and null is returned.
		enviVariables.put("TD5_VERSION", System.getenv("TD5_VERSION"));
		return enviVariables;
	}

	/**
	 * @param buildProperties
	 * @return Path
	 */
	private Path getTargetBuildTypeDirectoryBldPath(final BuildProperties buildProperties) {

		// Locates the "bld" directory under the target build-type directory; several build
		// variables are derived from it.
		final Path targetBuildTypeDirectoryBldPath = CommonBuildEngineUtility
				.getTargetBuildTypeBuildDirectoryPath(CommonBuildEngineUtility.getTargetBuildTypeDirectoryPath(buildProperties), "bld");

		return targetBuildTypeDirectoryBldPath;
	}

	/**
	 * @param envVariables
	 * @param specificVariables
	 * @return Map
	 */
	private Map<String, String> addToMapWithCaseInsensitiveKey(final Map<String, String> envVariables, final Map<String, String> specificVariables) {
		// Upper-cases each key but leaves values untouched, mutating and returning envVariables so
		// callers may reassign or ignore the result; "Proj_Path" becomes "PROJ_PATH", and two
		// source keys differing only in case collapse into one, the last iterated winning.
		final Set<String> keys = specificVariables.keySet();
		String key;
		for (final Iterator<String> it = keys.iterator(); it.hasNext();) {
			key = it.next();
			envVariables.put(key.toUpperCase(), specificVariables.get(key));
		}
		return envVariables;
	}

	/**
	 * @return Map
	 */
	@SuppressWarnings("unchecked")
	private Map<String, String> getBuildSpecificEnvVariables(final BuildProperties buildProperties) {
		// Each entry is added only when the property it comes from is non-null, so the map may be
		// partial.
		final Map<String, String> buildSpecificEnvMap = new HashMap<>();
		String value;
		String selectedResource;
		String dbPath;
		final String targetName = buildProperties.getTargetName();
		if (null != targetName) {
			value = targetName;
			value = Utility.changePathSeparatorReverse(Utility.removeDuplicateSlash(value));
			// The normalized target name is stored under two variable names with the same value.
			buildSpecificEnvMap.put("TD5_TARGET_NAME", value);
			buildSpecificEnvMap.put("PROJ_VERS_LABEL", value);

		}
		if (null != buildProperties.getBuildType()) {
			value = buildProperties.getBuildType();
			value = Utility.changePathSeparatorReverse(Utility.removeDuplicateSlash(value));
			buildSpecificEnvMap.put("TD5_BUILD_TYPE", value);
		}
		if (null != buildProperties.getBuildRule()) {
			value = buildProperties.getBuildRule();
			value = Utility.changePathSeparatorReverse(Utility.removeDuplicateSlash(value));
			buildSpecificEnvMap.put("TD5_BUILD_RULE", value);
		}
		// Path variables need both a build rule and a target name; they are relativized against
		// the project path, so project "/p" and bld directory "/p/x/bld" give "x/bld".
		if ( (buildProperties.getBuildRule() != null) && (targetName != null)) {

			Path targetBuildTypeDirectoryBldPath = getTargetBuildTypeDirectoryBldPath(buildProperties);
			buildSpecificEnvMap.put("TD5_BLD_PATH",
					Utility.replaceSlashes(Paths.get(buildProperties.getProjectPath()).relativize(targetBuildTypeDirectoryBldPath).toString()));

			buildSpecificEnvMap.put("TD5_PROC_PATH",
					Utility.replaceSlashes(Paths.get(buildProperties.getProjectPath())
							.relativize(CommonBuildEngineUtility.getTargetBuildTypeProcDirectoryPath(buildProperties)).toString()));

			buildSpecificEnvMap.put("TD5_TARGETBLD_DIR",
					Utility.replaceSlashes(Paths.get(buildProperties.getProjectPath())
							.relativize(CommonBuildEngineUtility.getTargetBuildTypeDirectoryPath(buildProperties)).toString()));

			// "_out" under the bld directory, project-relative.
			value = Paths.get(buildProperties.getProjectPath()).relativize(Paths.get(targetBuildTypeDirectoryBldPath.toString(), "_out")).toString();
			value = Utility.changePathSeparatorReverse(value);
			buildSpecificEnvMap.put("TD5_COMP_OUT_PATH", value);

			// Unlike the neighbouring entries this include directory is not relativized, so it
			// keeps the full bld path.
			value = Paths.get(targetBuildTypeDirectoryBldPath.toString(), "_incl").toString();
			value = Utility.changePathSeparatorReverse(value);
			buildSpecificEnvMap.put("PUBLIC_HEADER_INCL_DIR", value);

			value = Paths.get(buildProperties.getProjectPath())
					.relativize(Paths.get(targetBuildTypeDirectoryBldPath.toString(), "include_dirs.txt")).toString();
			value = Utility.changePathSeparatorReverse(value);
			buildSpecificEnvMap.put("TD5_INCLUDE_DIRS_FILE", value);

			value = Paths.get(buildProperties.getProjectPath())
					.relativize(Paths.get(targetBuildTypeDirectoryBldPath.toString(), "objects.txt")).toString();
			value = Utility.changePathSeparatorReverse(value);
			buildSpecificEnvMap.put("TD5_OBJECTS_FILES_FILE", value);

			value = getNoOfParallelJobs(buildProperties);
			buildSpecificEnvMap.put("NUMBER_OF_PARALLEL_JOBS", value);
		}
		selectedResource = buildProperties.getBuildSelectedResources();
		if (null != selectedResource) {
			value = selectedResource;
			// Selected resources only have their slashes replaced; duplicate slashes are not
			// removed here.
			buildSpecificEnvMap.put("SELECTED_RESOURCE", Utility.replaceSlashes(value));
		}
		dbPath = buildProperties.getTargetDBName();
		if (dbPath != null) {
			//Adding targetdb path
			value = Paths.get(buildProperties.getProjectPath()).relativize(Paths.get(dbPath)).toString();
			value = Utility.changePathSeparatorReverse(Utility.removeDuplicateSlash(value));
			buildSpecificEnvMap.put("TD5_TARGETDB_PATH", value);

			//adding linker path
			try {
				// A TD5Exception from the lookup is caught below, leaving ACTIVE_LNK_PATH unset
				// while all other entries are kept.
				value = addActiveLinkerPath(dbPath);
				value = Utility.changePathSeparatorReverse(Utility.removeDuplicateSlash(value));
				buildSpecificEnvMap.put("ACTIVE_LNK_PATH", value);
			} catch (TD5Exception exception) {
				//should not affect build if any exception will be raised while adding Active_LNK-Path
				//hence no code is written inside catch block
			}
		}

		// LOG_LEVEL is set only for the four known codes.
		String logLevel = getLogLevel(buildProperties);
		if (logLevel != null) {
			buildSpecificEnvMap.put("LOG_LEVEL", logLevel);
		}

		return buildSpecificEnvMap;
	}

	/**
	 * @param buildProperties
	 * @return String
	 */
	private String getLogLevel(BuildProperties buildProperties) {
		// Maps 0 to INFO, 1 to WARNING, 2 to ERROR and 3 to DEBUG; any other code yields null.
		int logLevel = buildProperties.getLogLevel();
		if (0 == logLevel) {
			return "INFO";
		} else if (1 == logLevel) {
			return "WARNING";
		} else if (2 == logLevel) {
			return "ERROR";
		} else if (3 == logLevel) {
			return "DEBUG";
		}
		return null;

	}

	/**
	 * @param buildProperties
	 * @return String
	 */
	private String getNoOfParallelJobs(final BuildProperties buildProperties) {
		String value = null;
		// Job count is parsed only in verbose mode with build-tool debug parameters active and a
		// non-null parameter string.
		if ( (buildProperties.isVerboseMode()) && (buildProperties.getIsBuildToolDebugParamsActivated()) && buildProperties.getExtraBuildToolVerboseParameters() != null) {
			String verboseParameters = buildProperties.getExtraBuildToolVerboseParameters();
			// A single space is treated as no parameters; tokens are separated by single spaces.
			if (!verboseParameters.equals(" ")) {
				String[] verboseParams = verboseParameters.split(" ");
				for (int i = 0; i < verboseParams.length; i++) {
					// Accepted forms are "-j 8", "-j=8" and "--jobs=8"; a later match replaces an
					// earlier one, so "-j 4 --jobs=6" gives "6", while "--jobs 6" is not
					// recognized as a separate token pair.
					String splitedValue[] = verboseParams[i].split("=");
					if ( (splitedValue.length == 1) && ("-j".equalsIgnoreCase(splitedValue[0]))) {
						// the job count follows "-j" as the next parameter, if any
						if (i + 1 < verboseParams.length) {
							value = verboseParams[i + 1];
						}
					} else {
						if ( ("--jobs".equalsIgnoreCase(splitedValue[0]) || "-j".equalsIgnoreCase(splitedValue[0])) && splitedValue.length > 1) {
							value = splitedValue[1];
						}
					}
				}
			}
		}
		if (value == null) {
			// Falls back to NUMBER_OF_PROCESSORS from the process environment, which is null when
			// that variable is unset.
			value = System.getenv().get("NUMBER_OF_PROCESSORS");
		}
		return value;
	}

	/**
	 * @param projectName
	 * @param projectPath
	 * @return Map
	 */
	@SuppressWarnings("unchecked")
	private Map<String, String> getProjectSpecificEnvVariables(final String projectName, final String projectPath) {
		final Map<String, String> envMap = new HashMap<>();
		// LOC_TOOL_PATH from the DRIVES section is the base directory for both the shell path and
		// the tool installation path.
		final String localToolPath = Platform.getPlatform().getEnvironment().getLocationDefinition().getProperty("DRIVES", "LOC_TOOL_PATH");
		final Map<Object, Object> toolsMap = Platform.getPlatform().getEnvironment().getDefaultToolsProperties().getContent();
		final String mingwVersion = (String) toolsMap.get("mingw_td5");
		// E.g. base "C:/tools" and mingw_td5 version "v" give "C:/tools/mingw/v/msys/1.0/bin"
		// before duplicate slashes are removed and separators changed.
		String mingwPath = localToolPath + "/" + "mingw" + "/" + mingwVersion + "/" + "msys/1.0/bin";
		mingwPath = Utility.changePathSeparatorReverse(Utility.removeDuplicateSlash(mingwPath));

		// Installation path is built from LOC_TOOL_PATH, the TD5_LAUNCH_TYPE value and the
		// TD5_VERSION environment variable.
		String tD5Path = localToolPath + "/" + Utility.getEnvironmentVariableValue("TD5_LAUNCH_TYPE") + "/" + System.getenv("TD5_VERSION");
		tD5Path = Utility.changePathSeparatorReverse(Utility.removeDuplicateSlash(tD5Path));

		envMap.put("PROJ_NAME", projectName);
		envMap.put("PROJ_PATH", Utility.changePathSeparatorReverse(Utility.removeDuplicateSlash(projectPath)));
		envMap.put("SHELL_PATH", mingwPath);
		envMap.put("TD5_BIN_PATH",
				tD5Path + "/" + "bin" + "/"
						+ Utility.getBinPathForBusinessUnit());
		envMap.put("BUILD_PLATFORM_TYPE", "TD5");

		// Adds ANT_PATH and ANT_BAT_PATH only when an Ant plugin directory is found under this
		// installation path.
		addTD5AntBatPathInfo(tD5Path, envMap);

		return envMap;
	}

	/**
	 * @return Map
	 */
	@SuppressWarnings({"unchecked", "deprecation"})
	private static Map<String, String> getSystemEnvVariables() {

		// Keys keep their original case here; upper-casing happens when this map is merged by
		// addToMapWithCaseInsensitiveKey.
		final Map<String, String> sysenv = new ConcurrentHashMap<>();
		Map.Entry<String, String> entry;

		final Iterator<Map.Entry<String, String>> iter = System.getenv().entrySet().iterator();
		while (iter.hasNext()) {
			entry = iter.next();
			sysenv.put(entry.getKey().toString(), entry.getValue().toString());
		}

		String workspace = Platform.getPlatform().getEnvironment().getWorkspace();
		if (null == workspace) {
			// ConcurrentHashMap rejects null values, so an unset workspace is stored as an empty
			// string.
			workspace = "";
		}
		sysenv.put("WORKSPACE_PATH", Utility.changePathSeparatorReverse(workspace));

		return sysenv;
	}

	/**
	 * @param enviVariables
	 * @param buildProperties
	 * @param buildProcessName
	 */
	private void addBuildProcessEnvironmentVariables(final Map<String, String> enviVariables, final BuildProperties buildProperties, final String buildProcessName) {
		// Each process path is relativized against the project path and stored under a fixed name,
		// along with the process name.
		enviVariables.put("TD5_PROC_OUTPUT_PATH",
				Utility.replaceSlashes(Paths.get(buildProperties.getProjectPath())
						.relativize(CommonBuildEngineUtility.getBuildProcessOutputPath(buildProcessName, buildProperties)).toString()));

		enviVariables.put("TD5_PROC_LOG_PATH",
				Utility.replaceSlashes(Paths.get(buildProperties.getProjectPath())
						.relativize(CommonBuildEngineUtility.getBuildProcessLogPath(buildProcessName, buildProperties)).toString()));

		enviVariables.put("TD5_PROC_INPUT_PATH",
				Utility.replaceSlashes(Paths.get(buildProperties.getProjectPath())
						.relativize(CommonBuildEngineUtility.getBuildProcessSourcePath(buildProcessName, buildProperties)).toString()));

		enviVariables.put("TD5_PROC_ROOT_PATH",
				Utility.replaceSlashes(Paths.get(buildProperties.getProjectPath())
						.relativize(CommonBuildEngineUtility.getBuildProcessExecutionPath(buildProcessName, buildProperties)).toString()));

		enviVariables.put("TD5_BUILDPROC_NAME", buildProcessName);
	}

	/**
	 * @param tD5Path
	 * @param envMap
	 */
	private static void addTD5AntBatPathInfo(final String tD5Path, final Map<String, String> envMap) {

		// Ant is looked for as directories matching "org.apache.ant_*" under eclipse/plugins of
		// the installation.
		final Path td5EclipsePluginFolderPath = Paths.get(tD5Path, "eclipse", "plugins");
		List<Path> list = new ArrayList<>();

		String antBatPathString;
		try {
			list = FileUtil.getListOfDirectories(td5EclipsePluginFolderPath, "org.apache.ant_*");

		} catch (IOException e) {

			// On IOException the list stays empty, so no Ant variables are added and the build
			// continues.
			logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, " Error occured while getting Ant bat files list."), e);

		}

		if (list.size() > 0) {
			// The last directory in the list is chosen, which depends on the order FileUtil
			// returns; ANT_BAT_PATH is then that directory plus bin/ant.bat.
			antBatPathString = Utility.changePathSeparatorReverse(list.get(list.size() - 1).toString());
			envMap.put("ANT_PATH", antBatPathString);
			envMap.put("ANT_BAT_PATH", Utility.changePathSeparatorReverse(Paths.get(antBatPathString, "bin", "ant.bat").toString()));
		}

	}

	private static String addActiveLinkerPath(String dbPath) {
		// Finds the linker tool ID configured in the database, then reads that tool's LNK_PATH
		// value.
		int linkerToolID = CommonBuildEngineUtility.getLinkerToolID(dbPath);

		String activeLinkerPath = DataAccessManager.getInstance().getEnvValueFromToolInfoForToolID(dbPath, "LNK_PATH", linkerToolID);

		return activeLinkerPath;
	}

}
