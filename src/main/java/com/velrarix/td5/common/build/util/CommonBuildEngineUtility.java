package com.velrarix.td5.common.build.util;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.timeutility.StopWatchTimer;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers for the build directory layout, the build step ID, the linker tool ID and the
 * banner log lines. For target T1 and build type Debug, the layout under projectPath is
 * _T1_Debug/log and _T1_Debug/proc/<buildProcessName>/in, out and log.
 */
public class CommonBuildEngineUtility {
	
	/**
	 * Method to resolve a build directory path below the target build type directory
	 * 
	 * @param targetBuildTypeDirectoryPath
	 * @param dirName
	 * @return Build Directory path
	 */
	 public static Path getTargetBuildTypeBuildDirectoryPath(Path targetBuildTypeDirectoryPath, String dirName) {
		// Path.resolve returns dirName itself when it is absolute, and the parent path unchanged
		// when dirName is empty.
		return targetBuildTypeDirectoryPath.resolve(dirName);
	 }
	 
	/**
	 * Method to resolve the target build type directory name
	 * 
	 * @param selectedBuildProperties
	 * @return Target Build Type Directory Name
	 */
	public static String getTargetBuildTypeDirectoryName(BuildProperties selectedBuildProperties) {
		// Target T1 and build type Debug give "_T1_Debug". Every directory helper below is built
		// on this name, so changing it moves all of them.
		StringBuilder sb = new StringBuilder("_");
		sb.append(selectedBuildProperties.getTargetName());
		sb.append("_");
		sb.append(selectedBuildProperties.getBuildType());
		return sb.toString();
	}
	
	/**
	 * Method to resolve the target build type directory path
	 * 
	 * @param buildProperties
	 * @return Target Build Type Direcotry Path
	 */
	public static Path getTargetBuildTypeDirectoryPath(BuildProperties buildProperties) {
		return Paths.get(buildProperties.getProjectPath(), CommonBuildEngineUtility.getTargetBuildTypeDirectoryName(buildProperties));
	}
	
	/**
	 * Method to resolve the build process output directory path
	 * 
	 * @param buildProcessName
	 * @param buildProperties
	 * @return Build Process Output Direcotry Path
	 */
	public static Path getBuildProcessOutputPath(String buildProcessName, BuildProperties buildProperties) {
		return Paths.get(getBuildProcessExecutionPath(buildProcessName, buildProperties).toString(), "out");	
	}

	/**
	 * Method to resolve the build process source directory path
	 * 
	 * @param buildProcessName
	 * @param selectedBuildProperties
	 * @return Build Process Source Direcotry Path
	 */
	public static Path getBuildProcessSourcePath(String buildProcessName, BuildProperties selectedBuildProperties) {
		return Paths.get(getBuildProcessExecutionPath(buildProcessName, selectedBuildProperties).toString(), "in");
	}

	/**
	 * Method to resolve the build process log directory path
	 * 
	 * @param buildProcessName
	 * @param selectedBuildProperties
	 * @return Build Process Log Direcotry Path
	 */
	public static Path getBuildProcessLogPath(String buildProcessName, BuildProperties selectedBuildProperties) {
		return Paths.get(getBuildProcessExecutionPath(buildProcessName, selectedBuildProperties).toString(),
				"log");
	}
	
	/**
	 * Method to resolve the target build type log directory path
	 * 
	 * @param buildProperties
	 * @return Target Build Type Log Direcotry Path
	 */
	public static Path getTargetBuildTypeLogDirectory(BuildProperties buildProperties) {
		return Paths.get(getTargetBuildTypeDirectoryPath(buildProperties).toString(), "log");
	}
	
	/**
	 * Method to resolve the build process execution path for different phases
	 * 
	 * @param buildProcessName
	 * @param selectedBuildProperties
	 * @return Build Process Execution Direcotry Path
	 */
	public static Path getBuildProcessExecutionPath(String buildProcessName, BuildProperties selectedBuildProperties) {
		// The in, out and log paths of a build process are all built on this one, so changing it
		// moves all three.
		return Paths.get(getTargetBuildTypeDirectoryPath(selectedBuildProperties).toString(), 
				"proc", buildProcessName);
	}

	/**
	 * Method to resolve the target build type Proc directory path
	 * 
	 * @param buildProperties
	 * @return Target Build Type Proc Direcotry Path
	 */
	public static Path getTargetBuildTypeProcDirectoryPath(BuildProperties buildProperties) {
		return Paths.get(getTargetBuildTypeDirectoryPath(buildProperties).toString(), 
				"proc");
	}
	
