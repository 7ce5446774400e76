/*
 * Runs one project build on its own thread: run takes the path and name from the given
 * BuildProperties, attaches a command-line build logger, asks BuildFactory for an executor and
 * executes it. The outcome is kept in buildStatus for getBuildStatus, and the finally block always
 * clears the project's process list and ends the log with SUCCESS or FAILED.
 */
package com.velrarix.td5.commandline.utils;

import com.velrarix.td5.buildengine.BuildFactory;
import com.velrarix.td5.common.build.BuildCommandExecutor;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.ConsoleType;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.handlers.CLIConsoleHandler;
import com.velrarix.td5.logger.utility.LoggerUtility;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.processinvoker.TD5RuntimeUtility;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Thread that builds a project from the command line.
 */
public class CLIBuildJob extends Thread
{
    private final Logger productLogger      = LoggerManager.getInstance().getTD5Logger();
	private final BuildProperties buildProperties;
    private String projectPath;
    private boolean buildStatus;

	/**
	 * @param buildProperties
	 *            properties of the project to build
	 */
	public CLIBuildJob(BuildProperties buildProperties)
	{
		// The thread is named with the buildprj command text, and that name appears in the start
		// and stop log messages.
		super(CommandTypes.BUILD_PROJECT.value());
		this.buildProperties = buildProperties;
	}

	@Override
	public void run()
	{
		super.run();
        // This becomes true only when the build runs through without an exception.
        buildStatus = false;
		// Only reaching the end of the inner try sets "OK"; every other exit, including a non-TD5
		// exception passing through, leaves "CANCEL" and so reports FAILED.
		String status = "CANCEL";
        Logger buildLogger = null;

		try
		{
			if (buildProperties != null)
			{
				this.projectPath = buildProperties.getProjectPath();
				try
				{
						buildProperties.setProjectPath(projectPath);
						buildProperties.setConsoleHandler(CLIConsoleHandler.getInstance());
						buildLogger = LoggerManager.getInstance().getBuildLogger(buildProperties,ConsoleType.CMD);
						buildProperties.setLogger(buildLogger);
						
						buildProperties.setPrjRefreshType("Project build");
						LoggerUtility.startMessage(buildLogger,LoggerManager.getInstance().getTD5LogFilePath(), getName(), buildProperties.getProjectName(), new Date());
						buildLogger.log(Level.INFO, Messages.msg_1203);

					if (buildProperties != null)
					{
						BuildCommandExecutor selectedBuildRuleExecutor = BuildFactory.getBuildExecutor(projectPath,buildProperties.getProjectName(), "Build", buildProperties);

						if (null != selectedBuildRuleExecutor)
						{
							// A null executor is skipped without error, so the build still counts
							// as successful.
							selectedBuildRuleExecutor.execute();
						}
					}
					buildStatus = true;
					status = "OK";
				}
				catch (TD5Exception e)
				{
                    buildStatus = false;
					status = "CANCEL";

					// The build logger is null when the failure came before or during its
					// creation, so the product logger takes the message.
					if (buildLogger != null)
					{
						buildLogger.log(Level.SEVERE,ExceptionUtilities.getExceptionMessage(e, "Error occurred while performing build action"), e);
					}
					else 
					{
						productLogger.log(Level.SEVERE,ExceptionUtilities.getExceptionMessage(e, "Error occurred while performing build action"), e);
					}
				}
			}
			else
			{
                buildStatus = false;
				status = "CANCEL";
			}
		}

		finally
		{
			String statusMessage = status.equals("OK") ? "SUCCESS" : "FAILED";

			if (buildProperties != null) {
				TD5RuntimeUtility.clearProcessList(buildProperties.getProjectName());
			}

			// Without a build logger no stop message can be written, so the failure to start goes
			// to the product logger.
			if (buildLogger != null) {
				LoggerUtility.stopMessage(buildLogger, getName(), buildProperties.getProjectName(), statusMessage, new Date());
				LoggerManager.getInstance().closeLogger(buildLogger);
			} else {
				productLogger.log(Level.SEVERE, "Error occurred while starting the build process");
			}
		}
	}


    /**
     * Set false when run starts and true only after a successful build, so it is meaningful only
     * once the thread has finished.
     */
    public boolean getBuildStatus()
    {
        return this.buildStatus;
    }
}
