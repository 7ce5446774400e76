package com.velrarix.td5.db.util;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * File paths are stored in the database relative to the project, so that a project keeps its
 * database when it moves. These helpers convert between the stored and the absolute form.
 */
public class DBUtil
{
	/**
	 * @param filePath - absolute path of a file or folder
	 * @param projectPath - project path
	 * @return the path relative to the project ("" for the project itself), or the path unchanged
	 *         when it lies outside the project
	 */
	public static String getRelativeFilePathFromProjectPath(String filePath, String projectPath)
	{
		if (filePath == null)
		{
			return null;
		}
		Path path = Paths.get(filePath);
		Path project = Paths.get(projectPath);
		if (path.isAbsolute() && path.startsWith(project))
		{
			return project.relativize(path).toString();
		}
		return filePath;
	}

	/**
	 * @param filePath - path as stored in the database
	 * @param projectPath - project path
	 * @return the absolute path: a relative path resolved against the project, the project path
	 *         for a null or empty path, an absolute path unchanged
	 */
	public static String addProjectPath(String filePath, String projectPath)
	{
		if (filePath == null || filePath.isEmpty())
		{
			return projectPath;
		}
		if (Paths.get(filePath).isAbsolute())
		{
			return filePath;
		}
		return Paths.get(projectPath, filePath).toString();
	}
}
