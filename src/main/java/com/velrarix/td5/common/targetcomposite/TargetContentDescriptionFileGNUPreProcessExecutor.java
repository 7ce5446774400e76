package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.processinvoker.TD5RuntimeUtility;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Executes the GNU Command to preprocess the target content description TDCL
 * file
 */
public class TargetContentDescriptionFileGNUPreProcessExecutor {

	private final BuildProperties selectedBuildProperties;
	private final Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap;
	private final List<Path> projectTDCLFilesRelativePathList;
	private final Path targetContentDescriptionFileNamePath;
	private final Path tdclFilesBaseOutputFolder;
	private final Path tdclFilesBaseOutputFolderForFlatFilesCopy;
	private final Path tdclFilesBaseOutputFolderForHierarchicalFilesCopy;
	private final Path preprocessOutputFileNamePath;
	private final String projectName;
	private final String targetName;
	private final Logger logger;

	/**
	 * Maps each lowercased tdcl file name to every relative path having that name. It is filled
	 * once in the constructor and later decides which files are unique.
	 */
	private final Map<String, List<Path>> tdclFileNameFileNamePathListMap = new HashMap<>();

	public TargetContentDescriptionFileGNUPreProcessExecutor(BuildProperties selectedBuildProperties,
			Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap, List<Path> projectTDCLFilesRelativePathList,
			Path targetContentDescriptionFileNamePath) {
		this.selectedBuildProperties = selectedBuildProperties;
		this.cbdFilesTDCLInfoMap = cbdFilesTDCLInfoMap;
		this.projectTDCLFilesRelativePathList = projectTDCLFilesRelativePathList;
		this.targetContentDescriptionFileNamePath = targetContentDescriptionFileNamePath;
		this.logger = selectedBuildProperties.getLogger();
		this.tdclFilesBaseOutputFolder = Paths
				.get(TargetCompositeUtilities.getTDCLFilesOutputFolderPathName(selectedBuildProperties));
		this.tdclFilesBaseOutputFolderForFlatFilesCopy = tdclFilesBaseOutputFolder
				.resolve("_flat");
		this.tdclFilesBaseOutputFolderForHierarchicalFilesCopy = tdclFilesBaseOutputFolder
				.resolve("_hierarchical");
		this.preprocessOutputFileNamePath = Paths
				.get(TargetCompositeUtilities.getPreprocessTargetContentDescriptionFilePathName(selectedBuildProperties));
		this.projectName = selectedBuildProperties.getProjectName();
		this.targetName = selectedBuildProperties.getTargetName();

		// This must stay last, because it reads cbdFilesTDCLInfoMap and
		// projectTDCLFilesRelativePathList.
		resolveTDCLFileNamePathList();
	}

	/**
	 * Resolves the TDCL file name to file name path list map used for copying
	 * unique TDCL files and handling duplicate TDCL file names
	 */
	private void resolveTDCLFileNamePathList() {

		List<Path> tdclRelativeFileNamePathList = new ArrayList<>(cbdFilesTDCLInfoMap.keySet());
		tdclRelativeFileNamePathList.addAll(projectTDCLFilesRelativePathList);

		for (Path tdclRelativeFileNamePath : tdclRelativeFileNamePathList) {
			// Lowercasing makes names that differ only in case collide, e.g. A.tdcl and sub/a.tdcl
			// share "a.tdcl", so neither counts as unique. A path present in both source lists is
			// also counted twice.
			String tdclFileName = tdclRelativeFileNamePath.getFileName().toString().toLowerCase();
			if (tdclFileNameFileNamePathListMap.containsKey(tdclFileName)) {
				tdclFileNameFileNamePathListMap.get(tdclFileName).add(tdclRelativeFileNamePath);
			} else {
				List<Path> tdclFileNamePathList = new ArrayList<>();
				tdclFileNamePathList.add(tdclRelativeFileNamePath);
				tdclFileNameFileNamePathListMap.put(tdclFileName, tdclFileNamePathList);
			}
		}
	}

