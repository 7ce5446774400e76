package com.velrarix.td5.common.build;

import com.velrarix.td5.dto.configuration.BuildBehaviorConfig;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.configuration.BuildUnit;
import com.velrarix.td5.dto.configuration.PresentationConfig;

import java.util.logging.Logger;

/**
 * This class holds shared context for an executor and leaves execute() to subclasses. Each
 * constructor fills only some fields, and every field it skips stays null.
 */
public abstract class AbstractExecutor implements CommandExecutor {

	/** Project Name */
	private String projectName;

	private String projectPath;

	private String targetName;

	private String buildProcessExecutorName;

	private Logger logger;

	private BuildUnit buildUnit;

	private BuildBehaviorConfig buildBehaviorConfig;

	private PresentationConfig presentationConfig;

	private BuildProperties buildProperties;

	public AbstractExecutor() {
		super();
	}

	/**
	 * buildProperties must not be null. Name, path, target and logger are read from it once here,
	 * so later changes to it are not seen by the getters. Only this constructor sets
	 * buildProperties, so getBuildProperties() returns null for every other constructor.
	 */
	public AbstractExecutor(BuildProperties buildProperties,
			String buildProcessExecutorName) {
		this.buildProperties = buildProperties;
		this.projectName = buildProperties.getProjectName();
		this.projectPath = buildProperties.getProjectPath();
		this.targetName = buildProperties.getTargetName();
		this.logger = buildProperties.getLogger();
		this.buildProcessExecutorName = buildProcessExecutorName;
	}

	/**
	 * Sub classes can use this constructor while calling super(BuildUnit,
	 * String, Logger)
	 * 
	 * @param buildUnit
	 * @param buildProcessExecutorName
	 * @param logger
	 */
	public AbstractExecutor(BuildUnit buildUnit,
			String buildProcessExecutorName, Logger logger) {
		// Project name, path and target name stay null with this constructor and the two that
		// follow.
		this.setBuildUnit(buildUnit);
		this.setBuildProcessExecutorName(buildProcessExecutorName);
		this.setLogger(logger);
	}

	public AbstractExecutor(BuildBehaviorConfig buildBehaviorConfig,
			String buildProcessExecutorName, Logger logger) {
		this.setBuildBehaviorConfig(buildBehaviorConfig);
		this.setBuildProcessExecutorName(buildProcessExecutorName);
		this.setLogger(logger);
	}

	public AbstractExecutor(PresentationConfig presentationConfig,
			String buildProcessExecutorName, Logger logger) {
		this.setPresentationConfig(presentationConfig);
		this.setBuildProcessExecutorName(buildProcessExecutorName);
		this.setLogger(logger);
	}

	public AbstractExecutor(BuildUnit buildUnit,
			BuildBehaviorConfig buildBehaviorConfig,
			PresentationConfig presentationConfig,
			String buildProcessExecutorName, Logger logger) {
		this.setBuildUnit(buildUnit);
		this.setPresentationConfig(presentationConfig);
		this.setBuildBehaviorConfig(buildBehaviorConfig);
		this.setBuildProcessExecutorName(buildProcessExecutorName);
		this.setLogger(logger);
	}

	/**
	 * Sub classes can use this constructor while calling super(String, String,
	 * String, Logger)
	 * 
	 * @param projectPath
	 *            Project path
	 * @param projectName
	 * @param buildProcessExecutorName
	 * @param logger
	 */
	public AbstractExecutor(String projectPath, String projectName,
			String buildProcessExecutorName, Logger logger) {
		// targetName stays null here, so getTargetName() returns null.
		this.projectPath = projectPath;
		this.projectName = projectName;
		this.logger = logger;
		this.buildProcessExecutorName = buildProcessExecutorName;
	}

	/**
	 * Sub classes can use this constructor while calling super(String, String,
	 * String, String, Logger)
	 * 
	 * @param projectPath
	 *            Project path
	 * @param projectName
	 * @param targetName
	 *            Target Name
	 * @param buildProcessExecutorName
	 * @param logger
	 */
	public AbstractExecutor(String projectPath, String projectName,
			String targetName, String buildProcessExecutorName, Logger logger) {
		this.projectPath = projectPath;
		this.projectName = projectName;
		this.targetName = targetName;
		this.logger = logger;
		this.buildProcessExecutorName = buildProcessExecutorName;
	}

	/**
	 * Returns the project name
	 * 
	 * @return
	 */
	public final String getProjectName() {
		return projectName;
	}

	/**
	 * Returns the target name
	 * 
	 * @return
	 */
	public String getTargetName() {
		return this.targetName;
	}

	/**
	 * Returns the project path
	 * 
	 * @return
	 */
	public String getProjectPath() {
		return this.projectPath;
	}

	/**
	 * * Sets the Project Path
	 * 
	 * @param projectPath
	 */
	public void setProjectPath(String projectPath) {
		// Besides the executor name, this is the only context field that can change after
		// construction.
		this.projectPath = projectPath;
	}

	/**
	 * Returns the name of the build process executor
	 * 
	 * @return
	 */
	public String getBuildProcessExecutorName() {
		return this.buildProcessExecutorName;
	}

	/**
	 * Returns the logger
	 * 
	 * @return
	 */
	public Logger getLogger() {
		return this.logger;
	}

	/**
	 * These setters are private, so build unit, behaviour and presentation config are fixed once
	 * the constructor finishes.
	 */
	private void setBuildUnit(BuildUnit buildUnit) {
		this.buildUnit = buildUnit;
	}

	private void setBuildBehaviorConfig(BuildBehaviorConfig buildBehaviorConfig) {
		this.buildBehaviorConfig = buildBehaviorConfig;
	}

	private void setPresentationConfig(PresentationConfig presentationConfig) {
		this.presentationConfig = presentationConfig;
	}

	/**
	 * Sets the logger
	 * 
	 * @param logger
	 */
	private void setLogger(Logger logger) {
		this.logger = logger;
	}

	protected BuildUnit getBuildUnit() {
		return this.buildUnit;
	}

	protected BuildBehaviorConfig getBuildBehaviorConfig() {
		return this.buildBehaviorConfig;
	}

	protected PresentationConfig getPresentationConfig() {
		return this.presentationConfig;
	}

	/**
	 * This setter is protected, so subclasses may rename the executor after construction.
	 */
	protected void setBuildProcessExecutorName(String buildProcessExecutorName) {
		this.buildProcessExecutorName = buildProcessExecutorName;
	}

	protected BuildProperties getBuildProperties() {
		return this.buildProperties;
	}

}
