/*
 * Base for the platform setup step: subclasses supply setEnvironment, and execute runs it and
 * converts any IOException into a TD5Exception, so callers of execute handle a single failure
 * type.
 */
package com.velrarix.td5.common.initialization;

import com.velrarix.td5.common.build.AbstractExecutor;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * The Class PlatformInitializationExecutor.
 */
public abstract class PlatformInitializationExecutor extends AbstractExecutor {

	/**
	 * Instantiates a new platform initialization executor.
	 */
	public PlatformInitializationExecutor() {
	}
	
	public PlatformInitializationExecutor(BuildProperties buildProperties) {
		// Passes the fixed step name PLATFORM_INITIALIZATION to the shared executor base along
		// with the build properties.
		super(buildProperties, "PLATFORM_INITIALIZATION");
	}

	public PlatformInitializationExecutor(String projectName, String projectPath, Logger logger) {
		super(projectName, projectPath, "PLATFORM_INITIALIZATION", logger);
	}

	abstract public void setEnvironment() throws IOException;

	@Override
	public void execute() throws TD5Exception {

		try {
			setEnvironment();

		} catch (IOException e) {

			// The IOException text is placed in brackets and the exception is kept as the cause,
			// so the root failure stays in the stack trace.
			throw new TD5Exception(
					"Error [" + e.getMessage()
							+ "] while initializing TD5 build platform. Cannot continue with the requested action. Please try again.",
							e);
		}

	}
}
