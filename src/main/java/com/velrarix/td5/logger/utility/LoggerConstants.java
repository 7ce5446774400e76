/*
 * Shared constants for the logger: separators, time patterns, file extensions and small integers.
 */
package com.velrarix.td5.logger.utility;

public class LoggerConstants {

	public static final int CONSTANT_ZERO = 0;
	public static final int CONSTANT_ONE = 1;
	public static final int CONSTANT_TWO = 2;

	public static final String DELIMITER = "-------------------------------------------------------------------------------------------------";
	public static final String NEW_LINE = "\n";
	public static final String TAB = "\t";
	public static final String PIPE_SYMBOL = " | ";
	public static final String SPACE = " ";
	public static final String LINE_BREAKER = "#n#";
	/**
	 * A 24-hour clock pattern with milliseconds, for example 14:05:09.123.
	 */
	public static final String TIME_FORMAT = "HH:mm:ss.SSS";

	public static final String LOGGER_FILE_TIME_FORMAT = "yyyy-MM-dd-HHmmssSSS";

	public static final int ROTATE_LOGGER_FILE_COUNT_DAYS = 10;

	public static String EMPTY_STRING = "";
	public static String CONSOLE_NAME_OPENING = " [";
	public static String CONSOLE_NAME_CLOSING = "]";
	/**
	 * getFilePath in FileHandler appends this to its stored pattern.
	 */
	public static String LOG_FILE_EXT = ".log";
	public static String LOGGER_LOCK_FILE_EXT = ".lck";
	
	public static final String PATH_SEPARATOR = "/";
    public static final String LOG_DIR_NAME = "log";
    /**
     * ProcessLogHandler appends this to the process name to name its file.
     */
    public static final String PROCESS_LOG_EXT = ".xml";
    
    public static final String TD5_LOGGER_NAME = "td5_";

}
