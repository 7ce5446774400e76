/*
 * Immutable bundle of the values a compile process needs: project path, tool ID, database path,
 * decomposed option name-value map, tool bean, platform and target name. Every field is final and
 * set once by the constructor, with getters only. The map is stored and returned by reference, so
 * a caller changing it changes what every holder of this DTO sees.
 */
package com.velrarix.td5.buildexecutor.internal.dto;

import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.sconsconfigurator.Platform;

import java.util.Map;

/**
 * This DTO class is responsible to provide data transfer object of various attributes required for Compile process.  
 *
 */
public class CompileProcessDTO {
	private final String projectPath;
	private final int toolID;
	private final String dbPath;
	private final Map<String, String> decomposedOptionNameValueMap;
	private final ToolBean toolBean;
	private final Platform processPlatform;
	private final String targetName;
	
	/**
	 * No argument is checked; only toolID, being a primitive int, can never be null.
	 */
	public CompileProcessDTO( final String projectPath , final int toolID , final String dbPath , final Map<String, String> decomposedOptionNameValueMap , final ToolBean toolBean, final Platform processPlatform, final String targetName )
	{
		this.projectPath = projectPath;
		this.toolID = toolID;
		this.dbPath = dbPath;
		this.decomposedOptionNameValueMap = decomposedOptionNameValueMap;
		this.toolBean = toolBean;
		this.processPlatform = processPlatform;
		this.targetName = targetName;
	}
	
	public String getProjectPath() {
		return projectPath;
	}
	public int getToolID() {
		return toolID;
	}
	public String getDbPath() {
		return dbPath;
	}
	public Map<String, String> getDecomposedOptionNameValueMap() {
		return decomposedOptionNameValueMap;
	}
	public ToolBean getToolBean() {
		return toolBean;
	}
	public Platform getProcessPlatform() {
		return processPlatform;
	}
	public String getTargetName() {
		return targetName;
	}
}
