/*
 * Describes one build target, a named project with its path, target, build type, rule and target
 * database, set through chained setters after newInstance. Equality and hash code cover all six
 * fields, which BuildEngine relies on to decide whether a unit already has an engine. validate
 * checks only that a name is present; build runs validate and returns the same object.
 */
package com.velrarix.td5.dto.configuration;

import com.velrarix.td5.validationsupport.ValidationException;
import com.velrarix.td5.validationsupport.ValidationSupport;

/**
 * This class fully defines a build unit for Build Engine.
 *
 */
public class BuildUnit implements Validator {
	
	private String projectName;
	private String buildUnitPath;
	private String targetName;
	private String buildType;
	private String buildRule;
	private String targetDBName;
	
	/**
	 * Private so that units are created only through newInstance, which takes the name up front.
	 */
	private BuildUnit (String name){
		projectName = name;
	}
	
	public static BuildUnit newInstance(String name){
		return new BuildUnit(name);
	}

	public String getBuildUnitName() {
		return projectName;
	}
	
	public BuildUnit buildUnitName(String projectName) {
		this.projectName = projectName;
		return this;
	}

	public String getBuildUnitPath() {
		return buildUnitPath;
	}

	public BuildUnit buildUnitPath(String projectPath) {
		this.buildUnitPath = projectPath;
		return this;
	}

	public String getTargetName() {
		return targetName;
	}
	
	public BuildUnit targetName(String targetName) {
		this.targetName = targetName;
		return this;
	}
	
	public String getBuildType() {
		return buildType;
	}

	public BuildUnit buildType(String buildType) {
		this.buildType = buildType;
		return this;
	}

	public String getBuildRule() {
		return buildRule;
	}

	public BuildUnit buildRule(String buildRule) {
		this.buildRule = buildRule;
		return this;
	}

	public String getTargetDBName() {
		return targetDBName;
	}

	public BuildUnit targetDBName(String targetDBName) {
		this.targetDBName = targetDBName;
		return this;
	}

	@Override
	public int hashCode() {
		// Combines the fields with 31 in a fixed order, using 0 for a null field; a unit with all
		// six fields null hashes to 887503681, which is 31 to the sixth power.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((buildRule == null) ? 0 : buildRule.hashCode());
		result = prime * result + ((buildType == null) ? 0 : buildType.hashCode());
		result = prime * result + ((projectName == null) ? 0 : projectName.hashCode());
		result = prime * result + ((buildUnitPath == null) ? 0 : buildUnitPath.hashCode());
		result = prime * result + ((targetDBName == null) ? 0 : targetDBName.hashCode());
		result = prime * result + ((targetName == null) ? 0 : targetName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// The same reference is equal at once; null or a different runtime class is never equal.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BuildUnit other = (BuildUnit) obj;
		// Each field pair matches when both are null or when equals holds; the first differing
		// field returns false.
		if (buildRule == null) {
			if (other.buildRule != null)
				return false;
		} else if (!buildRule.equals(other.buildRule))
			return false;
		if (buildType == null) {
			if (other.buildType != null)
				return false;
		} else if (!buildType.equals(other.buildType))
			return false;
		if (projectName == null) {
			if (other.projectName != null)
				return false;
		} else if (!projectName.equals(other.projectName))
			return false;
		if (buildUnitPath == null) {
			if (other.buildUnitPath != null)
				return false;
		} else if (!buildUnitPath.equals(other.buildUnitPath))
			return false;
		if (targetDBName == null) {
			if (other.targetDBName != null)
				return false;
		} else if (!targetDBName.equals(other.targetDBName))
			return false;
		if (targetName == null) {
			if (other.targetName != null)
				return false;
		} else if (!targetName.equals(other.targetName))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see com.velrarix.td5.dto.configuration.Validator#validate()
	 */
	@Override
	public void validate() throws ValidationException {
		
		// Only the name is checked here, by ValidationSupport with this message; path, target and
		// the other fields may stay null.
		ValidationSupport.isNonEmpty(projectName, "No name defined for a build unit !");
		
	}
	
	/**
	 * Returns this same object after validation, so setters can still be called on it afterwards,
	 * and doing so changes its equality and hash.
	 */
	public BuildUnit build() throws ValidationException {
		validate();
		return this;
	}
		
}
