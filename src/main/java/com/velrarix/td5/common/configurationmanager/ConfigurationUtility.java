package com.velrarix.td5.common.configurationmanager;

import com.velrarix.td5.dto.common.TargetDescriptionInfo;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.util.Utility;

import java.io.IOException;
import java.util.List;

/**
 * This class is used to get different build properties.
 *
 */
public class ConfigurationUtility {

	/**
	 * This method retrieves the path of the TMP build location.
	 * Project path + tmp build directory name will give build location.
	 *
	 * @param projectPath Project path.
	 * @return TmpBuildDirectory path.
	 */
	public static String getTmpBuildDirectory(final String projectPath) {
		final StringBuilder stringBuilder = new StringBuilder();

		// The project path is normalised first, so the result uses the same separators as the
		// paths built on top of it.
		stringBuilder.append(Utility.changePathSeparator(projectPath));
		stringBuilder.append(Utility.getPathSeparator());
		stringBuilder.append(Utility.getTmpBuildDrectory());

		return stringBuilder.toString();
	}

	/**
	 * This method creates the database file path.
	 *
	 * @param projectPath Project path.
	 * @param currentTargetDescriptionInfo currentTargetDescriptionInfo.
	 * @return databaseFilePathName database file Path string.
	 */
	public static String getDBFilePathName(final String projectPath,
			final TargetDescriptionInfo currentTargetDescriptionInfo) {

		// This expects a description whose TargetInformation is present, because the name is read
		// without null checks.
		return getDBFilePathName(projectPath, currentTargetDescriptionInfo.getTargetDescription().getTargetInformation().getTargetName());
	}

	/**
	 * This method creates the database file path.
	 *
	 * @param projectPath Project path.
	 * @param targetName target name.
	 * @return databaseFilePathName database file Path string.
	 */
	public static String getDBFilePathName(final String projectPath, final String targetName) {

		final StringBuilder builder = new StringBuilder();
		builder.append(getTmpBuildDirectory(projectPath));
		builder.append(Utility.getPathSeparator());
		// The target name is used verbatim as the file name, e.g. target T1 maps to <tmp build
		// directory>/T1.db. Targets with the same name therefore share one database file.
		builder.append(targetName);
		builder.append(".db");

		return builder.toString();
	}

	/**
	 * This method checks whether target database exists or not.
	 *
	 * @param targetDatabasePath Target database path.
	 * @return true if database file is exists else false.
	 */
	public static boolean isTargetDatabaseExist(final String targetDatabasePath) {
		return FileManager.checkFileExists(targetDatabasePath);
	}

	/**
	 * get the list of database path in the given project.
	 *
	 * @param projectPath the project path.
	 * @throws IOException if the search fails.
	 */
	public static List<String> getProjectDatabasePathList(final String projectPath) throws IOException {

		// In java.nio glob syntax "**" crosses directory boundaries, so .db files at any depth
		// below the searched directory match.
		List<String> dbFileList = FileManager.searchForDataBaseFilesUsingGlobPattern(projectPath,
				"glob:**.db");
		return dbFileList;

	}

	/**
	 * delete target file
	 *
	 * @param targetDBPath target file path.
	 */
	public static boolean deleteUnwantedTargetDB(final String targetDBPath) {
		return FileManager.deleteFile(targetDBPath);
	}

	/**
	 * delete target file if it exists
	 *
	 * @param targetDBPath target file path.
	 */
	public static boolean deleteUnwantedTargetDBIfExists(final String targetDBPath) {
		// Unlike deleteUnwantedTargetDB, this delegates to deleteIfFileExists for paths that may
		// not exist.
		return FileManager.deleteIfFileExists(targetDBPath);
	}

}
