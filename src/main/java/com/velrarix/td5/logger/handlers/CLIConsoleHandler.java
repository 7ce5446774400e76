package com.velrarix.td5.logger.handlers;

import com.velrarix.td5.logger.formatters.ConsoleFormatter;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * The one console handler of the command line: prints each record to the standard output with the
 * ConsoleFormatter. It is shared by every logger, so closing it only flushes.
 */
public class CLIConsoleHandler extends StreamHandler {

	private static final CLIConsoleHandler INSTANCE = new CLIConsoleHandler();

	private CLIConsoleHandler() {
		super(System.out, new ConsoleFormatter());
		setLevel(Level.ALL);
	}

	public static CLIConsoleHandler getInstance() {
		return INSTANCE;
	}

	@Override
	public synchronized void publish(final LogRecord record) {
		super.publish(record);
		flush();
	}

	@Override
	public synchronized void close() {
		flush();
	}
}
