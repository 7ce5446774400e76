package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.core.Platform;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.environment.ProjectEnvironmentVariableManager;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Provides functions required for target composite creation process
 */
public class TargetCompositeUtilities {

	/**
	 * Get the tdcl files output folder path name in the tmp folder
	 * 
	 * @param buildProperties
	 *            - Build properties
	 * @return the tdcl files output folder
	 */
	public static String getTDCLFilesOutputFolderPathName(BuildProperties buildProperties) {
		// The folder is per target inside the project's tmp build directory, e.g. target T1 gives
		// <project>/<tmp>/tdcl_T1, and every other tdcl work path is built beneath it.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(buildProperties.getProjectPath());
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append(Platform.getPlatform().getEnvironment().getTmpBuildDirectory());
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append("tdcl");
		stringBuilder.append("_");
		stringBuilder.append(buildProperties.getTargetName());
		// Duplicate separators are collapsed first, so a project path or tmp directory that
		// already ends or starts with a separator does not produce a doubled one.
		return Utility.changePathSeparatorReverse(Utility.removeDuplicateSlash(stringBuilder.toString()));
	}

	/**
	 * Get the target content description file in the tmp folder
	 * 
	 * @param buildProperties
	 *            - Build properties
	 * @return the target content description file name
	 */
	public static String getTargetContentDescriptionFilePathName(BuildProperties buildProperties) {
		// The name comes only from the target name, e.g. target T1 gives tdcl_T1/T1_target.tdcl.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(getTDCLFilesOutputFolderPathName(buildProperties));
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append(buildProperties.getTargetName());
		stringBuilder.append("_target.tdcl");
		return Utility.changePathSeparatorReverse(stringBuilder.toString());
	}

