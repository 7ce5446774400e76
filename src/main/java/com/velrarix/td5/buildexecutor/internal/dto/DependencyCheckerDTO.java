/*
 * Carries everything the SCons dependency executor reads about one process run. The process
 * definition and build properties are fixed at construction; the target name and logger are copied
 * from the build properties once, while project name and path are read from them on each call. The
 * execution paths, command and environment map stay null until their setters run, and the executor
 * resolves the execution path in its own constructor, so that setter must be called first.
 */
package com.velrarix.td5.buildexecutor.internal.dto;

import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;

import java.nio.file.Path;
import java.util.Map;
import java.util.logging.Logger;

/**
 * This class is responsible for providing data transfer object w.r.t. dependency information.
 */
public class DependencyCheckerDTO
{
	private String                     command;
	private Path              buildProcessExecutionPath;
	/**
	 * Source folder of the execution area; field and accessor names use the spelling
	 * "builProcess".
	 */
	private Path       builProcessExecutionSourcePath;
	private Path               buildProcessExecutionLogPath;
	private Path               buildProcessExecutionOutPath;
	private final ProcessDefinitionBean      processDefinitionBean;
	private final BuildProperties            selectedBuildProperties;
	private Map<String, String>              environmentVarMap;
	private String targetName;
	private Logger logger;

	public DependencyCheckerDTO( final ProcessDefinitionBean processDefinitionBean , final BuildProperties selectedBuildProperties )
	{
		this.processDefinitionBean    = processDefinitionBean;
		this.selectedBuildProperties  = selectedBuildProperties;
		// Snapshot of the target name at construction; setTargetName later replaces it here
		// without touching the build properties.
		this.targetName         = selectedBuildProperties.getTargetName();
		// The logger is copied once and has no setter, so it stays the build properties' logger
		// from construction time.
		this.logger             =  selectedBuildProperties.getLogger();
	}

	/**
	 * Delegates on each call, so it reflects the build properties' current project name rather
	 * than a copy.
	 */
	public String getProjectName() {
		return selectedBuildProperties.getProjectName();
	}
	

	/**
	 * Also read live from the build properties; the executor turns this string into a Path in its
	 * constructor.
	 */
	public String getProjectPath() {
		return selectedBuildProperties.getProjectPath();
	}	

	public String getCommand() {
		return command;
	}

	public Path getBuildProcessExecutionPath() {
		return buildProcessExecutionPath;
	}
	

	public Path getBuilProcessExecutionSourcePath() {
		return builProcessExecutionSourcePath;
	}

	public ProcessDefinitionBean getProcessDefinitionBean() {
		return processDefinitionBean;
	}

	public BuildProperties getSelectedBuildProperties() {
		return selectedBuildProperties;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setBuildProcessExecutionPath(Path buildProcessExecutionPath) {
		this.buildProcessExecutionPath = buildProcessExecutionPath;
	}

	public void setBuilProcessExecutionSourcePath(Path builProcessExecutionSourcePath) {
		this.builProcessExecutionSourcePath = builProcessExecutionSourcePath;
	}

	/**
	 * Returned by reference as set; the executor passes it straight to the process launch as the
	 * environment for SCons.
	 */
	public Map<String, String> getEnvironmentVarMap() {
		return environmentVarMap;
	}

	public void setEnvironmentVarMap(Map<String, String> environmentVarMap) {
		this.environmentVarMap = environmentVarMap;
	}

	public String getTargetName() {
		return targetName;
	}
	
	public Logger getLogger() {
		return logger;
	}

	public void setTargetName(String targetName) 
	{
		this.targetName = targetName;
	}

	public Path getBuildProcessExecutionLogPath() {
		return buildProcessExecutionLogPath;
	}

	public Path getBuildProcessExecutionOutPath() {
		return buildProcessExecutionOutPath;
	}

	public void setBuildProcessExecutionLogPath(Path buildProcessExecutionLogPath) {
		this.buildProcessExecutionLogPath = buildProcessExecutionLogPath;
	}

	public void setBuildProcessExecutionOutPath(Path buildProcessExecutionOutPath) {
		this.buildProcessExecutionOutPath = buildProcessExecutionOutPath;
	}


}
