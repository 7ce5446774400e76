package com.velrarix.td5.timeutility;

import java.util.Date;

/**
 * This class is used to calculate time for a particular process i.e capture start of the process and its end
 * 
 *
 */
public class StopWatchTimer {

	/* Holds start and end time stamps of the measurement of a particular process  */
	private final TimeStampInfo timeStampInfo = new TimeStampInfo(new Date(), null);

	/**
	 * This method end the time measurement of a process by capturing current time stamp 
	 * @param format {@link TimeFormat} i.e time format required as result
	 * @return Array of string holding current time stamp and consumed time for particular process
	 */
	public String[] endTimer(TimeFormat format) {
		// Each call replaces the end time and measures again from construction, so endTimer may be
		// called more than once.
		Date currentTimeStamp = new Date();
		timeStampInfo.setEndTime(currentTimeStamp);
		// Calculate consumed time 
		final String[] endTime = new String[2];
		endTime[0] = currentTimeStamp.toString();
		endTime[1] = TimeStampUtility.getTimeDifference(timeStampInfo,format);
		return endTime;
	}

	/**
	 * @return String i.e., start time stamp of a particular process
	 */
	public String getStartTimeStamp() {
		// The start time is fixed when this object is constructed; there is no separate start
		// call.
		return timeStampInfo.getStartTime().toString();
	}

	/**
	 * Method to calculate time difference in millisecond i.e time consumed by a particular process
	 * @return time difference in millisecond i.e time consumed by a particular process
	 */
	public long getTimeConsumedInMilliSeconds(){
	// Stays 0 until endTimer has set an end time.
	long ms = 0; 
	Date endTimeStamp = timeStampInfo.getEndTime();
	if(null != endTimeStamp){
		ms = endTimeStamp.getTime() - timeStampInfo.getStartTime().getTime();
	}
	return ms;
	}
	
	/**
	 *  Method to get startTime in millisecond
	 * @return millisecond
	 */
	public long getStartTime(){
		return timeStampInfo.getStartTime().getTime();
	}
	
	/**
	 * Method to get endTime in millisecond
	 * @return millisecond
	 */
	public long getEndTime(){
		Date endTimeStamp = timeStampInfo.getEndTime();
		// 0 means endTimer has not been called yet.
		long ms = 0;
		if(null != endTimeStamp){
			ms = timeStampInfo.getEndTime().getTime();
		}
		return ms;
	}

}
