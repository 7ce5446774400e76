package com.velrarix.td5.dto.db;

/**
 *
 * Target info derived from TargetDescription file - using this bean Target info is transfered between DAO and UI
 */
public class TargetDescriptionBean {
    /**
     * Mutable holder with no validation; unset fields are 0 or null. TargetDescriptionInfoBean
     * delegates its target getters to one instance of this class.
     */
    private int targetId;
    private String targetName;
    private String targetDesc;
    /**
     * Holds a file name, whereas TargetInformationBean carries a masterTargetName; nothing here
     * maps one to the other.
     */
    private String masterTargetFileName;
    private String targetLocation;
    /**
     * Stored as text and never compared here; any version check must happen in the caller.
     */
    private String dbSchemaVersion;
    /**
     * A long here, while TargetInformationBean keeps its timestamp as a string; converting between
     * them is left to callers.
     */
    private long timeStamp;
    /**
     * Kept apart from targetLocation; the two paths are set independently and not checked for
     * agreement.
     */
    private String targetDescriptionFilePath;
    private String comments;

    /**
     * Default Constructor
     */
    public TargetDescriptionBean() {}

    /**
     * @return the targetId
     */
    public int getTargetId() {
        return targetId;
    }

    /**
     * @param targetId the targetId to set
     */
    public void setTargetId(final int targetId) {
        this.targetId = targetId;
    }

    /**
     * @return the targetName
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * @param targetName the targetName to set
     */
    public void setTargetName(final String targetName) {
        this.targetName = targetName;
    }

    /**
     * @return the targetDesc
     */
    public String getTargetDesc() {
        return targetDesc;
    }

    /**
     * @param targetDesc the targetDesc to set
     */
    public void setTargetDesc(final String targetDesc) {
        this.targetDesc = targetDesc;
    }

    /**
     * @return the masterTargetFileName
     */
    public String getMasterTargetFileName() {
        return masterTargetFileName;
    }

    /**
     * @param masterTargetFileName the masterTargetFileName to set
     */
    public void setMasterTargetFileName(final String masterTargetFileName) {
        this.masterTargetFileName = masterTargetFileName;
    }

    /**
     * @return the targetLocation
     */
    public String getTargetLocation() {
        return targetLocation;
    }

    /**
     * @param targetLocation the targetLocation to set
     */
    public void setTargetLocation(final String targetLocation) {
        this.targetLocation = targetLocation;
    }

    /**
     * @return the dbSchemaVersion
     */
    public String getDbSchemaVersion() {
        return dbSchemaVersion;
    }

    /**
     * @param dbSchemaVersion the dbSchemaVersion to set
     */
    public void setDbSchemaVersion(final String dbSchemaVersion) {
        this.dbSchemaVersion = dbSchemaVersion;
    }

    /**
     * @return the timeStamp
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * @param timeStamp the timeStamp to set
     */
    public void setTimeStamp(final long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * @return the targetDescriptionFilePath
     */
    public String getTargetDescriptionFilePath() {
        return targetDescriptionFilePath;
    }

    /**
     * @param targetDescriptionFilePath the targetDescriptionFilePath to set
     */
    public void setTargetDescriptionFilePath(final String targetDescriptionFilePath) {
        this.targetDescriptionFilePath = targetDescriptionFilePath;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @param comments the comments to set
     */
    public void setComments(final String comments) {
        this.comments = comments;
    }

}
