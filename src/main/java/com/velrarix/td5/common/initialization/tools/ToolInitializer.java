/*
 * Puts one tool version in place for a build. execute skips to a local-presence check when the
 * Platform already marks the tool as initialized; otherwise it copies from the network or checks
 * the local copy, depending on the network start-up flag. The ToolBean supplies name, version and
 * timer id, and the Tool template supplies paths plus the mandatory and net-to-local-copy flags. A
 * missing mandatory tool raises an exception, while a missing optional tool is logged as a
 * warning. A local copy that is found is recorded on the Platform, so later calls take the
 * already-initialized branch.
 */
package com.velrarix.td5.common.initialization.tools;

import com.velrarix.td5.core.Platform;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.toolstemplate.Tool;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.timeutility.TimeFormat;
import com.velrarix.td5.timeutility.TimeStampUtility;
import com.velrarix.td5.tool.exception.ToolInitializationException;
import com.velrarix.td5.tool.init.parser.IToolInitialization;
import com.velrarix.td5.tool.init.parser.ToolInitialization;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ToolInitializer {

	private final ToolBean tool;
	private final Tool toolTemplate;
	private final String localDrivePath;
	private final String networkDrivePath;
	private final String tempToolsPath;
	private final Logger logger;

	public ToolInitializer(Logger logger, ToolBean tool, Tool toolTemplate, String localDrivePath, String networkDrivePath, String tmpToolsPath) {
		this.tool = tool;
		this.toolTemplate = toolTemplate;
		this.localDrivePath = localDrivePath;
		this.networkDrivePath = networkDrivePath;
		this.tempToolsPath = tmpToolsPath;
		this.logger= logger;
	}

	public boolean execute() {
		boolean result = true;
		if (!Platform.getPlatform().isToolInitailized(tool.getToolName(), tool.getToolVersion())) {
			if (Platform.getPlatform().getEnvironment().isNetWorkStartUp()) {
				performNetWorkInstallation();

			} else {
				performLocalInstallationCheck();
			}

		} else {// Check if tool exists on local drive. If not, throw error
			// Even for a tool already marked initialized, its local folder must still exist;
			// checkToolAvailableLocally throws for a mandatory tool whose folder is gone.
			checkToolAvailableLocally();
		}
		return result;
	}

	private void performLocalInstallationCheck() {
		String consoleMessage ="";
		try{
			checkToolAvailableLocally();
			IToolInitialization toolInstaller = new ToolInitialization(localDrivePath, networkDrivePath,tempToolsPath,logger);
			// The copy runs only when the template asks for a net-to-local copy, and here the last
			// argument is false, whereas the network path passes true.
			if(null !=toolTemplate && toolTemplate.isNetToLocalCopy()){
				toolInstaller.initializeTool(toolTemplate.getName(), toolTemplate.getLocalToolPath(), toolTemplate.getNetToolPath(),tool.getToolVersion(), false);

			}

		} catch (ToolInitializationException e) {
			if(toolTemplate!=null && toolTemplate.isMandatoryTool()){
				// For a mandatory tool, message id 8 only logs msg_2214, and id 7 (the
				// missing-folder case from checkToolAvailableLocally) becomes a TD5Exception with
				// msg_2223. Any other id is rethrown. For an optional tool or a null template, the
				// exception is dropped.
				if(e.getMessageid()==8){
					consoleMessage = Messages.msg_2214;
					logger.log(Level.WARNING, consoleMessage, new Object[] { tool.getToolName(), tool.getToolVersion() });
				}
				else if(e.getMessageid()==7){
					throw new TD5Exception(Messages.msg_2223,new Object[] { tool.getToolName(), tool.getToolVersion()});
				}else{
					throw e;
				}
			}

		}
	}
	private void performNetWorkInstallation() {

		String consoleMessage ="";
		String errorMessage ="";
		boolean initializationFailed = false;
		IToolInitialization toolInstaller = new ToolInitialization(localDrivePath, networkDrivePath,tempToolsPath,logger);
		try {

			if (null != toolTemplate) {
				// Initialize the exe only if netToLocalCopy is true
				if (toolTemplate.isNetToLocalCopy()) {

					toolInstaller.initializeTool(toolTemplate.getName(), toolTemplate.getLocalToolPath(), toolTemplate.getNetToolPath(), tool.getToolVersion(), true);
					String[] timeConsumed = TimeStampUtility.finishProcessTimer(tool.getUniqueToolId(), TimeFormat.TIME_IN_HOUR_SHORTFORM,
							new Date());
					logger.log(Level.INFO, Messages.msg_2225, new Object[] { tool.getToolName(), tool.getToolVersion(), timeConsumed[1].trim() });
				} else {
					checkToolAvailableLocally();
				}
			} else {
				// Without a template, the tool name is passed with empty local and network paths.
				toolInstaller.initializeTool(tool.getToolName(), "", "", tool.getToolVersion(), true);
			}

		} catch (ToolInitializationException e) {
			// isInitiatlizationFailed returns false when the launch drive is LOCAL and the tool's
			// local folder exists. In that case only a warning is logged and the finally block
			// logs nothing.
			if (toolTemplate != null && isInitiatlizationFailed()) {
				initializationFailed = true;
				if (toolTemplate.isMandatoryTool()) {
					throw e;
				}
				errorMessage = e.getMessage() != null ? e.getMessage() : "";
				consoleMessage = Messages.msg_2215;

			}
		} finally {
			// Only an optional tool reaches this log with initializationFailed set, since a
			// mandatory one was rethrown. The reported network path is networkDrivePath, the
			// template net path and the version joined by the platform separator.
			if (initializationFailed && !toolTemplate.isMandatoryTool()) {
				String toolNetworkPath = networkDrivePath + Utility.getPathSeparator() + toolTemplate.getNetToolPath() + Utility.getPathSeparator() + tool.getToolVersion();
				logger.log(Level.SEVERE, consoleMessage, new Object[] { tool.getToolName(), tool.getToolVersion(), errorMessage, toolNetworkPath });
			}
		}

	}

	private boolean isInitiatlizationFailed() {
		boolean initializationFailed = true;
		if (Platform.getPlatform().getEnvironment().getPlatformLaunchDrive().equals("LOCAL")) {
			File localFile = new File(localDrivePath + "/" + toolTemplate.getLocalToolPath() + "/" + tool.getToolVersion());
			if (localFile.exists()) {
				initializationFailed = false;
				logger.log(Level.WARNING, Messages.msg_2214, new Object[] { tool.getToolName(), tool.getToolVersion() });
			}
		}
		return initializationFailed;
	}

	private boolean checkToolAvailableLocally() {
        boolean result = false;
        String toolName = tool.getToolName();
        String toolVersion = tool.getToolVersion();
        // For example, root, tools/x and version 1.2 give the path root/tools/x/1.2.
        String localToolPath = localDrivePath + "/" + toolTemplate.getLocalToolPath() + "/" + toolVersion;
        File localFile = new File(localToolPath);

        if (!localFile.exists()) {
            
            if(toolTemplate.isMandatoryTool()){
            	throw new ToolInitializationException(7, toolName, toolVersion);
            }else{
                logger.log(Level.WARNING, Messages.msg_2224, new Object[] { toolName, toolVersion });

            }

        } else {
            // Marking the tool here sends later execute calls for the same name and version down
            // the already-initialized branch. The tool's process timer is then finished and its
            // elapsed time logged.
            Platform.getPlatform().setToolInitialized(tool.getToolName(), tool.getToolVersion());
            String[] timeConsumed = TimeStampUtility.finishProcessTimer(tool.getUniqueToolId(),TimeFormat.TIME_IN_HOUR_SHORTFORM,new Date());
            logger.log(Level.INFO, Messages.msg_2225,new Object[] { tool.getToolName(), tool.getToolVersion(), timeConsumed[1].trim() });
            result=true;
        }
		return result;
	}
}
