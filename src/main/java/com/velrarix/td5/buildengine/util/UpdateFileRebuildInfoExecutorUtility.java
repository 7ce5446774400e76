/*
 * Reads the build's buildinfo.md log and collects the files flagged for rebuild under the
 * Compilation process. getBuildInfoFilePath locates that file in the build type's log directory,
 * and getRebuildFilesList scans it line by line. Header lines switch a compilation flag on or off,
 * and table rows seen while the flag is on that end in "True" become RebuildFileInfo entries.
 */
package com.velrarix.td5.buildengine.util;

import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.rebuild.RebuildFileInfo;
import com.velrarix.td5.exceptions.TD5Exception;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateFileRebuildInfoExecutorUtility
{
	public static Path getBuildInfoFilePath(String projectPath, BuildProperties selectedBuildProperties)
	{
		Path targetBuildTypeDirectoryPath = CommonBuildEngineUtility.getTargetBuildTypeDirectoryPath(selectedBuildProperties);
		return CommonBuildEngineUtility.getTargetBuildTypeBuildDirectoryPath(targetBuildTypeDirectoryPath, "log").resolve(
			"buildinfo.md");
	}
	
	public static List<RebuildFileInfo> getRebuildFilesList(String buildInfoFilePath) throws TD5Exception
	{
		List<RebuildFileInfo> rebuildfileList = new ArrayList<>();
		String line = null;
		boolean isCompilationProcess = false;
		Matcher matcher;
		String PROCESS_PATTERN = "(#|/\\*).*$";
		// Captures the first two pipe-delimited cells, so "| a.c | src/x/a.c | True" gives " a.c "
		// and " src/x/a.c ".
		String FILE_NAME_PATTERN = "\\|(.*?)\\|(.*?)\\|";
		
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(buildInfoFilePath)))
		{
			if (bufferedReader != null)
			{
				Pattern processPattern = Pattern.compile(PROCESS_PATTERN);
				Pattern fileNamePattern = Pattern.compile(FILE_NAME_PATTERN);
			
				while ((line = bufferedReader.readLine()) != null)
				{
					matcher = processPattern.matcher(line);
					
					
					if (matcher.find())
					{
						//Identify process name
						if (line.substring(line.lastIndexOf("#") + 1, line.length()).trim().equals("Compilation"))
						{
							isCompilationProcess = true;
						}
						else
						{
							isCompilationProcess = false;
						}
					}
					else
					{
						if (isCompilationProcess)
						{
							// The rebuild flag is the text after the last '|'.
							String isRebuild = line.substring(line.lastIndexOf("|") + 1, line.length()); 
							if (isRebuild.trim().equals("True"))
							{
								matcher = fileNamePattern.matcher(line);
								if (matcher.find())
								{
									// For "src/x/a.c" the parent is "src/x"; a bare file name has
									// no parent and is stored as "".
									Path rebuildFileParentPath = Paths.get(matcher.group(2).trim()).getParent();
									rebuildfileList.add(new RebuildFileInfo(matcher.group(1).trim(), rebuildFileParentPath == null ? "" : rebuildFileParentPath.toString()));
								}						
							}
						}
					}
				}
			}
		}
		catch (IOException e)
		{
			throw new TD5Exception("Error reading buildinfo.md file for IsRebuild option update. Please check and build again.");
		}
		
		return rebuildfileList;
	}
}
