/*
 * Extends the standard file handler so that each record goes through FileFormatter and is flushed
 * as soon as it is written. The constructor chosen sets the rotation limit, file count and append
 * mode, and getFilePath rebuilds a file name from the stored pattern.
 */
package com.velrarix.td5.logger.handlers;

import com.velrarix.td5.logger.formatters.FileFormatter;
import com.velrarix.td5.logger.utility.LoggerConstants;

import java.io.IOException;
import java.util.logging.LogRecord;

public class FileHandler extends java.util.logging.FileHandler {

	private String filePattern;

	/**
	 * The implicit super() call reads the pattern, limit, count and append settings from
	 * LogManager properties.
	 */
	public FileHandler() throws IOException, SecurityException {
		configure();
	}

	public FileHandler(final String pattern) throws IOException, SecurityException {
		super(pattern, true);
		// Only this constructor stores the pattern that getFilePath reads.
		filePattern = pattern;
		configure();
	}

	public FileHandler(final String pattern, final boolean append) throws IOException, SecurityException {
		super(pattern, append);
		configure();
	}

	public FileHandler(final String pattern, final int limit, final int count) throws IOException, SecurityException {
		super(pattern, limit, count);
		configure();
	}

	public FileHandler(final String pattern, final int limit, final int count, final boolean append)
			throws IOException, SecurityException {
		super(pattern, limit, count, append);
		configure();
	}

	private void configure() {
		setFormatter(new FileFormatter());
	}

	@Override
	public synchronized void publish(final LogRecord record) {
		super.publish(record);
		// Flushing after each record keeps the file current, at the cost of one write per record.
		flush();
	}

	public String getFilePath() {
		// For the pattern "out/run" this returns "out/run.log".
		return filePattern + LoggerConstants.LOG_FILE_EXT;
	}

}
