/*
 * Converts a filled BuildProperties into the three configuration objects that a BuildEngine takes,
 * copying each field into its counterpart through the fluent setters. None of the methods calls
 * build or validate, so the returned objects are unchecked until the caller does so.
 */
package com.velrarix.td5.dto.configuration;

/**
 * To convert the existing {@link BuildProperties} to {@link BuildEngine} configuration types.
 */
public class BuildPropertiesToBuildEngineUtility {


	public static BuildUnit buildUnitInstance(BuildProperties buildProperties) {
		// The project name becomes the unit name and the project path becomes the build unit path;
		// a null argument fails here with NullPointerException.
		BuildUnit buildUnit = BuildUnit.newInstance(buildProperties.getProjectName());
		buildUnit.buildUnitPath(buildProperties.getProjectPath());
		buildUnit.targetName(buildProperties.getTargetName());
		buildUnit.buildType(buildProperties.getBuildType());
		buildUnit.buildRule(buildProperties.getBuildRule());
		buildUnit.targetDBName(buildProperties.getTargetDBName());
		return buildUnit;

	}

	public static PresentationConfig presentationConfigInstance(BuildProperties buildProperties) {
		PresentationConfig presentationConfig = PresentationConfig.newInstance();
		presentationConfig.verboseMode(buildProperties.isVerboseMode());
		presentationConfig.jobDescription(buildProperties.getJobDescription());
		presentationConfig.switchOver(buildProperties.isSwitchOver());
		presentationConfig.buildSelectedResources(buildProperties.getBuildSelectedResources());
		presentationConfig.prjRefreshType(buildProperties.getPrjRefreshType());
		presentationConfig.resolveTargets(buildProperties.isResolveTargets());
		// The log level and console handler are copied as they are, so a 0 level or a null handler
		// carries over unchanged.
		presentationConfig.logLevel(buildProperties.getLogLevel());
		presentationConfig.consoleHandler(buildProperties.getConsoleHandler());
		presentationConfig.extraBuildToolVerboseParameters(buildProperties.getExtraBuildToolVerboseParameters());
		presentationConfig.buildToolDebugParamsActivated(buildProperties.getIsBuildToolDebugParamsActivated());
		return presentationConfig;
	}

	public static BuildBehaviorConfig buildBehaviorConfig(BuildProperties buildProperties) {
		BuildBehaviorConfig buildBehaviorConfig = BuildBehaviorConfig.newInstance();
		buildBehaviorConfig.initializeTools(buildProperties.isInitializeTools());
		buildBehaviorConfig.fileCopyOption(buildProperties.getFileCopyOption());
		return buildBehaviorConfig;
	}



}
