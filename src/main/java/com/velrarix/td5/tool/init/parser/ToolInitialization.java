package com.velrarix.td5.tool.init.parser;

import com.velrarix.td5.checksum.exception.CheckSumCalcException;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.processinvoker.TD5RuntimeUtility;
import com.velrarix.td5.tool.checksum.AbstractCheckSumManager;
import com.velrarix.td5.tool.checksum.ICheckSumManager;
import com.velrarix.td5.tool.exception.ToolInitializationException;
import com.velrarix.td5.util.OsUtil;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.FileFilter;
import java.nio.file.Paths;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every tool location is built as base drive path, then relative path, then version folder, for
 * both the local and the network drive.
 */
public class ToolInitialization implements IToolInitialization {
    private static final String EMPTYSPACE = " ";
    private final String localDrivePath;
    private final String networkDrivePath;
    private final String tempToolsPath;
    /**
     * Logger that is used to log all the relevant messages.
     */
    private final Logger logger;

    /**
     * Constructor.
     * 
     * @param logger
     *            self-explained.
     */
    public ToolInitialization(final String localDrivePath, final String networkDrivePath,
            final String tempToolsPath, final Logger logger) {
        // tempToolsPath is a staging folder for zip copies. On non-Windows it is deleted before
        // each copy, so it must hold nothing else.
        super();
        this.logger = logger;
        this.localDrivePath = localDrivePath;
        this.networkDrivePath = networkDrivePath;
        this.tempToolsPath = tempToolsPath;
    }

    @Override
    public void initializeTool(final String toolName, final String toolLocalRelativePath,
            final String toolNetRelativePath, final String toolVersion, final boolean launchDriveType) {

        // For example, localDrivePath "C:\tools", relative path "comp" and version "1.2" give
        // "C:\tools\comp\1.2".
        final String toolLocalPath = Paths.get(localDrivePath, toolLocalRelativePath, toolVersion).toString();
        final String toolNetworkPath = Paths.get(networkDrivePath, toolNetRelativePath, toolVersion).toString();
        // Tools are launched from the tool drive: synchronize them to the local drive
        if(launchDriveType){
			// A single matching zip beside the version folder takes priority. The folder itself is
			// used only when no zip, or more than one, is found.
			String zipTtoolNetworkPath = getToolZipFile(toolNetworkPath);
			if ((zipTtoolNetworkPath != null) && (zipTtoolNetworkPath.length() > 0)) {
				synchronizeToolFromToolDrive(toolName, toolVersion, zipTtoolNetworkPath, toolLocalPath, "ZIP");
			} else {
				synchronizeToolFromToolDrive(toolName, toolVersion, toolNetworkPath, toolLocalPath, "FOLDER");
			}
		} else {
		// Otherwise only check the local installation
			 localInstallation(toolName, toolLocalRelativePath, toolNetRelativePath, toolVersion);
		}		
    }

    /**
     * Perform local check if local tools are consistent or not.
     * 
     * @param toolName
     *            name of the tool.
     * @param toolLocalRelativePath
     *            local relative path of the tool.
     * @param toolNetRelativePath
     *            network relative path of the tool.
     * @param toolVersion
     *            version of the tool.
     */
    private void localInstallation(final String toolName, final String toolLocalRelativePath,
            final String toolNetRelativePath, final String toolVersion) {
        final String toolLocalPath = Paths.get(localDrivePath, toolLocalRelativePath, toolVersion).toString();

        // A missing local installation is not an error here; only an existing one is verified.
        if (isToolAvailable(toolLocalPath)) {
            final boolean checkSumEqual = isLocalToolCheckSumConsistent(toolName, toolVersion, toolLocalPath,
                    "FOLDER");

            if (checkSumEqual) { // where tool present on the local drive but check sum is not matching.
                throw new ToolInitializationException(8,
                        toolName, toolVersion);
            }
        }
    }

