package com.velrarix.td5.common.build;

import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * 
 * The architecture defines two types of components to handle the build
 * activity 1. Called Builder, 2. Called Executor
 * 
 * Generally Builder represents the entire build sequence. Executors are used to
 * break down the build actions into smaller units. Builders construct a set of
 * executors. During execute, executors get called in a loop or one after the
 * other to perform the actions
 * 
 * Executors represent the tasks within the build process.
 */

public abstract class BuildCommandExecutor {

	private BuildProperties buildProperties;
	private List<AbstractExecutor> executors;

	/**
	 * constructor
	 * 
	 * @param buildProperties
	 */
	public BuildCommandExecutor(BuildProperties buildProperties) {
		this.buildProperties = buildProperties;
	}

	/**
	 * postExecutor always runs, even when preparation or the executors throw. If postExecutor
	 * itself throws, its exception replaces the earlier one.
	 */
	public void execute() throws TD5Exception {
		try {
			prepareEnvironment();
			callExecutors();
		} finally {
			postExecutor();
		}
	}

	/**
	 * Adds the executor to the list of executors
	 * 
	 * @param executor
	 */
	protected void addExecutors(AbstractExecutor executor) {
		// The list is created on the first add, so getExecutors() returns null until an executor
		// has been added.
		if (this.executors == null) {
			this.executors = new ArrayList<AbstractExecutor>();
		}
		this.executors.add(executor);
	}

	/**
	 * Returns the list of executors
	 * 
	 * @return
	 */
	protected List<AbstractExecutor> getExecutors() {
		// This returns the live list, not a copy.
		return this.executors;
	}

	/**
	 * Returns the project path
	 * 
	 * @return
	 */
	public final String getProjectPath() {
		// These getters read buildProperties on every call, so setBuildProperties changes what
		// they return. They throw NullPointerException when buildProperties is null.
		return buildProperties.getProjectPath();
	}

	/**
	 * Returns the project name
	 * 
	 * @return
	 */
	public final String getProjectName() {
		return buildProperties.getProjectName();
	}
	

	/**
	 * Returns the target name
	 * 
	 * @return targetName
	 */
	public String getTargetName() {
		return buildProperties.getTargetName();
	}

	/**
	 * Returns the logger
	 * 
	 * @return
	 */
	public Logger getLogger() {
		return buildProperties.getLogger();
	}

	/**
	 * Prepares the environment
	 */
	public abstract void prepareEnvironment() throws TD5Exception;

	/**
	 * Calls the list of executors to perform their actions
	 * 
	 */
	public abstract void callExecutors() throws TD5Exception;

	/**
	 * Does the clean up action
	 */
	public abstract void postExecutor() throws TD5Exception;

	public BuildProperties getBuildProperties() {
		return this.buildProperties;
	}

	public void setBuildProperties(BuildProperties buildProperties) {
		this.buildProperties = buildProperties;
	}

}
