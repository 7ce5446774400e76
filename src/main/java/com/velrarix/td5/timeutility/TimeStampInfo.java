package com.velrarix.td5.timeutility;

import java.util.Date;

/**
 * Holds the start and end time stamps of a measured process. The end time is null until the
 * process has ended.
 */
public class TimeStampInfo {
	private final Date startTime;
	private Date endTime;

	public TimeStampInfo(Date startTime, Date endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public Date getStartTime() {
		return startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
