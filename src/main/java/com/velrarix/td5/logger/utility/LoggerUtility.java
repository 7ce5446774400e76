/*
 * Static helpers that translate between severities and levels and that print framed start and stop
 * banners for a timed process.
 */
package com.velrarix.td5.logger.utility;

import com.velrarix.td5.timeutility.TimeFormat;
import com.velrarix.td5.timeutility.TimeStampUtility;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The utility class contains generic instructions related to logger
 */
public class LoggerUtility {

    /**
     * Always returns the empty string.
     */
    public static String getProjectName() {
        String projectName = "";
        return projectName;
    }
    
    /**
     * Maps a message severity to the corresponding log level.
     */
    public static java.util.logging.Level getLogLevel(com.velrarix.td5.logger.utility.MessageSeverity messageSeverity){
    	Level result = null;
    	// A null severity throws NullPointerException here, because a switch on an enum
    	// dereferences it.
    	switch (messageSeverity){
    	case INFO:
    		result = Level.INFO;
    		break;
    	case WARN:
    		result = MessageLevel.WARN;
    		break;
    	case ERROR:
    		// ERR has value 1000, the same as Level.SEVERE.
    		result = MessageLevel.ERR ;
    		break;
    	case NSINFO:
    		// NSINFO has value 1100, above SEVERE, so any handler that passes SEVERE also passes
    		// it.
    		result = MessageLevel.NSINFO;
    		break;
    	case PROC_INFO:
    		result = MessageLevel.PROC_INFO;
    		break;
    	default:
    		result = Level.INFO;
    		break;
    	}
    	return result;
    }
    
    /**
     * Get the Level name of logRecord
     * @param record
     * @return
     */
    public static String getLevelName(LogRecord record) {
    	String levelName = Level.INFO.toString();
    	// Level.equals compares numeric values only, so a record at MessageLevel.WARN (900)
    	// matches WARNING and yields "WARN". PROC_INFO (800) matches INFO and yields "INFO".
    	// NSINFO (1100) matches nothing and falls back to "INFO". A record with a null level
    	// throws NullPointerException.
    	if(record.getLevel().equals(Level.INFO)){
			levelName = Level.INFO.toString();
		}else if(record.getLevel().equals(Level.WARNING)){
			levelName = MessageLevel.WARN.toString();
		}else if(record.getLevel().equals(Level.SEVERE)){
			levelName = MessageLevel.ERR.toString();
		}
    	return levelName;
	}

	/**
	 * This method accepts values as separated by comma and returns the array of objects.
	 *
	 * @param params
	 * @return
	 */
	public static Object[] convertToStringArray(final String... params) {
		// A null array gives null, and zero arguments give an empty array.
		if (params != null) {
			Object[] paramsObj = new Object[params.length];
			for (int i = 0; i < params.length; i++) {
				paramsObj[i] = params[i];
			}

			return paramsObj;
		}
		return null;
	}

	public static void startMessage(final Logger logger, String logFilePath, String processName,
			String projectName, Date currentTime) {

		// The timer key is project, underscore, process, for example "alpha_build". stopMessage
		// has to be called with the same two names to finish this timer.
		String timeStamp = TimeStampUtility.startProcessTimer(projectName + "_" + processName, currentTime);

		// msg_1002 is logged first and last, so the four lines sit between two identical frame
		// lines.
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_1003, new Object[] { processName, projectName });
		logger.log(Level.INFO, Messages.msg_1004, new Object[] { timeStamp });
		logger.log(Level.INFO, Messages.msg_1011, new Object[] { logFilePath });		
		logger.log(Level.INFO, Messages.msg_1002);		
	}

	public static void stopMessage(final Logger logger, String processName, String projectName, String status,
			Date currentTimeStamp) {

		// The values at index 1 and index 0 are used by msg_1006 and msg_1007 respectively.
		String[] stopTimeDetails = TimeStampUtility.finishProcessTimer(projectName + "_" + processName,
				TimeFormat.TIME_IN_HOUR, currentTimeStamp);

		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_1005, new Object[] { processName, status });		
		logger.log(Level.INFO, Messages.msg_1006, new Object[] {stopTimeDetails[1]});
		logger.log(Level.INFO, Messages.msg_1007, new Object[] {stopTimeDetails[0]});
		logger.log(Level.INFO, Messages.msg_1002);		
	}

	public static MessageSeverity getMessageSeverity(String messageType) {

		MessageSeverity messageSeverity = MessageSeverity.WARN;
		// A null messageType throws NullPointerException here.
		String str = messageType.toLowerCase();
		// Matching is by prefix on the lowercased text, so "INFORMATION" gives INFO, "Err!" gives
		// ERROR and "proc_info_x" gives PROC_INFO. Anything unmatched, such as "warning" or
		// "debug", keeps the WARN default.
		if (str.startsWith("info")) {
			messageSeverity = MessageSeverity.INFO;
		}else if(str.startsWith("err")){
			messageSeverity = MessageSeverity.ERROR;
		}else if(str.startsWith("nsinfo")){
			messageSeverity = MessageSeverity.NSINFO;
		}else if(str.startsWith("proc_info")){
			messageSeverity = MessageSeverity.PROC_INFO;
		}
		return messageSeverity;
	}
}
