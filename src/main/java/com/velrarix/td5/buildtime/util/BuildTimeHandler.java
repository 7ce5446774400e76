package com.velrarix.td5.buildtime.util;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BuildTimeHandler class.
 * 
 * Building time is calculated and kept in the project map.
 * 
 */
public class BuildTimeHandler {

	/**
	 * Maps each project name to its records, one per target, build type and build rule. Project
	 * keys are matched exactly, while names inside a record are matched ignoring case.
	 */
	private final Map<String, List<ObjectKeeper>> projectMapWithBuildTime;
	
	private static BuildTimeHandler INSTANCE;
	
	/**
	 * Raised by every start or end call and lowered only through setUpdateRquired.
	 */
	private boolean isUpdateRquired;
	
	/**
	 * Constructor
	 */
	public BuildTimeHandler() {
		
		projectMapWithBuildTime = new HashMap<String, List<ObjectKeeper>>();
	}
	
	
	/**
	 * Singleton accessor
	 * 
	 * @return
	 */
	public static BuildTimeHandler getInstance() {
		// Not thread safe
		if (null == INSTANCE) {
			
			// Created on the first call. An instance made with the public constructor keeps its
			// own map and is never returned here.
			INSTANCE = new BuildTimeHandler();
		}
		return INSTANCE;
	}
	
	/**
	 * Marks the start of a build
	 * 
	 * @param projectName - Unique name of the project
	 * @param targetName - Target Name
	 * @param buildType - Build type
	 * @param buildRule - Build rule name 
	 * @param buildStartTime - Build start time
	 */
	public void setProjectBuildStartTime(final String projectName,
			final String targetName, 
			final String buildType,
			final String buildRule,
			final Date buildStartTime) {
		
		BuildTimeUtility.setProjectBuildStartTime(projectMapWithBuildTime,
										   projectName,
										   targetName,
										   buildType,
										   buildRule,
										   buildStartTime);
		isUpdateRquired = true;
	}
	
	/**
	 * Marks the end of a build
	 * 
	 * @param projectName - Unique name of the project
	 * @param targetName - Target Name
	 * @param buildType - Build type
	 * @param buildRule - Build rule name 
	 * @param endTime - Build end time
	 * @param buildStatus - Build status, true for success, false otherwise
	 */
	public void setProjectBuildEndTime(final String projectName,
			final String targetName, 
			final String buildType,
			final String buildRule,
			final Date endTime, final boolean buildStatus) {
		
		BuildTimeUtility.setProjectBuildEndTime(projectMapWithBuildTime,
										 projectName,
										 targetName,
										 buildType,
										 buildRule,
										 endTime, buildStatus);
		isUpdateRquired = true;
	}
	
	
	/**
	 * Gets the Object keeper
	 * 
	 * @param projectName - Unique name of the project
	 * @param targetName - Target Name
	 * @param buildType - Build type
	 * @param buildRule - Build rule name 
	 * @return ObjectKeeper
	 */
	public ObjectKeeper getObjectKeeper(final String projectName,
		  	final String targetName, final String buildType,
		  	final String buildRule) {
		
		return BuildTimeUtility.getObjectKeeper(projectMapWithBuildTime,
											   projectName, 
											   targetName, 
											   buildType, 
											   buildRule);
	}
	
	
	/**
	 * Checks if build is in progress for any target in the project
	 * 
	 * @param projectName
	 * @return
	 * 	true if build is in progress
	 *  false if build is not in progress 
	 */
	public boolean isAnyProjectBuildInProgress(final String projectName) {
		
		return BuildTimeUtility.isAnyProjectBuildInProgress(projectMapWithBuildTime, projectName);
		
	}
	
	/**
	 * Checks if project refresh is in progress
	 * 
	 * @param projectName
	 * @return
	 * 	true if build is in progress
	 *  false if build is not in progress 
	 */
	public boolean isProjectRefreshInProgress(final String projectName) {
		
		boolean isRefteshInProgress = false; 
		
		// Refresh counts only when the project holds exactly one record, filed under the project
		// name with no build rule. A start call without a target name creates such a record.
		if (projectMapWithBuildTime.containsKey(projectName)) {
			
			List<ObjectKeeper> objectKeeperList = projectMapWithBuildTime.get(projectName);
			
			if (objectKeeperList.size() == 1) {
				
				ObjectKeeper objectKeeper = objectKeeperList.get(0);
				
				if (BuildTimeUtility.compareIgnoreCase(objectKeeper.getTargetName(), projectName)
					&& null == objectKeeper.getBuildRule()) {
					
					isRefteshInProgress = objectKeeper.isBuildInProgress();
				}
				
				objectKeeper = null;
			}
			
			objectKeeperList = null;
		}
		
		
		return isRefteshInProgress;
		
	}
	
	
	/**
	 * Checks if any build rule is in progress
	 * @return
	 * 	true if  outstanding rule in progress
	 *  false if no outstanding rule in progress 
	 */
	public boolean isAnyBuildRuleInProgress() {
		
		return BuildTimeUtility.isAnyBuildRuleInProgress(projectMapWithBuildTime);
		 
	}
	
	/**
	 * Checks if build is in progress for a target in the project
	 * 
	 * @param projectName
	 * @param targetName
	 * @return
	 * 	true if build is in progress
	 *  false if not in progress 
	 */
public boolean isAnyTargetBuildInProgress(final String projectName,
											 final String targetName) {
	
		return BuildTimeUtility.isAnyTargetBuildInProgress(projectMapWithBuildTime, projectName, targetName);
		
	}

public String getTimeConsumed(final String projectName, 
		final String targetName,
		final String buildType,
		final String buildRule) {
	return BuildTimeUtility.getTimeConsumed(projectMapWithBuildTime, 
							projectName, targetName, buildType, buildRule);
}

/**
 * Removes all the times stamps for the project
 * 
 * @param projectName
 */
public void clearBuildTimeStampForProject(final String projectName) {
	
	// The list is emptied but the key stays, so a later start with a target name appends to this
	// empty list.
	if (projectMapWithBuildTime.containsKey(projectName)) {
		
		List<ObjectKeeper> objectKeeperList = projectMapWithBuildTime.get(projectName);
		
		objectKeeperList.clear();
		objectKeeperList = null;
	}
	
}

public void clearBuildTimeStampsForAllProjects() {
	
	// The map is assigned once in the constructor, so this check always passes.
	if (null != projectMapWithBuildTime) {
		projectMapWithBuildTime.clear();
	}
	
}


public boolean isUpdateRquired() {
	return isUpdateRquired;
}


public void setUpdateRquired(final boolean isUpdateRquired) {
	this.isUpdateRquired = isUpdateRquired;
}

}
