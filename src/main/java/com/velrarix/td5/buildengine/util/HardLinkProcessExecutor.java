/*
 * Creates a hard link at each destination path in a set of hard-link entries, pointing at the
 * entry's source file, with both paths resolved against the project directory. The constructor
 * only stores the set and the project path. execute processes the entries in parallel: it rejects
 * an entry whose source and target are the same, removes any existing target, then links the
 * target to the source.
 */
package com.velrarix.td5.buildengine.util;

import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.util.ShadowProcessExecutor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

/**
 * Helper class to execute the creation of hard links
 */
public class HardLinkProcessExecutor implements ShadowProcessExecutor {

    private final Set<HardLinkFileInfo> hardLinkFileInfoSet;
    private final Path projectPath;

    public HardLinkProcessExecutor(final Set<HardLinkFileInfo> hardLinkFileInfoSet, final Path projectPath) {
        this.hardLinkFileInfoSet = hardLinkFileInfoSet;
        this.projectPath = projectPath;
    }

    @Override
    public void execute() throws Exception {
        // Entries run concurrently, so their order is not fixed. The first exception thrown by any
        // entry ends execute.
        hardLinkFileInfoSet.parallelStream()
                .forEach(hardLinkFileInfo -> {
                    // Relative paths resolve under projectPath, while absolute ones pass through
                    // unchanged.
                    final Path source = projectPath.resolve(hardLinkFileInfo.getHardLinkSourceFileNamePath());
                    final Path target = projectPath.resolve(hardLinkFileInfo.getHardLinkDestinationFileNamePath());

                    try {

                        // Without this check, the delete below would remove the source itself
                        // before the link was made. The check compares only resolved strings, so
                        // two different spellings of the same file are not caught.
                        if (source.toString().equals(target.toString())) {
                            throw new TD5Exception(String.format("Cannot hardlink %s to the same location !", source.toString()));
                        }

                        // Delete the existing file
                        if(Files.exists(target)) {
                            // Files.createLink throws FileAlreadyExistsException when the target
                            // exists, so any old entry is removed first.
                            FileUtil.deletePath(target);
                        }

                        // Create a hard link to the source file
                        Files.createLink(target, source);
                    } catch (final IOException e) {
                        // IOException from the delete or the link is wrapped with its cause and
                        // rethrown unchecked from the lambda.
                        throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while delete and create link a file."), e);
                    }
                });
    }
}
