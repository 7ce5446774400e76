package com.velrarix.td5.dto.db;

import java.util.List;

/**
 * LaunchPadTargetInfoBean to hold the target info and its build types
 *
 */
public class LaunchPadTargetInfoBean {

    /**
     * Mutable holder; nothing is validated and all lists are stored by reference. targetId is read
     * and written through getTargetID()/setTargetID().
     */
    private String targetName;
    private int targetId;
    /**
     * Held as a long here, unlike the string timestamp in TargetInformationBean.
     */
    private long timeStamp;
    /**
     * Exposed as getTargetDBLocation()/setTargetDBLocation(); the setter's targetLocation argument
     * is stored in this field.
     */
    private String dbPath;
    private List<LaunchPadBuildTypeBean> buildTypeBeans;

    /**
     * @return the buildTypeBeans
     */
    public List<LaunchPadBuildTypeBean> getBuildTypeBeans() {

        return buildTypeBeans;
    }

    /**
     * @param buildTypeBeans the buildTypeBeans to set
     */
    public void setBuildTypeBeans(final List<LaunchPadBuildTypeBean> buildTypeBeans) {

        this.buildTypeBeans = buildTypeBeans;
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
     * @param targetName the TargetName to set
     */
    public void setTargetName(final String targetName) {
        this.targetName = targetName;
    }

    /**
     * @return the String of targetName
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * @return the int of TargetID
     */
    public int getTargetID() {
        return targetId;
    }

    /**
     * @param targetID the targetID to set
     */
    public void setTargetID(final int targetID) {
        this.targetId = targetID;
    }

    /**
     * @return target location of target Db
     */
    public String getTargetDBLocation() {
        return dbPath;
    }

    /**
     * @param targetLocation the target location to set
     */
    public void setTargetDBLocation(final String targetLocation) {
        this.dbPath = targetLocation;
    }
}
