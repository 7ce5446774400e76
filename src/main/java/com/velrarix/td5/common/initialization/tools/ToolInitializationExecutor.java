/*
 * Template for tool setup steps. execute cannot be overridden: it takes a copy lock only when the
 * platform started from the network, runs initializeTools and then setToolEnvironment, and calls
 * releaseCopyLock in a finally block.
 */
package com.velrarix.td5.common.initialization.tools;

import com.velrarix.td5.common.build.AbstractExecutor;
import com.velrarix.td5.common.synclock.exception.SyncLockException;
import com.velrarix.td5.common.utility.sync.ToolsCopySynchronizer;
import com.velrarix.td5.core.Platform;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ToolInitializationExecutor extends AbstractExecutor {

	public ToolInitializationExecutor(String projectPath, String projectName, String targetName, Logger logger) {
		super(projectPath, projectName, targetName, "TOOL_INITIALIZATION", logger);
	}

	public ToolInitializationExecutor(String projectPath, String projectName, Logger logger) {
		super(projectPath, projectName, "TOOL_INITIALIZATION", logger);
	}

	@Override 
	final public void execute() throws TD5Exception {

		try {
			if (Platform.getPlatform().getEnvironment().isNetWorkStartUp()) {

				// A port already in use only logs an info message, and getCopyLock is still called
				// afterward.
				if(ToolsCopySynchronizer.isPortInUse()){
					getLogger().log(Level.INFO, Messages.msg_2216);
				}
				ToolsCopySynchUtility.getCopyLock(getProjectName());
			}
		} catch (SyncLockException e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while getting copy lock for tools copy."), e);
		}

		try {
			initializeTools();
			setToolEnvironment();
		} finally {
			// This runs even when initializeTools throws. A failed release throws a TD5Exception,
			// which replaces any exception already propagating from the try block.
			if(!ToolsCopySynchUtility.releaseCopyLock()){
				throw new TD5Exception("Could not release the copy lock. Please try again.");
			}
		}

	}

	abstract public void initializeTools() throws TD5Exception;

	abstract public void setToolEnvironment();

}
