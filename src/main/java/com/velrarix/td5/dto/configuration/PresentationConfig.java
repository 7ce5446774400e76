/*
 * Carries the display and logging options of a build, such as verbose mode, job description, log
 * level, console handler and build tool debug parameters, as a fluent value object. Each setter
 * stores its value and returns the same object so calls can be chained after newInstance. validate
 * has no checks, so build never throws and simply returns the object.
 */
package com.velrarix.td5.dto.configuration;

import com.velrarix.td5.validationsupport.ValidationException;

import java.util.logging.Handler;

public class PresentationConfig implements Validator {
	
	private boolean verboseMode;
	private String jobDescription;
	private boolean isSwitchOver;
	private String buildSelectedResources;
	private String prjRefreshType;
	private boolean isResolveTargets;
	/**
	 * No range is enforced; the default is 0 and any int passed to logLevel is kept as given.
	 */
	private int logLevel;
	/**
	 * May remain null; nothing here requires a handler to be set.
	 */
	private Handler consoleHandler;
	private String extraBuildToolVerboseParameters;
	private boolean isBuildToolDebugParamsActivated;
	
	/**
	 * Private so that instances come only from newInstance.
	 */
	private PresentationConfig(){
		
	}
	
	public static PresentationConfig newInstance() {
		return new PresentationConfig();
	}
	
	
	public boolean isVerboseMode() {
		return verboseMode;
	}
	/**
	 * Setters overwrite the previous value, so the last call for a field wins.
	 */
	public PresentationConfig verboseMode(boolean verboseMode) {
		this.verboseMode = verboseMode;
		return this;
	}
	public String getJobDescription() {
		return jobDescription;
	}
	public PresentationConfig jobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
		return this;
	}
	public boolean isSwitchOver() {
		return isSwitchOver;
	}
	public PresentationConfig switchOver(boolean isSwitchOver) {
		this.isSwitchOver = isSwitchOver;
		return this;
	}
	public String getBuildSelectedResources() {
		return buildSelectedResources;
	}
	public PresentationConfig buildSelectedResources(String buildSelectedResources) {
		this.buildSelectedResources = buildSelectedResources;
		return this;
	}
	public String getPrjRefreshType() {
		return prjRefreshType;
	}
	public PresentationConfig prjRefreshType(String prjRefreshType) {
		this.prjRefreshType = prjRefreshType;
		return this;
	}
	public boolean isResolveTargets() {
		return isResolveTargets;
	}
	public PresentationConfig resolveTargets(boolean isResolveTargets) {
		this.isResolveTargets = isResolveTargets;
		return this;
	}
	public int getLogLevel() {
		return logLevel;
	}
	public PresentationConfig logLevel(int logLevel) {
		this.logLevel = logLevel;
		return this;
	}
	public Handler getConsoleHandler() {
		return consoleHandler;
	}
	public PresentationConfig consoleHandler(Handler consoleHandler) {
		this.consoleHandler = consoleHandler;
		return this;
	}
	
	public String getExtraBuildToolVerboseParameters() {
		return extraBuildToolVerboseParameters;
	}
	public PresentationConfig extraBuildToolVerboseParameters(String extraBuildToolVerboseParameters) {
		this.extraBuildToolVerboseParameters = extraBuildToolVerboseParameters;
		return this;
	}
	
	public boolean isBuildToolDebugParamsActivated() {
		return isBuildToolDebugParamsActivated;
	}

	public PresentationConfig buildToolDebugParamsActivated(boolean isBuildToolDebugParamsActivated) {
		this.isBuildToolDebugParamsActivated = isBuildToolDebugParamsActivated;
		return this;
	}

	/* (non-Javadoc)
	 * @see com.velrarix.td5.dto.configuration.Validator#validate()
	 */
	@Override
	public void validate() throws ValidationException {
		//no checks for the presentation configuration
		
	}
	
	/**
	 * Because validate is empty this always succeeds and returns the same object, not a copy.
	 */
	public PresentationConfig build() throws ValidationException {
		validate();
		return this;
	}
}
