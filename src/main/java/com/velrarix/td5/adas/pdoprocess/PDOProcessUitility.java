/*
 * Static helpers for the PDO build step. They work out fixed file locations under a process
 * execution folder, create or fill the text files the tool reads (scan list, merge list, include
 * directories), and read process options and the launcher config into maps. List contents come
 * from ConfigurationManager and DataAccessManager queries keyed by a database path and a process
 * name, and are written as paths relative to the project path. Include directories are gathered
 * into an ordered set by getIncludeHeadersForCompilerAndAll and then passed to
 * createIncludeHeadersFile, which empties that set as it writes. Missing options, files or folders
 * are reported as TD5Exception.
 */
package com.velrarix.td5.adas.pdoprocess;

import com.velrarix.td5.common.configurationmanager.ConfigurationManager;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.util.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDOProcessUitility {

	public static String getPDOExePath(String toolsPath) {
		return Paths.get(toolsPath, "pdo").toString();
	}

	public static Path getDATFolderPath(Path buildProcessExecutionSourcePath) {
		return buildProcessExecutionSourcePath.resolve("dat");
	}

	/**
	 * Creates the scan list file empty, or truncates it if it exists, and returns its path as a
	 * string.
	 */
	public static String createScanListFile(final Path buildProcessExecutionPath) {
		return createFile(getScanListFilePath(buildProcessExecutionPath));
	}

	public static Path getScanListFilePath(Path buildProcessExecutionSourcePath) {

		return Paths.get(buildProcessExecutionSourcePath.toString(), "target_scanlistFile.txt");
	}

	public static String createMergeListFile(final Path buildProcessExecutionPath) {
		return createFile(getMergeListFilePath(buildProcessExecutionPath));
	}

	public static Path getMergeListFilePath(Path buildProcessExecutionSourcePath) {

		return Paths.get(buildProcessExecutionSourcePath.toString(), "target_mergelistFile.txt");
	}

	public static String createIncludeDirectoriesFile(final Path buildProcessExecutionPath) {
		return createFile(getIncludeDirectoriesFile(buildProcessExecutionPath));
	}

	public static Path getIncludeDirectoriesFile(Path buildProcessExecutionSourcePath) {

		return Paths.get(buildProcessExecutionSourcePath.toString(), "target_headerFile.txt");
	}

	public static String getPdoMapFilePath(Path buildProcessExecutionSourcePath, String targetName) {
		return Paths.get(buildProcessExecutionSourcePath.toString(), targetName + "_pdo.map").toString();
	}

	public static Path getPdoLauncherConfigPath(Path buildProcessExecutionSourcePath) {
		return Paths.get(buildProcessExecutionSourcePath.toString(), "in", "launcher_config.cfg");
	}

	/**
	 * Opening a PrintWriter on the path creates the file or cuts it to zero length, and the
	 * try-with-resources closes it at once, so the result is always an empty file. The call fails
	 * with TD5Exception if the parent folder is missing.
	 */
	private static String createFile(Path filePath) {

		File inputFile = new File(filePath.toString());

		try (PrintWriter compilerIncludeTextFileWriter = new PrintWriter(inputFile)) {
		} catch (FileNotFoundException e) {
			throw new TD5Exception("Error :" + inputFile + " file is not found.");
		}

		return inputFile.toString();
	}

	/**
	 * Used by GMCLauncher to find the compiler output map. It returns the absolute path of the
	 * first plain file whose name ends in ".map". It returns null when the folder holds no such
	 * file.
	 */
	public static String finaMapFile(String directoryPath) {

		final File directory = new File(directoryPath);

		// listFiles returns null when the path is not a readable directory, so the null check
		// below covers a missing folder. Its order is not specified, so with several map files the
		// pick is not fixed.
		final File[] list = directory.listFiles();

		if (list != null) {
			for (File fil : list) {
				if (!fil.isDirectory() && fil.getName().endsWith(".map")) {
					return fil.getAbsolutePath().toString();
				}
			}
		}

		return null;
	}

	public static Map<String, String> getProcessOptions(ProcessDefinitionBean processDefinitionBean)
			throws TD5Exception {

		List<ProcessOptionBean> processOptionBeans = processDefinitionBean.getProcessOptionBeans();

		// A null or empty option list is treated as a configuration error rather than returning an
		// empty map.
		if (null != processOptionBeans && processOptionBeans.size() != 0) {

			final Map<String, String> processOptionsMap = new HashMap<>();

			for (ProcessOptionBean processOptionBean : processOptionBeans) {
				// Names are upper-cased and trimmed so lookups such as "END_ADDRESS" or
				// "OUTPUT_FILE_FORMAT" match whatever case was used in the definition. Values are
				// only trimmed. A repeated option name keeps the last value.
				processOptionsMap.put(processOptionBean.getProcessOptionName().toUpperCase().trim(),
						processOptionBean.getProcessOptionValue().trim());
			}

			return processOptionsMap;

		} else {
			throw new TD5Exception("Please enter options for " + processDefinitionBean.getProcessName() + " process");
		}

	}

	/**
	 * The value is returned as stored. When the map came from getProcessOptions it is already
	 * trimmed.
	 */
	public static String getPDOFileType(final Map<String, String> processOptionsMap) throws TD5Exception {
		final String fileType = processOptionsMap.get("OUTPUT_FILE_FORMAT");
		if (null == fileType) {
			throw new TD5Exception("Please add OUTPUT_FILE_FORMAT option to the running process.");
		}
		return fileType;
	}

	public static Map<String, String> getPdoLauncherConfigFileMap(Path buildProcessExecutionPath) throws TD5Exception {

		// A LinkedHashMap keeps keys in file order. A repeated key keeps its first position but
		// takes the later value.
		final Map<String, String> luncherConfigMap = new LinkedHashMap<>();
		final Path pdolauncherConfigFilePath = getPdoLauncherConfigPath(buildProcessExecutionPath);

		if (null != pdolauncherConfigFilePath) {

			BufferedReader bufferedReader = null;

			try {
				final File luncherConfigFile = pdolauncherConfigFilePath.toFile();
				bufferedReader = new BufferedReader(new FileReader(luncherConfigFile));
				String line;

				while ((line = bufferedReader.readLine()) != null) {

					line = line.trim();

					if (!line.isEmpty()) {

						// The optional first group is greedy, so the split happens at the last
						// whitespace-equals-whitespace run. For example, "a = b = c" gives key "a
						// = b" and value "c". A line with no spaced "=" is kept as a key with an
						// empty value.
						Pattern p = Pattern.compile("(.+)?\\s=\\s(.+)?");
						Matcher m = p.matcher(line);

						if (m.find()) {
							luncherConfigMap.put(m.group(1).trim(), m.group(2).trim());
						} else {
							luncherConfigMap.put(line, "");
						}
					}
				}
			} catch (IOException e) {
				throw new TD5Exception(
						"Error while reading pdo config file " + ExceptionUtilities.getExceptionParams(e, "IOException occurred."));
			} catch (UnsupportedOperationException e) {
				throw new TD5Exception("Error while reading pdo config file "
						+ ExceptionUtilities.getExceptionParams(e, "UnsupportedOperationException occurred."));
			} finally {
				// Closing happens in finally so the reader is released on both normal and failed
				// reads. A close error is only printed, so it never hides the map or the earlier
				// exception.
				try {
					if (null != bufferedReader) {
						bufferedReader.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return luncherConfigMap;

		} else {
			throw new TD5Exception("PDO launcher config file do not exists. Please check and run again.");
		}
	}

	public static Path getSDLProcessPath(Path buildProcessExecutionPath, String currentProcess) throws TD5Exception {

		// The process folder is a sibling of the execution folder. For example, /build/run/pdo
		// with "sdl" resolves to /build/run/sdl, which must already exist.
		Path sdlprocesspath = Paths.get(buildProcessExecutionPath.getParent().toString(), currentProcess);

		if (Files.notExists(sdlprocesspath)) {
			throw new TD5Exception("Error : " + currentProcess
					+ " prcess is not defined in the current build rule. Please update the target description file.");
		} else {
			return sdlprocesspath;
		}
	}

	public static void createMergeListFile(final String dbPath, final String projectPath,
			final String mergeListFilePath, final String processName) throws TD5Exception {

		final File compilerIncludeTextFile = Paths.get(mergeListFilePath).toFile();

		// The writer truncates the file before the query runs, so an empty result still leaves an
		// empty merge list. Each line is one compile-process source file relative to the project
		// path. Entries with no path or no name are skipped.
		try (PrintWriter compilerIncludeTextFileWriter = new PrintWriter(compilerIncludeTextFile)) {

			final List<FileProperties> filePropertiesList = ConfigurationManager.getInstance()
					.getCompileProcessSourceFilesList(dbPath, processName, projectPath);

			if (!filePropertiesList.isEmpty()) {
				for (FileProperties fileProperties : filePropertiesList) {

					if (null != fileProperties.getFilePath() && null != fileProperties.getFileName()) {
						compilerIncludeTextFileWriter.println(getFileRelativePath(projectPath,
								fileProperties.getFilePath().resolve((fileProperties.getFileName())).toString()));
					}
				}
			}
		} catch (FileNotFoundException e) {
			throw new TD5Exception("Error :" + mergeListFilePath + " merge files list text file is not found");
		}
	}

	public static void createScanListFile(final String dbPath, final String projectPath, final String scanListFilePath,
			final String processName) throws TD5Exception {

		final File compilerIncludeTextFile = Paths.get(scanListFilePath).toFile();

		// Same layout as the merge list, but filled from the recompiled files of the process, so
		// only those sources are scanned.
		try (PrintWriter compilerIncludeTextFileWriter = new PrintWriter(compilerIncludeTextFile)) {

			final List<FileProperties> filePropertiesList = ConfigurationManager.getInstance()
					.getRecompiledFilesList(dbPath, processName, projectPath);

			if (!filePropertiesList.isEmpty()) {
				for (FileProperties fileProperties : filePropertiesList) {

					if (null != fileProperties.getFilePath() && null != fileProperties.getFileName()) {
						compilerIncludeTextFileWriter.println(getFileRelativePath(projectPath,
								fileProperties.getFilePath().resolve((fileProperties.getFileName())).toString()));
					}
				}
			}
		} catch (FileNotFoundException e) {
			throw new TD5Exception("Error :" + scanListFilePath + " scan files list text file is not found");
		}
	}

	public static Set<String> getIncludeHeadersForCompiler(final String dbPath, final String processName)
			throws TD5Exception {

		final String processValue = DataAccessManager.getInstance().getProcessIncludePathsValue(dbPath, processName);
		final Set<String> includeDirSet = new LinkedHashSet<>();
		// The stored value is one comma-separated string. The LinkedHashSet drops exact duplicates
		// and keeps first-seen order. Entries are not trimmed here, so " a" and "a" stay distinct
		// until getStringBuilder trims them on output. An empty stored string yields a set holding
		// one empty entry.
		includeDirSet.addAll(Arrays.asList(processValue.split(",")));

		return includeDirSet;
	}

	public static Set<String> getIncludeHeadersListForAll(final String dbPath, final String processName,
			final String projectPath) throws TD5Exception {

		final List<FileProperties> filePropertiesList = DataAccessManager.getInstance()
				.getFilePropertiesFromProcessName(dbPath, processName, projectPath);

		final Path pPath = Paths.get(projectPath);

		final Set<String> includeDirSet = new LinkedHashSet<>();

		if (!filePropertiesList.isEmpty()) {
			for (FileProperties fileProperties : filePropertiesList) {
				if (null != fileProperties.getFilePath()) {
					// Only the directory of each file is kept, relative to the project. For
					// example, /p/src/inc against /p becomes "src/inc". The set keeps one entry
					// for many headers in the same folder.
					includeDirSet.add(pPath.relativize(fileProperties.getFilePath()).toString());
				}
			}
		}
		return includeDirSet;
	}

	public static Set<String> getIncludeHeadersForCompilerAndAll(final String dbPath, final String projectPath)
			throws TD5Exception {

		// Merges both sources and collapses duplicates, keeping compiler directories first and
		// first-seen order for the written list.
		final Set<String> includeDirSet = new LinkedHashSet<>();

		/*
		 * Add include files declared in the compiler exe
		 */
		includeDirSet.addAll(getIncludeHeadersForCompiler(dbPath, "hardlink"));

		/*
		 * Add include files for all the current scope files into the pdo include
		 * dirs file
		 */
		includeDirSet.addAll(getIncludeHeadersListForAll(dbPath, "CHEADER", projectPath));

		return includeDirSet;
	}

	public static void createIncludeHeadersFile(final String includeHeadersFilePath,
			final Set<String> includeDirSet) {
		final File compilerIncludeTextFile = new File(includeHeadersFilePath);

		try (PrintWriter compilerIncludeTextFileWriter = new PrintWriter(compilerIncludeTextFile)) {

			// The values are copied into an array before clear() because the caller's set is
			// emptied here. Passing a set that is needed afterwards loses its contents.
			int length = includeDirSet.size();
			String[] values = new String[length];
			values = includeDirSet.toArray(values);

			includeDirSet.clear();

			if (length > 0) {

				// The first entry follows the key on the same line. Every entry but the last ends
				// with a comma and its own line break, and the last ends with a semicolon. For
				// example, {"a","b"} writes sys_include_dirs ="a", then "b"; on the next line. An
				// empty set leaves the file empty.
				compilerIncludeTextFileWriter.print("sys_include_dirs =");

				for (int i = 0; i < (length - 1); i++) {
					compilerIncludeTextFileWriter.println(getStringBuilder(values[i], ","));
				}
				compilerIncludeTextFileWriter.println(getStringBuilder(values[length - 1], ";"));
			}
		} catch (FileNotFoundException e) {
			throw new TD5Exception("Error :" + includeHeadersFilePath + " include headers file is not found");
		}
	}

	/**
	 * Wraps the trimmed value, with separators converted by Utility.changePathSeparator, in double
	 * quotes and appends the delimiter.
	 */
	private static String getStringBuilder(final String value, final String delimiter) {
		String doublequote = "\"";
		StringBuilder sb = new StringBuilder(doublequote);
		sb.append(Utility.changePathSeparator(value.trim()));
		sb.append(doublequote);
		sb.append(delimiter);
		return sb.toString();
	}

	public static String getCBDProcessName(final Map<String, String> processOptionsMap) {
		final StringBuilder sb = new StringBuilder();
		final String processName = processOptionsMap.get("CBD_PROCESS_NAME");

		if (null != processName) {

			// Splits on commas and quotes each non-empty piece. For example, "ccomp, asm" becomes
			// 'ccomp','asm' after the trailing comma is cut off below. Adjacent commas produce
			// empty pieces, which are skipped.
			for (String processname : processName.trim().split(",")) {
				if (!processname.equals("")) {
					sb.append("'" + processname.trim() + "'" + ",");
				}
			}

			if (sb.length() > 0) {
				return sb.substring(0, sb.length() - 1).toString();
			} else {
				// An option made only of commas, or a missing option, falls back to the single
				// name 'ccomp'.
				sb.append("'ccomp'");
			}
		} else {
			sb.append("'ccomp'");
		}

		return sb.toString();
	}

	/**
	 * Returns the file path relative to the project path, prefixed with "./".
	 * 
	 * @param projectPath
	 * @param filePath
	 * @return
	 */
	public static String getFileRelativePath(final String projectPath, final String filePath) {
		// String.replace swaps every occurrence of the normalised project path, not only a leading
		// one. Both sides are normalised first so mixed separators still match.
		return Utility.replaceSlashes(filePath).replace(Utility.replaceSlashes(projectPath), "./");
	}

	/**
	 * This method returns the option value from TargetDescription
	 * 
	 * @param processOptionsMap
	 * @return
	 */
	public static String getPDOIncludeDirsOption(final Map<String, String> processOptionsMap) {
		final String includeDirs = processOptionsMap.get("PDO_INCLUDE_DIRS");
		if (null != includeDirs) {
			return includeDirs.trim();
		} else {
			// With no PDO_INCLUDE_DIRS option the caller gets "ALL".
			return "ALL";
		}
	}
}
