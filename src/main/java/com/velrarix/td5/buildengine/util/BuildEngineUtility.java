package com.velrarix.td5.buildengine.util;

import com.velrarix.td5.buildexecutor.internal.dto.DependencyCheckerDTO;
import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.LoggerManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BuildEngineUtility {
    private static final Logger logger = LoggerManager.getInstance().getTD5Logger();

    /**
     * @param filePath
     * @return last modified time in milliseconds, or 0 if it could not be read
     */
    public static long getLastModifiedTimeStamp(Path filePath) {
        // Returning 0 on failure makes an unreadable file look older than any readable one.
        long fileLastModifiedTime = 0L;
        try {
            // this ensures that the milli time is not being ignored
            fileLastModifiedTime = Files.readAttributes(filePath, BasicFileAttributes.class).lastModifiedTime()
                    .toMillis();
        } catch (IOException e) {
            logger.log(Level.WARNING, ExceptionUtilities
                    .getExceptionMessage(e, "Error occurred while getting last modified timestamp for " + filePath), e);
        }
        return fileLastModifiedTime;
    }

    /**
     * @param sourceFilePath
     * @param destinationFilePath
     * @return true if the source file was modified after the destination file
     */
    public static boolean checkIfSourceFileNewerThanDestinationFile(Path sourceFilePath, Path destinationFilePath) {
        // Uses strictly greater, so equal timestamps count as not newer. An unreadable source
        // reads as 0 and is never newer. An unreadable destination reads as 0, so any readable
        // source counts as newer.
        if (getLastModifiedTimeStamp(sourceFilePath) > getLastModifiedTimeStamp(destinationFilePath)) {
            return true;
        }
        return false;
    }

    /**
     * @param projectPath
     * @param filePath
     * @return file path relative to the project path
     */
    public static Path getFilePathRelativeToProjectPath(Path projectPath, Path filePath) {
        // Both paths must be of the same kind, both absolute or both relative, or relativize
        // throws IllegalArgumentException.
        return projectPath.relativize(filePath);
    }

    /**
     * @param buildProcessName
     * @return name of the success text file for the build process
     */
    public static String getBuildProcessSuccessfulExecutionTextFileNamePath(String buildProcessName) {
        // The builder already starts with "_" and another is appended, so "Compile" gives
        // "__compile_success.txt". The result is a bare file name with no directory.
        StringBuilder sb = new StringBuilder("_");
        sb.append("_").append(buildProcessName.toLowerCase()).append("_")
                .append("success.txt");
        return sb.toString();
    }

    /**
     * cleans all source, log and out directories for a build process
     * 
     * @param dependencyCheckDTO
     * @throws TD5Exception
     */
    public static void cleanBuildProcessExecutionDirectories(DependencyCheckerDTO dependencyCheckDTO)
            throws TD5Exception {
        // The exclude list is empty, so nothing in the three directories is kept.
        String[] excludes = new String[] {};
        FileUtil.emptyDir(dependencyCheckDTO.getBuilProcessExecutionSourcePath(), excludes);
        FileUtil.emptyDir(dependencyCheckDTO.getBuildProcessExecutionOutPath(), excludes);
        FileUtil.emptyDir(dependencyCheckDTO.getBuildProcessExecutionLogPath(), excludes);
    }

    /**
     * Get the TD5BuildTime Log directory path.
     * 
     * @return Path of TD5BuildTime Log directory
     */
    private static Path getTD5BuildTimeLogDirectoryPath(BuildProperties buildProperties) {
        // Resolves to <projectPath>/<build type directory>/log.
        return Paths.get(buildProperties.getProjectPath(),
                CommonBuildEngineUtility.getTargetBuildTypeDirectoryName(buildProperties), "log");
    }

    /**
     * Get the File path for buildtime.xml.
     * 
     * @return The File path for buildtime.xml
     */
    public static Path getBuildProcessesExecutionTimeLogFileNamePath(BuildProperties buildProperties) {
        return getTD5BuildTimeLogDirectoryPath(buildProperties)
                .resolve("buildtime.xml");
    }

}
