/*
 * Holds every setting for one build of a project as plain mutable fields, and keeps a static
 * registry so that getInstance hands out one shared object per project name. Callers fill it
 * through setters; BuildPropertiesToBuildEngineUtility later splits the project, target and
 * database fields into a BuildUnit, the display and logging fields into a PresentationConfig, and
 * the tool initialisation and file copy fields into a BuildBehaviorConfig. The logger, progress
 * monitor, configuration files manager and target name list are not carried over by that utility.
 */
package com.velrarix.td5.dto.configuration;

import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.ConfigurationFilesManager;
import com.velrarix.td5.progressmonitoring.IProgressHandler;
import com.velrarix.td5.progressmonitoring.IProgressMonitor;
import com.velrarix.td5.progressmonitoring.ProgressMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Logger;

public class BuildProperties {

	private Logger logger;

	/**
	 * These six fields are the ones copied into a BuildUnit, with projectPath becoming its build
	 * unit path.
	 */
	private String projectName;
	private String projectPath;
	private String targetName;
	private String buildType;
	private String buildRule;
	private String targetDBName;

	/**
	 * Apart from isInitializeTools and fileCopyOption, which go to BuildBehaviorConfig, the fields
	 * from here to isResolveTargets are copied into a PresentationConfig together with logLevel
	 * and consoleHandler.
	 */
	private boolean verboseMode;
	private String jobDescription;
	private boolean isSwitchOver;
	private boolean isInitializeTools;
	private String buildSelectedResources;
	private String fileCopyOption;
	private String extraBuildToolVerboseParameters;
	private boolean isBuildToolDebugParamsActivated;
	private String prjRefreshType;
	private boolean isResolveTargets;

	private int logLevel;
	private Handler consoleHandler;
	
	/**
	 * Registry behind getInstance, created on first use; only objects made by getInstance are in
	 * it, not those built with the public constructors.
	 */
	private static List<BuildProperties> instances = null;
	/**
	 * Stays null until setProgressHandler is called, so getProgressMonitor returns null before
	 * then.
	 */
	private IProgressMonitor progressMonitor;
	
	private ConfigurationFilesManager configurationFilesManager;
	private List<String> targetNameList;

	public BuildProperties() {
	}

	/**
	 * Sets only the name; every other field keeps its Java default of null, false or 0.
	 */
	public BuildProperties(String projectName) {
		this.projectName = projectName;
	}
	
	/**
	 * Returns the shared BuildProperties instance for the given project name
	 * @param instanceKey
	 * @return instance
	 */
	public static BuildProperties getInstance (String instanceKey){
		// A null key is rejected with TD5Exception before any lookup, since the lookup calls
		// equals on the key.
		if (instanceKey == null) {
			throw new TD5Exception ("Couldn't create a BuildProperties instance without a project name !");
		}
		
		if (null == instances ) {
			instances = new ArrayList<>();
		}
		else {
			// Linear search by name: a second call with "demo" returns the object created by the
			// first call, including every field set on it since.
			for (BuildProperties buildProperties : instances) {
				if (instanceKey.equals(buildProperties.getProjectName())) {
					return buildProperties;
				}
			}
		}
		// The key becomes the project name, so the next call with the same key finds this object.
		BuildProperties buildProperties = new BuildProperties(instanceKey);
		instances.add(buildProperties);
		return buildProperties;
	}

	/**
	 * @return the projectName
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @return the projectPath
	 */
	public String getProjectPath() {
		return projectPath;
	}

	/**
	 * @param projectName the projectName to set
	 */
	public void setProjectName(String projectName) {
		// Changing the name also changes which key getInstance matches this registered object
		// under.
		this.projectName = projectName;
	}