    /**
     * Looks in the parent of toolNetworkPath for an entry named like the version folder, followed
     * by "_", digits and a dot, ignoring case. For ...\comp\1.2, the file ...\comp\1.2_07.zip
     * matches. Returns null when the parent cannot be listed or when the match count is not
     * exactly one.
     */
    private String getToolZipFile(final String toolNetworkPath) {
        final File tool = new File(toolNetworkPath);
        final File toolPathFile = new File(tool.getParent());
        final String quotedRegex = Pattern.quote(tool.getAbsolutePath());
        final Pattern pattern = Pattern.compile(quotedRegex + "_\\d+\\.", Pattern.CASE_INSENSITIVE);
        final File[] files = toolPathFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(final File file) {
                // find() is used rather than matches(), so anything may follow the dot.
                final Matcher matcher = pattern.matcher(file.getAbsolutePath());
                if (matcher.find()) {
                    return true;
                }
                return false;
            }
        });

        // If more than one file found then it is not an acceptable case.
        if (files != null) {
            if (files.length == 1) {
                return files[0].getAbsolutePath();
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * This method determines whether the local version of the tool is consistent or not.
     * 
     * @param toolName
     *            name of the tool.
     * @param toolVersion
     *            version of the tool.
     * @param toolLocalPath
     *            local path of the tool.
     * @param synchronizationType
     *            type of the tool synchronization.
     * @return returns true if the check sums are not equal, otherwise false.
     */
    private boolean isLocalToolCheckSumConsistent(final String toolName, final String toolVersion,
            final String toolLocalPath, final String synchronizationType) {

        boolean synchronize = false;
        try {
            // The checksum calculator is chosen by the synchronization type string, "FOLDER" or
            // "ZIP".
            final ICheckSumManager checkSumManager = AbstractCheckSumManager
                    .getCheckSumCalculatorInstance(synchronizationType);
            synchronize = !checkSumManager.isChecksumEqual(toolLocalPath, toolLocalPath, this.logger);
        } catch (final CheckSumCalcException e) {
            // A failed checksum calculation becomes a ToolInitializationException with code 4.
            throw new ToolInitializationException(4, toolName, toolVersion);
        }
        return synchronize;
    }

    /**
     * This method synchronizes tools from tool on drive to local path
     * 
     * @param toolNetworkPath
     *            path of the tool from tool drive.
     * @param toolLocalPath
     *            path of the tool on local drive.
     * @param synchronizationType
     *            synchronization type of the tool i.e. synchronize the folder.
     */
    private void synchronizeToolFromToolDrive(final String toolName, final String toolVersion,
            final String toolNetworkPath, final String toolLocalPath, final String synchronizationType) {

        boolean synchronize = false;
        try {
            final ICheckSumManager checkSumManager = AbstractCheckSumManager
                    .getCheckSumCalculatorInstance(synchronizationType);
            // A copy happens only when the network and local checksums differ. Equal checksums
            // leave the local tool untouched.
            synchronize = !checkSumManager.isChecksumEqual(toolNetworkPath, toolLocalPath, this.logger);
            if (synchronize) {
                copyToolFromNetworkToLocal(toolNetworkPath, toolLocalPath, toolName);
            }
        } catch (final CheckSumCalcException e) {
            // The tool name is logged before the exception, because the exception replaces the
            // CheckSumCalcException without carrying it.
            this.logger.log(Level.INFO, Messages.msg_2234, new Object[]{toolName});
            throw new ToolInitializationException(4, toolName, toolVersion);
        }
    }

    /**
     * This method copies inconsistent tools to local.
     * 
     * @param toolNetworkPath
     *            name of the network tool.
     * @param toolLocalPath
     *            name of the local tool.
     * @param toolName
     *            name of the tool.
     */
    private void copyToolFromNetworkToLocal(final String toolNetworkPath, final String toolLocalPath,
            final String toolName) {
        boolean status = true;

        // A directory is mirrored. Anything else is treated as a zip archive.
        if (new File(toolNetworkPath).isDirectory()) {
            if (OsUtil.isWindows()) {
                status = synchronizeDirectoryUsingRoboCopy(toolNetworkPath, toolLocalPath, null);
            } else {
                // If it is not in windows then folder must be deleted first if exists
                // then folder should be cloned.
                FileManager.deleteDirectory(toolLocalPath);
                FileManager.synchronizeDirectory(toolNetworkPath, toolLocalPath);
            }

            if (!status) {
            	
                // A failed directory copy is reported with code 5. A failed zip copy falls through
                // to code 4 below.
                throw new ToolInitializationException( 5,
                        toolName, toolNetworkPath + " to " + toolLocalPath);
            }
        } else {
            // if it is not a directory or folder then it will be considered as a zip file
            status = copyAndUnzipTool(toolNetworkPath, toolLocalPath);
        }
        if (!status) {
            throw new ToolInitializationException( 4,
                    toolName, toolNetworkPath + " to " + toolLocalPath);
        }
    }

    /**
     * This method copies and unzip the tool from tool drive to the local drive. Since tools are compressed as zip so they
     * are copied to the tools local to the application and then extracted to a target location. At the end the temporary
     * copied tools are deleted.
     * 
     * @param toolNetworkPath
     *            network path of the tool
     * @param toolLocalPath
     *            local path of the tool
     * @return status of the operation
     * @throws ToolInitializationException
     */
    private synchronized boolean copyAndUnzipTool(final String toolNetworkPath, final String toolLocalPath)
            throws ToolInitializationException {
        // synchronized so that two calls on this instance do not share the temp folder at the same
        // time.
        boolean success = true;
        final File srcPathFile = new File(toolNetworkPath);
        File destPathFile = new File(toolLocalPath);
        // The old local installation is removed only when the source exists, so a missing zip does
        // not wipe a working copy.
        if (srcPathFile.exists() && destPathFile.exists()) {
            FileManager.deleteDirectory(toolLocalPath);
        }

        // On windows use robocopy, otherwise use the java utility.
        if (OsUtil.isWindows()) {
            final File file = new File(toolNetworkPath);
            final String name = file.getName();
            final String path = file.getParent();
            final String tempPath = Paths.get(this.tempToolsPath).toString();
            // Copies only the zip file, by name, from its folder into the temp folder. Without
            // /MIR, other files in the temp folder are kept.
            success = synchronizeDirectoryUsingRoboCopy(path, tempPath, name);
        } else {
            final File tempLocalToolsPath = new File(this.tempToolsPath);

            if (tempLocalToolsPath.exists()) {
                FileManager.deleteDirectory(this.tempToolsPath);
            }
            success = FileManager.copyFileWithAttribute(toolNetworkPath, tempToolsPath);
        }
        // The staged zip keeps its original file name inside the temp folder.
        final String localZipToolPath = Paths.get(this.tempToolsPath,
                new File(toolNetworkPath).getName()).toString();
        if (!success) {
            throw new ToolInitializationException( 5,
                    destPathFile.getParentFile().getName(), destPathFile.getName(),
                    "Tools Initialization - Unable to copy file " + toolNetworkPath + " to "
                            + new File(this.tempToolsPath).getPath());
        }

        final String destParentDirectory = destPathFile.getParent();

        // Unzipping the temp tool
        if (success) {
            // The archive is extracted into the parent of toolLocalPath, not into toolLocalPath
            // itself.
            success = TD5RuntimeUtility.extractZipFileWithoutStdOutputOnConsole(localZipToolPath, destParentDirectory, localDrivePath, networkDrivePath);
            if (!success) {
                throw new ToolInitializationException(5,
						destPathFile.getParentFile().getName(), destPathFile.getName(),
						"Tools Initialization - Unable to extract "
								+ Utility.changePathSeparator(localZipToolPath));
            }
        }

        // Delete the temp tool
        if (success) {
            // The staged zip is deleted only after extraction succeeded. Every failure before this
            // point has already thrown.
            success = FileManager.deleteFile(localZipToolPath);
        }

        return true;
    }

    /**
     * This method verifies whether the tool is present or not.
     * 
     * @param toolPath path of the tool such as local or net.
     * @return returns true if path of the tool specified exists otherwise false.
     */
    private boolean isToolAvailable(final String toolPath) {
        return new File(toolPath).exists();
    }

    /**
     * @param sourcePath
     *            - source path
     * @param destionationPath
     *            - destination path
     * @return - returns true if operation is success
     */
    private static boolean synchronizeDirectoryUsingRoboCopy(final String sourcePath, final String destionationPath,
            final String fileName) {
        boolean result = true;
        final StringBuilder builder = new StringBuilder();
        builder.append("robocopy");
        builder.append(ToolInitialization.EMPTYSPACE);
        builder.append('"').append(sourcePath).append('"');
        builder.append(ToolInitialization.EMPTYSPACE);
        builder.append('"').append(destionationPath).append('"');
        builder.append(ToolInitialization.EMPTYSPACE);

        if ((fileName != null) && (fileName.length() > 0)) {
            builder.append('"').append(fileName).append('"');
        } else {
            builder.append("*.*");
            // add a /MIR
            builder.append(ToolInitialization.EMPTYSPACE);
            // /MIR also deletes destination files that are absent from the source, so it is used
            // only for whole-folder copies, never for a single file.
            builder.append("/MIR");
        }

        builder.append(ToolInitialization.EMPTYSPACE);
        // /NP /NC /NFL /NDL These are used so that the output is not printed on
        // the
        // console
        builder.append("/NP /NC /NFL /NDL  ");
        final int returnValue = TD5RuntimeUtility.executeProcessWithWait(builder.toString());

        // robocopy exit codes above 7 indicate a failure
        if (returnValue > 7) {
            result = false;
        }

        return result;
    }
}
