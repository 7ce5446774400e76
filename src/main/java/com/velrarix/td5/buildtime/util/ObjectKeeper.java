/*
 * Holds one build record: fixed target, type and rule keys, plus start and end times and progress
 * and success flags. A new record starts in progress; a non-null end time clears the flag, a
 * non-null start time sets it again, and null leaves it unchanged.
 */
package com.velrarix.td5.buildtime.util;

import java.util.Date;

/**
 * ObjectKeeper class
 * 
 * This class holds the various related data 
 * related of each individual target/build rule etc..
 * individually.
 * 
 */
public class ObjectKeeper {

	private final String targetName;
	private final String buildRule;
	private final String buildType;
	private Date buildStartTime;
	private Date buildEndTime;
	private boolean isBuildInProgress;
	/**
	 * Stays false until setBuildSuccess is called.
	 */
	private boolean isBuildSuccess;
	
	public ObjectKeeper(final String targetName, final String buildType,
						final String buildRule, final Date buildStartTime) {
		
		this.targetName = targetName;
		this.buildType = buildType;
		this.buildRule = buildRule;
		this.buildStartTime = buildStartTime;
		// The end time stays null until setBuildEndTime runs.
		this.isBuildInProgress = true;
	}
	

	public String getTargetName() {
		return targetName;
	}
	public String getBuildRule() {
		return buildRule;
	}
	public String getBuildType() {
		return buildType;
	}
	
	public void setBuildStartTime(final Date buildStartTime) {
		this.buildStartTime = buildStartTime;
		
		if (null != buildStartTime) { // start time is set => build not finished
			isBuildInProgress = true;
		}
	}
	/**
	 * A null argument clears the end time but keeps the in-progress flag as it was.
	 */
	public void setBuildEndTime(final Date buildEndTime) {
		
		this.buildEndTime = buildEndTime;
		// build is finished
		if (null != buildEndTime) {
			isBuildInProgress = false;
		}
	}
	public Date getBuildStartTime() {
		return buildStartTime;
	}
	public Date getBuildEndTime() {
		return buildEndTime;
	}


	public boolean isBuildInProgress() {
		return isBuildInProgress;
	}


	public boolean isBuildSuccess() {
		return isBuildSuccess;
	}


	public void setBuildSuccess(final boolean isBuildSuccess) {
		this.isBuildSuccess = isBuildSuccess;
	}
	
	
}