	/**
	 * Function to perform GNU pre processing of target content description
	 * file
	 * 
	 * @return the path to the preprocessed file
	 */
	public Path performGNUPreProcessOfTargetContentDescriptionFile() {
		/*
		 * Normalize the unique tdcl file names by copying the files to the flat
		 * folder, i.e. every tdcl file whose file name is unique is copied from
		 * the hierarchical folder to the flat folder. For e.g. given a.tdcl,
		 * somepath1/b.tdcl and somepath2/b.tdcl, only a.tdcl is copied.
		 */
		handleUniqueTDCLFiles();

		/*
		 * Pre process the combined TDCL and create the preprocessed output file.
		 */
		preprocessTargetContentDescriptionFile();

		/* Returns the path to the preprocessed file. */
		return preprocessOutputFileNamePath;
	}

	/**
	 * Function to handle TDCL files without conflicting names
	 */
	private void handleUniqueTDCLFiles() {
		List<Path> uniqueTDCLRelativeFileNamePathList = getUniqueTDCLRelativeFileNamePathList();

		// When no name is unique, the _flat folder is not created.
		if (uniqueTDCLRelativeFileNamePathList.size() > 0) {
			// Copy unique TDCL files to FLAT FOLDER (_flat)
			copyUniqueTDCLFilesToFlatFolder(uniqueTDCLRelativeFileNamePathList);
		}
	}

	/**
	 * Function to create the flat folder and copy the tdcl files from the
	 * hierarchical folder to the flat folder
	 * 
	 * @param uniqueTDCLRelativeFileNamePathList
	 *            the tdcl relative file name path list
	 */
	private void copyUniqueTDCLFilesToFlatFolder(List<Path> uniqueTDCLRelativeFileNamePathList) {
		String destinationPath = tdclFilesBaseOutputFolderForFlatFilesCopy.toString();

		boolean result = Utility.createFolder(destinationPath);
		if (!result) {
			throw new TD5Exception(Messages.msg_2414, new Object[] { destinationPath });
		}

		for (Path uniqueTDCLRelativeFileNamePath : uniqueTDCLRelativeFileNamePathList) {
			// Sources are read from the _hierarchical copy, so that tree must already hold every
			// relative path. Each file lands in _flat under its bare name.
			String sourceFilePathName = tdclFilesBaseOutputFolderForHierarchicalFilesCopy
					.resolve(uniqueTDCLRelativeFileNamePath).toString();
			if (!FileManager.copyFile(sourceFilePathName, destinationPath)) {
				throw new TD5Exception(Messages.msg_2417, new Object[] { sourceFilePathName, destinationPath });
			}
		}
	}

	/**
	 * Function to compute the list of unique tdcl file name list
	 * 
	 * @return List containing the unique tdcl file name list
	 */
	private List<Path> getUniqueTDCLRelativeFileNamePathList() {
		List<Path> uniqueTDCLRelativeFileNamePathList = new ArrayList<>();

		for (Map.Entry<String, List<Path>> tdclFileNameFileNamePathListMapEntry : tdclFileNameFileNamePathListMap
				.entrySet()) {
			List<Path> tdclRelativeFileNamePathList = tdclFileNameFileNamePathListMapEntry.getValue();
			// Only names with exactly one path go to _flat. Duplicated names stay reachable only
			// through the _hierarchical include folder.
			if (tdclRelativeFileNamePathList.size() == 1) {
				uniqueTDCLRelativeFileNamePathList.add(tdclRelativeFileNamePathList.get(0));
			}
		}

		return uniqueTDCLRelativeFileNamePathList;
	}

