package com.velrarix.td5.dto.db;

/**
 * All fields are set by the constructor and can still be replaced through setters. Times and the
 * duration are kept as strings, so no parsing or arithmetic happens here.
 */
public class BuildProcessTimeInfoData {

    private String startTime;
    private String endTime;
    private String executionTimeInMilliSeconds;
    private String buildProcessName;
    private String buildProcessType;

    /**
     * Argument order differs from the field order: the process name comes first and the type last,
     * so callers must pass start, end and duration in that sequence.
     */
    public BuildProcessTimeInfoData(String buildProcessName, String startTime, String endTime,
            String executionTimeInMilliSeconds, String bpType) {
        this.buildProcessName = buildProcessName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.executionTimeInMilliSeconds = executionTimeInMilliSeconds;
        buildProcessType = bpType;
    }

    /**
     * @return the startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime
     *            the startTime to set
     */
    public void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(final String endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the executionTimeInMilliSeconds
     */
    public String getExecutionTimeInMilliSeconds() {
        return executionTimeInMilliSeconds;
    }

    /**
     * @param executionTimeInMilliSeconds
     *            the executionTimeInMilliSeconds to set
     */
    public void setExecutionTimeInMilliSeconds(final String executionTimeInMilliSeconds) {
        this.executionTimeInMilliSeconds = executionTimeInMilliSeconds;
    }

    /**
     * @return the buildProcessType
     */
    public String getBuildProcessType() {
        return buildProcessType;
    }

    /**
     * @param buildProcessType
     *            the buildProcessType to set
     */
    public void setBuildProcessType(final String buildProcessType) {
        this.buildProcessType = buildProcessType;
    }

    /**
     * @return the buildProcessName
     */
    public String getBuildProcessName() {
        return buildProcessName;
    }

    /**
     * @param buildProcessName
     *            the buildProcessName to set
     */
    public void setBuildProcessName(final String buildProcessName) {
        this.buildProcessName = buildProcessName;
    }

}