	/**
	 * Message handler for the beginning of the Build process Execution
	 * 
	 * @param logger
	 * @param buildProcessName
	 * @param stopWatchTimer
	 */
	public static void buildProcessExecutionStartMessageHandler(Logger logger, String buildProcessName, StopWatchTimer stopWatchTimer) {
		logger.log(Level.INFO, Messages.msg_1203);
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_3005, new Object[]{buildProcessName});
		logger.log(Level.INFO, Messages.msg_1004, new Object[]{stopWatchTimer.getStartTimeStamp()});
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_1203);
	}

	/**
	 * Message handler for the beginning of the Build process sync - Output files
	 * 
	 * @param logger
	 * @param buildProcessName
	 * @param stopWatchTimer
	 */
	public static void buildProcessOutputSyncStartMessageHandler(Logger logger, String buildProcessName, StopWatchTimer stopWatchTimer) {
		logger.log(Level.INFO, Messages.msg_1203);
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_3015, new Object[]{buildProcessName});
		logger.log(Level.INFO, Messages.msg_1004, new Object[]{stopWatchTimer.getStartTimeStamp()});
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_1203);
	}

	/**
	 * Message handler for the end of the Build Process execution 
	 * 
	 * @param logger
	 * @param buildProcessName
	 * @param stopTimeDetails
	 */
	public static void buildProcessExecutionEndMessageHandler(Logger logger, String buildProcessName, String[] stopTimeDetails) {
		// Unlike the start handlers, this ends on msg_1002 with no closing msg_1203 line.
		logger.log(Level.INFO, Messages.msg_1203);
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_3007, new Object[]{buildProcessName});
		// stopTimeDetails must hold at least two entries. Index 0 feeds msg_1007 and index 1 feeds
		// msg_1006.
		logger.log(Level.INFO, Messages.msg_1007, new Object[]{stopTimeDetails[0]});
		logger.log(Level.INFO, Messages.msg_1006, new Object[]{stopTimeDetails[1]});
		logger.log(Level.INFO, Messages.msg_1002);
	}
	
	/**
	 * Message handler for the end of the Build Process sync - Output files  
	 * 
	 * @param logger
	 * @param buildProcessName
	 * @param stopTimeDetails
	 */
	public static void buildProcessOutputSyncEndMessageHandler(Logger logger, String buildProcessName, String[] stopTimeDetails) {
		logger.log(Level.INFO, Messages.msg_1203);
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_3016, new Object[]{buildProcessName});
		logger.log(Level.INFO, Messages.msg_1007, new Object[]{stopTimeDetails[0]});
		logger.log(Level.INFO, Messages.msg_1006, new Object[]{stopTimeDetails[1]});
		logger.log(Level.INFO, Messages.msg_1002);
	}

	/**
	 * Method to get the ToolID for linker
	 * 
	 * @param dbPath
	 * @return linkerToolID
	 * @throws TD5Exception 
	 */
	public static int getLinkerToolID(String dbPath) throws TD5Exception {
		
		String processName = "LINK";
		String toolOption = "LNK_OPT";
		
		// The lookup uses process name LINK and tool option LNK_OPT. The map keys are used only in
		// the error text.
		Map<String, Integer> projectToolIDMap = DataAccessManager.getInstance().getToolInfoForProcessNameAndToolOptionName(dbPath, processName, toolOption);
		int linkerToolID = 0;
		
		int size = projectToolIDMap.size();
		// Exactly one matching tool is required. Both none and several abort with a TD5Exception
		// that names the tool option.
		if ( size != 1) {
			if (size == 0) {
				throw new TD5Exception("Could not find any compiler tool with the tool option [" + toolOption + 
						"]. Target description file should have one and only one compiler tool defined with tool option [" + toolOption
						+ "]. Please update the target description file and build again.");
			} else {
				throw new TD5Exception("Found the following compiler tools [" + projectToolIDMap.keySet() + "] with tool option [" + toolOption 
						+ "]. Target description file should have one and only one compiler tool defined with tool option ["+ toolOption 
						+ "]. Please update the target description file and build again.");
			}
		}
		
		// The map holds exactly one entry at this point, so the loop only reads its value.
		for (Map.Entry<String, Integer> projectCompilerToolIDMapEntry : projectToolIDMap.entrySet()) {
			linkerToolID = projectCompilerToolIDMapEntry.getValue().intValue();
		}
		
		// An ID of 0 counts as unresolved, so a linker tool ID returned from here is never 0.
		if (linkerToolID == 0) {
			throw new TD5Exception("Could not resolve the tool for the target for process name [" + processName + "] with tool option [" 
					+ toolOption + "] from the DB. Please verify and build again.");
		}
		return linkerToolID;
	}
	
	/**
	 * Method to construct the Build Step ID as
	 * Project_Name:Target_Name:Build_Rule
	 * 
	 * @param selectedBuildProperties
	 * @return Build Step ID
	 */
	public static String getBuildStepID(BuildProperties selectedBuildProperties) {
		// Project P, target T1 and rule R give "P:T1:R".
		StringBuilder sb = new StringBuilder(selectedBuildProperties.getProjectName());
		sb.append(":");
		sb.append(selectedBuildProperties.getTargetName());
		sb.append(":");
		sb.append(selectedBuildProperties.getBuildRule());
		return sb.toString();
	}
	
	/**
	 * Message handler for the beginning of the build for a target
	 * 
	 * @param logger
	 * @param targetName
	 */
	public static void targetBuildStartMessageHandler(Logger logger, String targetName) {
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_3019, new Object[]{targetName});
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_1203);
	}
	
	/**
	 * Message handler for the end of the build for a target
	 * 
	 * @param logger
	 * @param targetName
	 * @param end
	 */
	public static void targetBuildEndMessageHandler(Logger logger, String targetName, boolean end) {
		logger.log(Level.INFO, Messages.msg_1203);
		logger.log(Level.INFO, Messages.msg_1002);
		logger.log(Level.INFO, Messages.msg_3020, new Object[]{targetName});
		logger.log(Level.INFO, Messages.msg_1002);
		// When end is true the trailing msg_1203 line is left out, so the last target's block ends
		// on msg_1002.
		if(!end) {
			logger.log(Level.INFO, Messages.msg_1203);	
		}
	}
}