	/**
	 * @param projectPath the projectPath to set
	 */
	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}

	/**
	 * @return the targetName
	 */
	public String getTargetName() {
		return targetName;
	}

	/**
	 * @param targetName the targetName to set
	 */
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	/**
	 * @return the buildType
	 */
	public String getBuildType() {
		return buildType;
	}

	/**
	 * @param buildType the buildType to set
	 */
	public void setBuildType(String buildType) {
		this.buildType = buildType;
	}

	/**
	 * @return the buildRule
	 */
	public String getBuildRule() {
		return buildRule;
	}

	/**
	 * @param buildRule the buildRule to set
	 */
	public void setBuildRule(String buildRule) {
		this.buildRule = buildRule;
	}

	/**
	 * @return the targetDBName
	 */
	public String getTargetDBName() {
		return targetDBName;
	}

	/**
	 * @param targetDBName the targetDBName to set
	 */
	public void setTargetDBName(String targetDBName) {
		this.targetDBName = targetDBName;
	}

	public boolean isVerboseMode() {
		return verboseMode;
	}

	public void setVerboseMode(boolean verboseMode) {
		this.verboseMode = verboseMode;
	}

	public String getJobDescription() {
		return jobDescription;
	}

	public void setJobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
	}

	public boolean isSwitchOver() {
		return isSwitchOver;
	}

	public void setSwitchOver(boolean isSwitchOver) {
		this.isSwitchOver = isSwitchOver;
	}

	public String getBuildSelectedResources() {
		return buildSelectedResources;
	}

	public void setBuildSelectedResources(String buildSelectedResources) {
		this.buildSelectedResources = buildSelectedResources;
	}

	public String getFileCopyOption() {
		return fileCopyOption;
	}

	public void setFileCopyOption(String fileCopyOption) {
		this.fileCopyOption = fileCopyOption;
	}

	public boolean isInitializeTools() {
		return isInitializeTools;
	}

	public void setInitializeTools(boolean isInitializeTools) {
		this.isInitializeTools = isInitializeTools;
	}
	
	public String getExtraBuildToolVerboseParameters() {
		return extraBuildToolVerboseParameters;
	}

	public void setExtraBuildToolVerboseParameters(String extraBuildToolVerboseParameters) {
		this.extraBuildToolVerboseParameters = extraBuildToolVerboseParameters;
	}
	
	/**
	 * Unlike the other boolean getters this one uses the get prefix; the conversion utility calls
	 * it by this name.
	 */
	public boolean getIsBuildToolDebugParamsActivated() {
		return isBuildToolDebugParamsActivated;
	}

	public void setIsBuildToolDebugParamsActivated(boolean isBuildToolDebugParamsActivated) {
		this.isBuildToolDebugParamsActivated = isBuildToolDebugParamsActivated;
	}

	/**
	 * @return the logger
	 */
	public Logger getLogger() {
		return logger;
	}

	/**
	 * @return the logLevel
	 */
	public int getLogLevel() {
		// Plain int with default 0; it is passed through unchanged to PresentationConfig.logLevel.
		return logLevel;
	}

	/**
	 * @param logLevel the logLevel to set
	 */
	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}
	
	public void setLogger (Logger logger) {
		this.logger = logger;
	}

	public String getPrjRefreshType() {
		return prjRefreshType;
	}

	public void setPrjRefreshType(String prjRefreshType) {
		this.prjRefreshType = prjRefreshType;
	}

	public boolean isResolveTargets() {
		return isResolveTargets;
	}

	public void setResolveTargets(boolean isResolveTargets) {
		this.isResolveTargets = isResolveTargets;
	}
	
	public Handler getConsoleHandler() {
		return consoleHandler;
	}

	public void setConsoleHandler(Handler guiConsoleHandler) {
		this.consoleHandler = guiConsoleHandler;
	}
	
	public void setProgressHandler(IProgressHandler progressHandler) {
		if (progressMonitor == null) {
			//the progress handler is only taken at the very first call
			progressMonitor = new ProgressMonitor (progressHandler);
		}
	}
	
	/**
	 * Returns the monitor wrapping the first handler ever passed to setProgressHandler, or null if
	 * none was passed.
	 */
	public IProgressMonitor getProgressMonitor() {
		return progressMonitor;
	}

	/**
	 * @return the configurationFilesManager
	 */
	public ConfigurationFilesManager getConfigurationFilesManager() {
		return configurationFilesManager;
	}

	/**
	 * @param configurationFilesManager the configurationFilesManager to set
	 */
	public void setConfigurationFilesManager(ConfigurationFilesManager configurationFilesManager) {
		this.configurationFilesManager = configurationFilesManager;
	}
	
	/**
	 * @return the targetNameList
	 */
	public List<String> getTargetNameList() {
		// Returns the stored list itself, so changes a caller makes through it are seen here.
		return targetNameList;
	}

	/**
	 * @param targetNameList the targetNameList to set
	 */
	public void setTargetNameList(List<String> targetNameList) {
		this.targetNameList = targetNameList;
	}

}
