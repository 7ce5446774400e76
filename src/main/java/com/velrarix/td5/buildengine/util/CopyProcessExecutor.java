/*
 * Replaces each destination file named in a set of hard-link entries with a copy of its source
 * file, both paths resolved against the project directory. The constructor only stores the set and
 * the project path. execute handles the entries in parallel: it deletes any existing target and
 * then copies the source over it.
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
 * Methods for doing Copy Process
 */
public class CopyProcessExecutor implements ShadowProcessExecutor {

    private final Set<HardLinkFileInfo> hardLinkFileInfoSet;
    private final Path projectPath;

    public CopyProcessExecutor(final Set<HardLinkFileInfo> hardLinkFileInfoSet, final Path projectPath) {
        this.hardLinkFileInfoSet = hardLinkFileInfoSet;
        this.projectPath = projectPath;
    }

    @Override
    public void execute() throws Exception {
        // Entries run concurrently on a parallel stream, so their order is not fixed. An exception
        // thrown for any entry propagates out of forEach and out of execute.
        hardLinkFileInfoSet.parallelStream()
                .forEach(hardLinkFileInfo -> {
                    // Relative entry paths resolve under projectPath. An absolute entry path is
                    // returned unchanged by Path.resolve.
                    final Path source = projectPath.resolve(hardLinkFileInfo.getHardLinkSourceFileNamePath());
                    final Path target = projectPath.resolve(hardLinkFileInfo.getHardLinkDestinationFileNamePath());
                    try {
                        // Delete the existing file
                        if(Files.exists(target)) {
                            // Deleting removes only the target's directory entry. If the target
                            // was a hard link to the source, the source content is left untouched.
                            Files.delete(target);
                        }

                        FileUtil.copySourceFileToTargetFile(source, target);
                    } catch (final IOException e) {
                        // TD5Exception must be unchecked, because the lambda cannot throw checked
                        // exceptions. It keeps the IOException as its cause.
                        throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while delete and copy source files to target file."), e);
                    }
                });
    }
}
