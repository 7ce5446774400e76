package com.velrarix.td5.timeutility;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * This utility is a simple timer for measurement of consumed time for process like login 
 * 
 */
public class TimeStampUtility {

	/**
	 * One entry per process name, shared by all callers. Starting a name again replaces its
	 * previous entry, and finishing never removes it.
	 */
	private static Map<String, TimeStampInfo> TIMESTAMP_INFO_MAP = new HashMap<String, TimeStampInfo>();

	/**
	 * This method start the time measurement of a process by capturing current time stamp
	 * @param processName i.e name of a process
	 * @param currentTimeStamp start time stamp of the process
	 * @return current time stamp
	 */
	public static String startProcessTimer(String processName,Date currentTimeStamp) {
		final String startTimeStamp = currentTimeStamp.toString();
		final TimeStampInfo timeStampInfo = new TimeStampInfo(currentTimeStamp, null);
		TIMESTAMP_INFO_MAP.put(processName, timeStampInfo);
		return startTimeStamp;
	}

	/**
	 * This method end the time measurement of a process by capturing current time stamp 
	 * @param processName
	 * @param format
	 * @param currentTimeStamp end time stamp of the process
	 * @return Array of string holding current time stamp and consumed time for particular process
	 */
	public static String[] finishProcessTimer(String processName,TimeFormat format,Date currentTimeStamp) {
		
		// An unknown process name yields null instead of an array.
		final TimeStampInfo timeStampInfo = TIMESTAMP_INFO_MAP.get(processName);
		String[] endTime = null;
		if (null != timeStampInfo) {
			// Calculate consumed time 
			endTime = new String[2];
			endTime[0] = currentTimeStamp.toString();
			String endTimeStamp = "";
			// Finishing the same name again overwrites the end time; the start time stays.
			timeStampInfo.setEndTime(currentTimeStamp);
			endTimeStamp = getTimeDifference(timeStampInfo,format);
			endTime[1] = endTimeStamp;
		}
		return endTime;
	}

	/**
	 * Method calculate time difference between time stamp
	 * @param timeStampInfo
	 * @param format {@link TimeFormat} i.e time format in which the consumed time required as result
	 * @return time difference between time stamp in defined time format
	 */
	public static String getTimeDifference(TimeStampInfo timeStampInfo,TimeFormat format){		
		String consumedTime = "";
		final Date startTimeStamp = timeStampInfo.getStartTime();
		final Date EndTimeStamp = timeStampInfo.getEndTime();

		// Both times must be set; a TimeStampInfo without an end time throws NullPointerException
		// here.
		final long timeInMilliSeconds = EndTimeStamp.getTime() - startTimeStamp.getTime();
		// A null format falls back to the millisecond text.
		if(null == format){
			return timeInMilliSeconds +"  millisecond(s) ";
		}
		switch(format){
		case TIME_IN_MILLI_SEC :
			consumedTime = timeInMilliSeconds +"  millisecond(s) ";
			break;
		case TIME_IN_SEC:
			// Integer division truncates, e.g. 1999 ms gives "1 second(s)".
			long timeInSeconds =  timeInMilliSeconds /1000;
			consumedTime = timeInSeconds + " second(s) ";
			break;
		case TIME_IN_DATE_FORMAT: 
			consumedTime = getTimeConsumedInDateFormat(timeInMilliSeconds);
			break;
		case TIME_IN_HOUR_SHORTFORM:
			consumedTime = getTimeConsumedInHoursShortForm(timeInMilliSeconds);
			break;
		case TIME_IN_HOUR:
			consumedTime = getTimeConsumedInHours(timeInMilliSeconds);
			break;
		default:
			consumedTime = timeInMilliSeconds + "  millisecond(s) ";
			break;
		}
		return consumedTime;
	}

	/**
	 * Method to calculate time consumed i.e time between specified start and end date in days,hours,minute,seconds format
	 * @param timeInMilliSeconds
	 * @return
	 */
	private static String getTimeConsumedInDateFormat(long timeInMilliSeconds){
		// Splits into days, hours, minutes, seconds and milliseconds, e.g. 90061001 ms gives 1
		// Day(s) 1 hour(s) 1 minute(s) 1 second(s) 1 millisecond(s).
		final long timeInSeconds = timeInMilliSeconds / 1000 % 60;
		final long minutes = timeInMilliSeconds / (60 * 1000) % 60;
		final long hours = timeInMilliSeconds / (60 * 60 * 1000) % 24;
		final int noOfDays = (int) (timeInMilliSeconds /(86400000l));
		final String timeTaken = noOfDays +" Day(s) " + hours + " hour(s) " + minutes + " minute(s) " + timeInSeconds + " second(s) " +  timeInMilliSeconds % 1000 +"  millisecond(s) ";
		return timeTaken;
	}

	/**
	 * Method to calculate time consumed i.e time between specified start and end date in hours,minutes,seconds format
	 * @param timeInMilliSeconds
	 * @return
	 */
	private static String getTimeConsumedInHours(long timeInMilliSeconds){
		final long timeInSeconds = timeInMilliSeconds / 1000 % 60;
		final long minutes = timeInMilliSeconds / (60 * 1000) % 60;
		// Hours are not reduced modulo 24, so 90061001 ms gives 25 hour(s) 1 minute(s) 1
		// second(s).
		final long hours = timeInMilliSeconds / (60 * 60 * 1000);
		final String timeTaken = hours + " hour(s) " + minutes + " minute(s) " + timeInSeconds + " second(s) ";
		return timeTaken;
	}

	/**
	 * Method to calculate time consumed i.e time between specified start and end date in hours,minutes,seconds format
	 * not required seconds and hours then omitted
	 * @param timeInMilliSeconds
	 * @return
	 */
	private static String getTimeConsumedInHoursShortForm(long timeInMilliSeconds){
		final long timeInSeconds = timeInMilliSeconds / 1000 % 60;
		final long minutes = timeInMilliSeconds / (60 * 1000) % 60;
		final long hours = timeInMilliSeconds / (60 * 60 * 1000);
		// Uses the largest non-zero unit without zero padding. For example, 3723000 ms gives
		// "1:2:3 hr " and 62000 ms gives "1:2 min ". Anything under 1000 ms gives "<1 s ".
		String timeTaken = timeInSeconds + " second(s)";
		if(hours >0){
			timeTaken = hours+":"+minutes+":"+timeInSeconds+" hr ";
		}else if(minutes > 0){
			timeTaken = minutes+":"+timeInSeconds+" min ";
		}else if(timeInSeconds > 0){
			timeTaken = timeInSeconds + " s ";
		}else{
			timeTaken = "<1 s ";
		}
		return timeTaken;
	}
}
