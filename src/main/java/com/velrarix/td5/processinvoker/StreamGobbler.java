/*
 * Reads one child-process stream line by line on its own thread until end of stream, so the child
 * is not held up by an unread pipe. When built with a project name, each line goes to the given
 * logger: ERR lines at SEVERE, OUT lines at the level LoggerUtility maps PROC_INFO to. Otherwise
 * the lines are read and dropped. A read error ends the thread silently.
 */
package com.velrarix.td5.processinvoker;

import com.velrarix.td5.logger.utility.LoggerUtility;
import com.velrarix.td5.logger.utility.MessageSeverity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StreamGobbler extends Thread {
	InputStream is;
	String streamType;
	PrintStream os;
	String projectName;
	String targetName;
	private Logger logger;

	StreamGobbler(String projectName, String targetName, Logger logger,
			String streamType, InputStream is) {
		this.projectName = projectName;
		this.streamType = streamType;
		this.targetName = targetName;
		this.logger = logger;
		this.is = is;
	}

	StreamGobbler(String type, InputStream is) {
		// Leaves projectName and logger null, so run only drains the stream.
		this(null, null, null, type, is);
	}

	@Override
	public void run() {

		try (InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr)) {
			String line = null;
			while ((line = br.readLine()) != null) {
				// A non-null projectName needs a non-null logger and streamType. Any stream type
				// other than ERR or OUT drops its lines.
				if (projectName != null) {
					// add logging
					switch (streamType) {
					case "ERR":
						logger.log(Level.SEVERE, line);
						break;
					case "OUT":
						logger.log(LoggerUtility
								.getLogLevel(MessageSeverity.PROC_INFO), line);
						break;
					}
				}
			}
		} catch (IOException ex) {
		}
		return;
	}

}
