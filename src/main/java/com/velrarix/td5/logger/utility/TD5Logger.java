/*
 * Sends messages to java.util.logging. The two overloads that log look up a Logger named by the
 * group followed by the task name, then log the description at the level LoggerUtility maps the
 * severity to. Component, element info and log context are ignored.
 */
package com.velrarix.td5.logger.utility;

import java.util.logging.Logger;

/**
 * Instance of the logger
 */
@Deprecated
public class TD5Logger {
	@Deprecated
	public void logMessage(MessageSeverity severity, String component,
			String elementInfo, String description, String group,
			String taskName, LogContext logContext) {
		// The names are joined with no separator, so group "ab" with task "c" and group "a" with
		// task "bc" share one logger.
		Logger logger = Logger.getLogger(group + taskName);

		logger.log(LoggerUtility.getLogLevel(severity), description);

	}

	@Deprecated
	public void logMessage(MessageSeverity severity, String component,
			String elementInfo, String description, Object parameters[],
			String group, String taskName, LogContext logContext) {
		Logger logger = Logger.getLogger(group + taskName);

		logger.log(LoggerUtility.getLogLevel(severity), description, parameters);
	}

	@Deprecated
	public void logMessage(MessageSeverity severity, String group,
			String taskName, String description) {
		
	}
}
