/*
 * Starts external commands as child processes, drains their output and error streams on
 * StreamGobbler threads, and reports the exit value. The public runners that take a project name
 * file each started process in the shared processMap under that name and take it out again in a
 * finally block. getProcessList therefore shows the processes still being waited on, and
 * clearProcessList drops a project's entry. Runners built on ProcessBuilder add the given
 * variables to the inherited environment, while those using Runtime.exec pass a full environment
 * array built by convertMapToArray. extractZipFileWithoutStdOutputOnConsole assembles a 7-Zip
 * command line and runs it through the private runner, which does not throw.
 */
package com.velrarix.td5.processinvoker;

import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class Abstracting the process execution logic.
 */
public class TD5RuntimeUtility {

	/**
	 * Built once at class initialisation from the LoggerManager singleton; only performExecution
	 * writes to it.
	 */
	private static final Logger td5Logger = LoggerManager.getInstance().getTD5Logger();
	
	
	// Hashmap containing the process list
	private static Map<String, List<Process>> processMap = new HashMap<>();

	/**
	 * Private method to abstract execution logic.
	 * 
	 * @param command
	 *            command to be executed.
	 * @param envp
	 *            Map of the environment variable.
	 * @param dir
	 *            process working directory.
	 * @return int int value after process finishes running.
	 */
	private static int performExecutionWithWait(List<String> command,
			Map<String, String> envp, String dir) {
		// Both streams are drained without logging, because the short StreamGobbler constructor
		// leaves projectName null.
		ProcessBuilder processBuilder = new ProcessBuilder();
		if (dir != null) {
			processBuilder.directory(new File(dir));
		}

		if (envp != null) {
			processBuilder.environment().putAll(envp);
		}

		processBuilder.command(command);

		Process process = null;
		try {
			process = processBuilder.start();

			StreamGobbler errorGobbler = new StreamGobbler("ERR",
					process.getErrorStream());

			StreamGobbler inputGobbler = new StreamGobbler("OUT",
					process.getInputStream());

			errorGobbler.start();
			inputGobbler.start();

			// Joining both readers before waitFor means every line has been consumed before the
			// exit value is read.
			errorGobbler.join();
			inputGobbler.join();

			process.waitFor();
		} catch (IOException e) {
			System.err.println("Failed to run the command " + command
					+ "\nCause: " + e.getMessage());
		} catch (InterruptedException e) {
			System.err.println("Interuption occured while executing " + command
					+ "\nCause: " + e.getMessage());
			e.printStackTrace();
			// process is non-null here, because only join and waitFor can be interrupted and both
			// run after start succeeded. The interrupt flag is restored for the caller.
			process.destroy();
			Thread.currentThread().interrupt();
			return 1;
		}

		// process stays null only when start threw; that case gives 1, the same value as the
		// interrupt path.
		if (process != null) {
			return process.exitValue();
		} else {
			return 1;
		}
	}

	public static int performExecutionWithWait(List<String> command,
			Map<String, String> envp, String dir, String projectName,
			String targetName, Logger logger) throws TD5Exception {
		ProcessBuilder processBuilder = new ProcessBuilder();
		// Merging stderr into stdout leaves the ERR reader with an empty stream. All output,
		// errors included, is then logged by the OUT reader at the PROC_INFO level.
		processBuilder.redirectErrorStream(true);
		if (dir != null) {
			processBuilder.directory(new File(dir));
		}

		if (envp != null) {
			processBuilder.environment().putAll(envp);
		}

		processBuilder.command(command);

		Process process = null;
		try {
			process = processBuilder.start();
			addProcessToList(projectName, process);

			StreamGobbler errorGobbler = new StreamGobbler(projectName,
					targetName, logger, "ERR", process.getErrorStream());

			StreamGobbler inputGobbler = new StreamGobbler(projectName,
					targetName, logger, "OUT", process.getInputStream());

			errorGobbler.start();
			inputGobbler.start();

			errorGobbler.join();
			inputGobbler.join();

			process.waitFor();
		} catch (IOException e) {

			// Both failures are wrapped in TD5Exception. The finally block still runs removal,
			// which does nothing when start failed and process is null.
			throw new TD5Exception("Failed to run the command " + command
					+ "\nCause: " + e.getMessage());
		} catch (InterruptedException e) {
			throw new TD5Exception("Interuption occured while executing "
					+ command + "\nCause: " + e.getMessage());
		}finally {
			removeProcessFromList(projectName, process);
		}

		// Reached only after waitFor returned, so process is set and has exited.
		return process.exitValue();
	}
	
