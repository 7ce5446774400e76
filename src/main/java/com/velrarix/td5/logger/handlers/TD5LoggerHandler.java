package com.velrarix.td5.logger.handlers;

import com.velrarix.td5.logger.formatters.TD5LoggerFormatter;

import java.io.IOException;
import java.util.logging.Level;

public class TD5LoggerHandler extends java.util.logging.FileHandler {
	private String pattern;

	public TD5LoggerHandler() throws IOException, SecurityException {

	}

	public TD5LoggerHandler(String pattern) throws IOException, SecurityException {
		// With append set to false, each new handler truncates the file.
		super(pattern, false);
		this.pattern = pattern;
		configure();
	}

	private void configure() {
		// The handler passes every level, so filtering is left to the logger.
		setLevel(Level.ALL);
		setFormatter(new TD5LoggerFormatter());
	}

	public String getFilePath() {
		return pattern;
	}
}
