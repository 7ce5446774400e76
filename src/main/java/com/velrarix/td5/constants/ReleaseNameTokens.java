/*
 * A plain mutable holder for the tokens of a release name, with one getter and setter for each of
 * its eleven String fields. It has no validation, no synchronization and no logic linking the
 * fields, so each one stays null until its setter is called and accepts any string, null included.
 */
package com.velrarix.td5.constants;

public class ReleaseNameTokens { 
	private String releaseName;
	/**
	 * fullReleaseName is stored apart from releaseName; setting either one never fills in or
	 * changes the other.
	 */
	private String fullReleaseName;
	private String discipline;
	private String generalCustomerID;
	private String integrityProjectCode;
	/**
	 * fswBuildUnit and buildUnit at the end are two independent fields; a caller must set
	 * whichever one the reading code expects.
	 */
	private String fswBuildUnit;
	private String releaseNumber;
	private String optionalField;
	private String microController;
	private String variantIdentifier;
	private String buildUnit;
	
	public String getReleaseName() {
		return releaseName;
	}
	public void setReleaseName(String releaseName) {
		this.releaseName = releaseName;
	}
	
	public String getFullReleaseName() {
		return fullReleaseName;
	}
		
	public void setFullReleaseName(String fullReleaseName) {
		this.fullReleaseName = fullReleaseName;
	}
	public String getDiscipline() {
		return discipline;
	}
	public void setDiscipline(String discipline) {
		this.discipline = discipline;
	}
	public String getGeneralCustomerID() {
		return generalCustomerID;
	}
	public void setGeneralCustomerID(String generalCustomerID) {
		this.generalCustomerID = generalCustomerID;
	}
	public String getIntegrityProjectCode() {
		return integrityProjectCode;
	}
	public void setIntegrityProjectCode(String integrityProjectCode) {
		this.integrityProjectCode = integrityProjectCode;
	}
	public String getFswBuildUnit() {
		return fswBuildUnit;
	}
	public void setFswBuildUnit(String fswBuildUnit) {
		this.fswBuildUnit = fswBuildUnit;
	}
	public String getReleaseNumber() {
		return releaseNumber;
	}
	public void setReleaseNumber(String releaseNumber) {
		this.releaseNumber = releaseNumber;
	}
	public String getOptionalField() {
		return optionalField;
	}
	public void setOptionalField(String optionalField) {
		this.optionalField = optionalField;
	}
	public String getMicroController() {
		return microController;
	}
	public void setMicroController(String microController) {
		this.microController = microController;
	}
	public String getVariantIdentifier() {
		return variantIdentifier;
	}
	public void setVariantIdentifier(String variantIdentifier) {
		this.variantIdentifier = variantIdentifier;
	}
	public String getBuildUnit() {
		return buildUnit;
	}
	public void setBuildUnit(String buildUnit) {
		this.buildUnit = buildUnit;
	}
	
}