	public static int performExecutionWithWait(String command,
			Map<String, String> envp, String dir, String projectName,
			String targetName, Logger logger) throws TD5Exception {
		ProcessBuilder processBuilder = new ProcessBuilder();
		processBuilder.redirectErrorStream(true);
		if (dir != null) {
			processBuilder.directory(new File(dir));
		}

		if (envp != null) {
			processBuilder.environment().putAll(envp);
		}

		// ProcessBuilder.command(String...) takes this string as one argument, so the whole string
		// names the program; it is not split on spaces.
		processBuilder.command(command);

		Process process = null;
		try {
			process = processBuilder.start();
			addProcessToList(projectName, process);

			StreamGobbler errorGobbler = new StreamGobbler(projectName,
					targetName, logger, "ERR", process.getErrorStream());

			StreamGobbler inputGobbler = new StreamGobbler(projectName,
					targetName, logger, "OUT", process.getInputStream());

			errorGobbler.start();
			inputGobbler.start();

			// The readers are not joined here, so this can return while they are still logging the
			// last lines of output.
			process.waitFor();
		} catch (IOException e) {

			throw new TD5Exception("Failed to run the command " + command
					+ "\nCause: " + e.getMessage());
		} catch (InterruptedException e) {
			throw new TD5Exception("Interuption occured while executing "
					+ command + "\nCause: " + e.getMessage());
		}finally {
			removeProcessFromList(projectName, process);
		}

		return process.exitValue();
	}

	public static int executeSynchronousProcess(String command,
			Map<String, String> envMap, String projectName, String targetName,
			Logger logger, File dir) throws TD5Exception {

		int exitValue = 1;
		// Left null when envMap is null, which makes Runtime.exec give the child this JVM's
		// environment. A non-null array becomes the child's entire environment.
		String[] envArray = null;
		Process process = null;

		try {
			if (envMap != null) {
				envArray = convertMapToArray(envMap);
			}

			Runtime rt = Runtime.getRuntime();

			if (dir != null) {
				// Runtime.exec splits the command string on whitespace, so an argument that
				// contains spaces cannot be passed as one token.
				process = rt.exec(command, envArray, dir);
			} else {
				process = rt.exec(command, envArray);
			}

			addProcessToList(projectName, process);

			StreamGobbler errorGobbler = new StreamGobbler(projectName,
					targetName, logger, "ERR", process.getErrorStream());

			StreamGobbler inputGobbler = new StreamGobbler(projectName,
					targetName, logger, "OUT", process.getInputStream());

			errorGobbler.start();
			inputGobbler.start();

			// stderr is not merged here, so error lines are logged at SEVERE and output lines at
			// the PROC_INFO level.
			exitValue = process.waitFor();
		} catch (IOException e) {

			throw new TD5Exception("Failed to run the command " + command
					+ "\nCause: " + e.getMessage());
		} catch (InterruptedException e) {
			throw new TD5Exception("Interuption occured while executing "
					+ command + "\nCause: " + e.getMessage());
		}catch (Exception e) {
			throw new TD5Exception("Interuption occured while executing "
					+ command + "\nCause: " + e.getMessage());
		} finally {
			removeProcessFromList(projectName, process);
		}

		return exitValue;
	}

	/**
	 * Executes a given command as a separate process, waits until the process
	 * is complete and returns the process exit value
	 * 
	 * @param command
	 * @return
	 */
	public static int executeProcessWithWait(String command) {
		// With every optional argument null, the child inherits the environment and working
		// directory and its output is read without logging. While it runs, it is filed in
		// processMap under the null key.
		return executeSynchronousProcess(command, null, null, null, null, null);
	}

	/**
	 * Utility method
	 * 
	 * @param command
	 * @param envp
	 * @param dir
	 */
	public static void performExecution(String command, String envp[], File dir) {
		try {
			td5Logger.log(Level.INFO, Messages.msg_2235, new Object[] { command });
			
			Runtime rt = Runtime.getRuntime();
			Process process = rt.exec(command, envp, dir);
			// Closing stdin gives the child end-of-file at once if it reads input.
			process.getOutputStream().close();
			// Nothing waits for the process or records it in processMap; the method returns as
			// soon as both readers have started.
			new StreamGobbler("ERR", process.getErrorStream()).start();
			new StreamGobbler("OUT", process.getInputStream()).start();

		} catch (IOException e) {
			td5Logger.log(Level.SEVERE,"Failed to run the command " + command + "\nCause: "
					+ e.getMessage());
		}
	}

