/*
 * Holds a logger, a message and a parameter array fixed at construction, and on each logData call
 * writes that message at WARNING level with the parameters substituted.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.util.ILogObserver;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogObserverImpl implements ILogObserver {

	private final Logger logger;
	private final Object[] param;
	private final String logMessage;
	
	public LogObserverImpl(Logger logger, String logMessage, Object[] param) {
		this.logger = logger;
		this.logMessage = logMessage;
		this.param = param;
	}
	
	@Override
	public void logData() {
		logger.log(Level.WARNING, logMessage, param);
		
	}

}