	/**
	 * Get the GNU Compiler C Preprocessor
	 * 
	 * @return the GNU Compiler C Preprocessor, cpp.exe in gnumake/V100 of the
	 *         local tools folder
	 */
	public static String getGNUCPPFilePathName() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(Utility.getLocalToolsDriveFolder());
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append("gnumake");
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append("V100");
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append("cpp.exe");
		return Utility.changePathSeparatorReverse(stringBuilder.toString());
	}

	/**
	 * Get the processed output of the target content description file returned
	 * by the GNU C Preprocessor in the tmp folder
	 * 
	 * @param buildProperties
	 *            - Build properties
	 * @return the preprocess target content description file name
	 */
	public static String getPreprocessTargetContentDescriptionFilePathName(BuildProperties buildProperties) {
		// This is the content description name plus ".prepro", e.g. T1_target.tdcl.prepro, so it
		// has to keep following the naming used for the content description file.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(getTDCLFilesOutputFolderPathName(buildProperties));
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append(buildProperties.getTargetName());
		stringBuilder.append("_target.tdcl");
		stringBuilder.append(".prepro");
		return Utility.changePathSeparatorReverse(stringBuilder.toString());
	}

	/**
	 * Get the Platform.cbd file
	 * 
	 * @return the platform cbd file path
	 */
	public static String getPlatformCBDFilePathName() {

		// The result depends on TD5_LAUNCH_TYPE, the running tool version and the business unit
		// folder, so it differs between launch types and versions.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(Utility.getLocalToolsDriveFolder());
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append(Utility.getEnvironmentVariableValue("TD5_LAUNCH_TYPE"));
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append(Utility.getCurrentTD5ToolVersion());
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append("config");
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append(Utility.getBusinessUnitSpecificPlatformFolder());
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append("Platform.cbd");
		return Utility.changePathSeparatorReverse(stringBuilder.toString());
	}

	/**
	 * Get the MinGW CPP Compiler in the tools location
	 * 
	 * @param minGWBinPath : Mingw Bin path representation
	 * @return the CPP Compiler command
	 */
	public static String getMinGWCPPFilePathName(String minGWBinPath) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(minGWBinPath);
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append("cpp.exe");
		return Utility.changePathSeparatorReverse(stringBuilder.toString());
	}

	/**
	 * Get the cbd composite name to composite compiler tool unique ID map info
	 * for the given DB
	 * 
	 * @param dbPath
	 *            full qualified path to the DB
	 * @return Map containing key as cbd composite name and value as
	 *         uniqueToolID
	 * @throws TD5Exception
	 */
	public static Map<String, String> getCompositeCompilerToolMappingInfo(String dbPath) throws TD5Exception {
		// This map is merged across all CCOMP tools, and each composite name may belong to only
		// one tool.
		Map<String, String> cbdCompositeCompilerToolUniqueIDMap = new HashMap<String, String>();

		// Get composite compiler tools (CCOMP) specific uniqueToolID/toolID from Tool table
		// for the CMP_OPT option name
		Map<String, Integer> compilerToolInfoMap = DataAccessManager.getInstance()
				.getToolInfoForProcessNameAndToolOptionName(dbPath, "CCOMP",
						"CMP_OPT");

		// Loop through the compiler tools
		for (Map.Entry<String, Integer> compilerToolInfoMapEntry : compilerToolInfoMap.entrySet()) {
			String uniqueToolID = compilerToolInfoMapEntry.getKey();
			// getting composite compiler tool (CCOMP) information from the Database table
			ToolBean toolBean = DataAccessManager.getInstance().getToolBeanForToolID(dbPath,
					compilerToolInfoMapEntry.getValue().intValue());
			Map<String, String> cbdCompositeToolUniqueIDMap = getCBDCompositeUniqueToolIDMap(dbPath, uniqueToolID,
					toolBean.getToolContent());

			for (String cbdCompositeName : cbdCompositeToolUniqueIDMap.keySet()) {
				// A composite claimed by two tools fails with msg_2460. Which tool is reported as
				// the existing one depends on the iteration order of the map returned for the
				// tools.
				if (cbdCompositeCompilerToolUniqueIDMap.containsKey(cbdCompositeName)) {
					String existingUniqueToolID = cbdCompositeCompilerToolUniqueIDMap.get(cbdCompositeName);
					throw new TD5Exception(Messages.msg_2460,
							new Object[] { cbdCompositeName, existingUniqueToolID, uniqueToolID });
				} else {
					cbdCompositeCompilerToolUniqueIDMap.put(cbdCompositeName, uniqueToolID);
				}
			}
		}

		return cbdCompositeCompilerToolUniqueIDMap;
	}

	/**
	 * Get the cbd composite name to tool unique ID map info for the given DB
	 * and tool uniqueToolID
	 * 
	 * @param dbPath
	 *            full qualified path to the DB
	 * @param uniqueToolID
	 *            Tool unique ID
	 * @param toolContent
	 *            tool content
	 * @return Map containing key as cbd composite name and value as uniqueToolID
	 * @throws TD5Exception
	 */
	public static Map<String, String> getCBDCompositeUniqueToolIDMap(String dbPath, String uniqueToolID,
			String toolContent) throws TD5Exception {
		Map<String, String> cbdCompositeUniqueToolIDMap = new HashMap<String, String>();

		// Tool content is a comma-separated list of tdcl names, cbd names or composite names.
		// Blank items, e.g. from "a.cbd,,b", are skipped.
		String[] toolContentStringArray = toolContent.split(",");
		for (String toolOptionValueItem : toolContentStringArray) {
			toolOptionValueItem = toolOptionValueItem.trim();
			if (toolOptionValueItem.length() > 0) {
				List<String> compositeListFileNameList = getCompositeFileNameList(dbPath, toolOptionValueItem,
						uniqueToolID);

				for (String compositeListFileName : compositeListFileNameList) {
					String contentCBDCompositeListValue = DataAccessManager.getInstance()
							.getContentCBDCompositeListForTDCLFiles(dbPath, compositeListFileName);

					// A null composite list value for a tdcl file reaches the catch below and is
					// reported as msg_2461 naming that file.
					try {
						List<String> CBDCompositeList = Arrays.asList(
								contentCBDCompositeListValue.split(","));
						for (String cbdCompositeName : CBDCompositeList) {
							cbdCompositeName = cbdCompositeName.trim();
							if (cbdCompositeName.length() > 0) {
								// Repeats inside one tool just overwrite the same ID, so only
								// clashes between different tools are rejected by the caller.
								cbdCompositeUniqueToolIDMap.put(cbdCompositeName, uniqueToolID);
							}
						}
					} catch (NullPointerException e) {
						throw new TD5Exception(Messages.msg_2461, new Object[] { compositeListFileName });
					}
				}
			}
		}

		return cbdCompositeUniqueToolIDMap;
	}

	/**
	 * Get the composite list file name list from the tool option value item
	 * (tdcl file name, cbd file name or cbd composite name)
	 * 
	 * @param dbPath
	 *            full qualified path to the DB
	 * @param inputString
	 *            e.g for cbd file name - BRT_util.cbd
	 *            or for cbd composite name - primaryMotion
	 * @param uniqueToolID
	 *            tool unique ID
	 * @return List containing the composite list file names e.g
	 *         BRT_util_cbd.tdcl
	 * @throws TD5Exception
	 */
	public static List<String> getCompositeFileNameList(String dbPath, String inputString, String uniqueToolID)
			throws TD5Exception {
		List<String> compositeListFileNameList;

		// Dispatch uses the last extension, case-insensitively: .tdcl is used as given, .cbd maps
		// to one list file, and no extension is treated as a composite name that may map to
		// several files. The method never returns an empty list.
		String fileExt = Utility.getFileExtensionWithLastIndex(inputString);
		if (fileExt.equalsIgnoreCase("tdcl")) {
			compositeListFileNameList = new ArrayList<String>();
			compositeListFileNameList.add(inputString);
		} else if (fileExt.equalsIgnoreCase("cbd")) {
			String cbdCompositeListBaseFileName = DataAccessManager.getInstance()
					.getCompositeListBaseFileNameForCBDFileName(dbPath, inputString);
			// A cbd file unknown to the DB fails with msg_2462 instead of yielding an empty
			// result.
			if (cbdCompositeListBaseFileName == null) {
				throw new TD5Exception(Messages.msg_2462,
						new Object[] { inputString, uniqueToolID });
			}

			StringBuilder cbdCompositeFileNameBuilder = new StringBuilder(cbdCompositeListBaseFileName);
			// For example, base BRT_util gives BRT_util_cbd.tdcl, which
			// getCBDNameFromTDCLNameForCBDTDCL maps back to BRT_util.cbd.
			cbdCompositeFileNameBuilder.append("_cbd.tdcl");

			compositeListFileNameList = new ArrayList<String>();
			compositeListFileNameList.add(cbdCompositeFileNameBuilder.toString());
		} else {
			// file extension is empty, probably cbd composite name
			if (!fileExt.equals("")) {
				throw new TD5Exception(Messages.msg_2464,
						new Object[] { inputString, uniqueToolID });
			}

			List<String> cbdCompositeListBaseFileNameList = DataAccessManager.getInstance()
					.getCompositeListBaseFileNameListForCompositeName(dbPath, inputString);
			// A composite name that matches no list file fails with msg_2463.
			if (cbdCompositeListBaseFileNameList.size() <= 0) {
				throw new TD5Exception(Messages.msg_2463,
						new Object[] { inputString, uniqueToolID });
			}

			compositeListFileNameList = new ArrayList<String>();
			for (String cbdCompositeListBaseFileName : cbdCompositeListBaseFileNameList) {
				StringBuilder cbdCompositeFileNameBuilder = new StringBuilder(cbdCompositeListBaseFileName);
				cbdCompositeFileNameBuilder.append("_cbd.tdcl");

				compositeListFileNameList.add(cbdCompositeFileNameBuilder.toString());
			}
		}

		return compositeListFileNameList;
	}

	/**
	 * Get the cbd file name from the tdcl file name
	 * 
	 * @param cbdTDCLFileName
	 *            cbd tdcl file name e.g BRT_util_cbd.tdcl
	 * @return the cbd file name, or the given name if it is not a cbd tdcl file
	 *         name
	 */
	public static String getCBDNameFromTDCLNameForCBDTDCL(String cbdTDCLFileName) {
		// For example, BRT_util_cbd.tdcl becomes BRT_util.cbd. A name without this suffix is
		// returned unchanged.
		if (cbdTDCLFileName.endsWith("_cbd.tdcl")) {
			return cbdTDCLFileName.replace("_cbd.tdcl",
					".cbd");
		}

		return cbdTDCLFileName;
	}

	/**
	 * Function to get the list of files matching glob pattern present in the
	 * searchPath
	 * 
	 * @param searchPath
	 *            - search path
	 * @param globPattern
	 *            - Glob pattern to be searched
	 * @return the list of files found
	 */
	public static List<String> getAvailableConfigurationFilesList(String searchPath, String globPattern)
			throws TD5Exception {
		try {
			List<String> list = FileManager.searchForFilesUsingGlobPattern(searchPath, globPattern);
			// Finding no match is an error, so callers always receive a non-empty list.
			if (list.isEmpty()) {
				throw new TD5Exception(Messages.msg_2415, new Object[] { globPattern });
			}

			return list;
		} catch (IOException e) {
			// The glob pattern and the I/O message are joined with ';' into the single msg_2415
			// argument.
			StringBuffer sb = new StringBuffer(globPattern);
			sb.append(";");
			sb.append(ExceptionUtilities.getExceptionMessage(e, ""));
			throw new TD5Exception(Messages.msg_2415, new Object[] { sb.toString() }, e);
		}
	}

	/**
	 * Function to shutdown the executor service
	 * 
	 * @param executorService
	 * @throws TD5Exception
	 */
	public static void handleExecutorServiceShutdown(ExecutorService executorService) {
		// TD5Exception is thrown here without a throws clause, so it is unchecked. Interruption
		// maps to msg_2419, while a false status and an executor that has not terminated both map
		// to msg_2420.
		boolean executorShutdownServiceStatus = false;
		try {
			executorShutdownServiceStatus = Utility.executorShutdownService(executorService);
		} catch (InterruptedException e) {
			throw new TD5Exception(Messages.msg_2419, new Object[] { e.getMessage() });
		}

		if (!executorShutdownServiceStatus) {
			throw new TD5Exception(Messages.msg_2420);
		}

		if (!executorService.isTerminated()) {
			throw new TD5Exception(Messages.msg_2420);
		}
	}

	/**
	 * Function to get the MinGW Tool BIN absolute path representation
	 * 
	 * @param dbPath - Database path
	 * @return Mingw Tool BIN absolute path representation
	 * @throws TD5Exception
	 */
	public static String getMinGWBinPath(String dbPath) throws TD5Exception {
		String minGWPath = ProjectEnvironmentVariableManager.getProjectEnvironmentVariableManager()
				.getProjectToolEnvironmentNameValue("MINGW_TD5_PATH", dbPath);
		StringBuilder sb = new StringBuilder();
		sb.append(minGWPath);
		sb.append(Utility.getPathSeparator());
		sb.append("bin");
		// A trailing separator in MINGW_TD5_PATH does not leave a doubled separator before "bin".
		return  Utility.removeDuplicateSlash(Utility.changePathSeparatorReverse(sb.toString()));
	}

	/**
	 * Function to get the command line argument list for MinGW CPP Preprocessing operation
	 * 
	 * @param dbPath
	 * @param targetContentDescriptionFileNamePath
	 * @param preprocessOutputFileNamePath
	 * @return the command line argument list
	 */
	public static List<String> constructMinGWCPPPreprocessCommandLineArgumentList(String dbPath,
			Path targetContentDescriptionFileNamePath, Path preprocessOutputFileNamePath) {
		// Only the executable path is absolute. The option file, input and output are passed as
		// ./name, e.g. [<bin>/cpp.exe, @./gnu_cpp_options.opt, ./T1_target.tdcl, -o,
		// ./T1_target.tdcl.prepro]. The process must therefore run in the folder holding those
		// files, and only the file names of the given paths are used.
		String minGWBinPath = getMinGWBinPath(dbPath);
		List<String> commandLineArgumentList = new ArrayList<String>();
		commandLineArgumentList.add(TargetCompositeUtilities.getMinGWCPPFilePathName(minGWBinPath));
		// The leading "@" makes cpp read its options from that file.
		commandLineArgumentList.add(new StringBuilder("@")
				.append(Paths.get(".", "gnu_cpp_options.opt").toString())
				.toString().replace("\\", "/"));
		commandLineArgumentList.add(Paths
				.get(".", targetContentDescriptionFileNamePath.getFileName().toString()).toString()
				.replace("\\", "/"));
		commandLineArgumentList.add("-o");
		commandLineArgumentList.add(Paths.get(".", preprocessOutputFileNamePath.getFileName().toString()).toString()
				.replace("\\", "/"));

		return commandLineArgumentList;
	}
}