	public static String[] convertMapToArray(Map<String, String> environmentVariables) {
		String[] envVariables = null;
		if (environmentVariables != null) {
			envVariables = new String[environmentVariables.size()];
			int index = 0;
			// Each entry becomes one "key=value" string, in the map's iteration order; for
			// example, {PATH=/bin, LANG=C} yields "PATH=/bin" and "LANG=C". A null value is
			// concatenated as the text null. An empty map yields an empty array, which gives the
			// child an empty environment under Runtime.exec.
			for (Iterator iter = environmentVariables.entrySet().iterator(); iter.hasNext();) {
		
				Map.Entry  entry=(Map.Entry) iter.next();
				String key=(String)entry.getKey();
				String value=(String)entry.getValue();
				envVariables[index] = key + "=" + value;
				index++;
			}
		}

		return envVariables;
	}
	
	
	/**
	 * @Description:Method to unzip the zip file Using 7-zip without console
	 *                output
	 * 
	 * @param zipFile
	 * @param outputLocation
	 * @param localToolPath
	 * @param netToolPath
	 * @return
	 */
	public static boolean extractZipFileWithoutStdOutputOnConsole(
			String zipFile, String outputLocation, String localToolPath,
			String netToolPath) {
		boolean result = true;

		// When the output directory cannot be created, no command runs and the method returns
		// false.
		result = FileManager.createDirectory(outputLocation);
		int returnValue = 0;
		List<String> command = new ArrayList<String>();

		if (result) {

			String sevenZipExe = "/7-zip/100/7z.exe";
			
			// The tool under the local path is preferred; the network path is used when the local
			// file does not exist.
			String sevenZipExtractorPath = localToolPath + "/" + sevenZipExe;
			if (!Utility.checkFileExists(sevenZipExtractorPath)) {
				sevenZipExtractorPath = netToolPath + "/" + sevenZipExe;
			}

			if (Utility.checkFileExists(sevenZipExtractorPath)) {

				String optionFirst = "x";
				String optionSecond = "-y";

				// 7-Zip expects the output folder attached to -o with no space, as in -oC:/out.
				// The x command extracts keeping folder paths, and -y answers yes to every prompt.
				String dir = "-o" + outputLocation;

				// The tool path, output switch and archive path all go through the same two
				// Utility normalisers before use.
				sevenZipExtractorPath = Utility.removeDuplicateSlash(Utility
						.changePathSeparator(sevenZipExtractorPath));
				dir = Utility.removeDuplicateSlash(Utility
						.changePathSeparator(dir));
				zipFile = Utility.removeDuplicateSlash(Utility
						.changePathSeparator(zipFile));

				// Process tool command
				command.add(sevenZipExtractorPath);
				command.add(optionFirst);
				command.add(zipFile);
				command.add(optionSecond);
				command.add(dir);

				returnValue = performExecutionWithWait(command, null, null);
			} else {

				String zipToolPath = netToolPath + "/7-zip/100/7z.exe";

				String optionFirst = "-o";
				String dir = "-d" + outputLocation;

				command.add(Utility.removeDuplicateSlash(Utility
						.changePathSeparator(zipToolPath)));
				command.add(optionFirst);
				command.add(Utility.removeDuplicateSlash(Utility
						.changePathSeparator(zipFile)));
				command.add(Utility.removeDuplicateSlash(Utility
						.changePathSeparator(dir)));

				returnValue = performExecutionWithWait(command, null, null);
			}
		}

		// A directory that could not be created, or a positive exit value, counts as failure. A
		// process that could not start returns 1, which gives false.
		if (!result || returnValue > 0) {
			return false;
		} else {
			return true;
		}

	}
	
	/**
	 * Add the process into list
	 * 
	 * @param projectName
	 * @param process
	 */
	public static void addProcessToList(String projectName, Process process) {
		// The first process for a project creates its list; a process already in the list is not
		// added twice.
		List<Process> processList = processMap.get(projectName);

		if (null != processList) {
			if (!processList.contains(process))
				processList.add(process);
		} else {
			processList = new ArrayList<Process>();
			processList.add(process);
			processMap.put(projectName, processList);
		}

		// Only the local reference is cleared; the list stays in processMap.
		processList = null;
	}
	
	/**
	 * Remove process from list
	 * 
	 * @param projectName
	 * @param process
	 */
	private static void removeProcessFromList(String projectName, Process process) {
		// A null process (start failed) or a project with no list is ignored. A list emptied here
		// stays in the map until clearProcessList removes it.
		List<Process> processList = processMap.get(projectName);
		if (null != process && null != processList && processList.contains(process)) {
			processList.remove(process);
		}
		processList = null;
	}

	public static List<Process> getProcessList(String projectName) {
		if (null != processMap) {
			// Returns the stored list itself, not a copy, so changes made by the caller are seen
			// by this class. Returns null for a project never added or already cleared.
			return processMap.get(projectName);
		}
		return null;
	}

	public static void clearProcessList(String projectName) {
		if (null != processMap) {
			// Removes only the bookkeeping: processes in the list keep running, and a later add
			// for the project starts a new list.
			processMap.remove(projectName);
		}
	}
}