	/**
	 * Function to perform the target content description TDCL file
	 * preprocessing using MinGW CPP compiler
	 * 
	 * @throws TD5Exception
	 */
	private void preprocessTargetContentDescriptionFile() throws TD5Exception {
		String dbPath = selectedBuildProperties.getTargetDBName();

		// Getting mingw bin path from tool environment
		String minGWBinPath = TargetCompositeUtilities.getMinGWBinPath(dbPath);

		// Generate command line argument list for mingw cpp preprocessor
		List<String> commandLineArgumentList = TargetCompositeUtilities
				.constructMinGWCPPPreprocessCommandLineArgumentList(dbPath, targetContentDescriptionFileNamePath,
						preprocessOutputFileNamePath);

		// The option file must exist before cpp starts, because the command refers to it with "@".
		try {
			/* Creating the option file for cpp */
			createGNUCPPOptionFile();

			/* Update the Path environment name with mingw bin path representation */
			Map<String, String> envMap = updatePathForMinGWCPPExecutable(minGWBinPath);

			/* Executing the preprocess executable */
			int returnValue = TD5RuntimeUtility.performExecutionWithWait(commandLineArgumentList, envMap,
					tdclFilesBaseOutputFolder.toString(), projectName, targetName, logger);
			if (returnValue != 0) {
				throw new TD5Exception(Messages.msg_2426, new Object[] { commandLineArgumentList.toString() });
			}
		} catch (TD5Exception e) {
			// Any TD5Exception from this block, including a non-zero exit code, is logged and
			// rethrown to the caller.
			logger.log(Level.SEVERE, e.getMessage(), e);
			throw e;
		}
	}

	/**
	 * Generates the cpp option file
	 * 
	 * @throws TD5Exception
	 */
	private void createGNUCPPOptionFile() {
		String tdclOptionFilePathName = tdclFilesBaseOutputFolder.resolve("gnu_cpp_options.opt")
				.toString();
		/*
		 * Creating the option file containing the include files folder
		 * informations
		 */
		try (PrintWriter gnuCPPOptionFileWriter = new PrintWriter(tdclOptionFilePathName);) {
			// -E stops after preprocessing. _flat is listed before _hierarchical, so cpp searches
			// the flat folder first for includes.
			gnuCPPOptionFileWriter.println("-E");
			gnuCPPOptionFileWriter.println(getIncludeOption("_flat"));
			gnuCPPOptionFileWriter.println(getIncludeOption("_hierarchical"));
		} catch (IOException e) {
			// The PrintWriter constructor's FileNotFoundException is caught here as an
			// IOException.
			throw new TD5Exception(Messages.msg_2416, new Object[] { tdclOptionFilePathName });
		}
	}

	/**
	 * Returns the include option pattern
	 * 
	 * @param folderName
	 * @return the include option for the given folder
	 */
	private String getIncludeOption(String folderName) {
		StringBuilder sb = new StringBuilder();
		sb.append("-I");
		sb.append(" ");
		// The relative folder, e.g. "-I ./_flat", is resolved against the process working
		// directory.
		sb.append(Paths.get(".", folderName).toString());

		return sb.toString().replace("\\", "/");
	}

	/**
	 * Update the Path name value with MinGW CPP Compiler path value
	 * 
	 * @param minGWBinPath
	 * @return returns the map containing all the name value pairs
	 * @throws TD5Exception
	 */
	private Map<String, String> updatePathForMinGWCPPExecutable(String minGWBinPath) throws TD5Exception {
		Map<String, String> envMap = new HashMap<String, String>();

		for (Map.Entry<String, String> sysEnvMapEntry : System.getenv().entrySet()) {
			String envKey = sysEnvMapEntry.getKey();
			String envValue = sysEnvMapEntry.getValue();
			// The name is matched case-insensitively so either "Path" or "PATH" is found. MinGW
			// bin is put in front so it is searched first. If no such variable exists, none is
			// added.
			if (envKey.equalsIgnoreCase("Path")) {
				StringBuilder sb = new StringBuilder();
				sb.append(minGWBinPath);
				sb.append(File.pathSeparator);
				sb.append(envValue);
				envMap.put(envKey, sb.toString());
			} else {
				envMap.put(envKey, envValue);
			}
		}

		return envMap;
	}
}
