package com.velrarix.td5.fileutility;

import com.velrarix.td5.util.ActionRepeater;

import java.nio.file.Files;
import java.nio.file.Path;

public class CreateHardLinkActionRepeater implements ActionRepeater {

    private final Path hardLinkDestinationFileNamePath;

    private final Path hardLinkSourceFileNamePath;

    /**
     * Argument order is destination first, then source, the same order as Files.createLink.
     */
    public CreateHardLinkActionRepeater(Path hardLinkDestinationFileNamePath, Path hardLinkSourceFileNamePath) {
        this.hardLinkDestinationFileNamePath = hardLinkDestinationFileNamePath;
        this.hardLinkSourceFileNamePath = hardLinkSourceFileNamePath;
    }

    /**
     * 
     * The creation of Hard Link uses the following steps:
     * 
     * If the file exists, then it is deleted first.
     * 
     * Create hard link to the source file.
     * 
     * @throws Exception
     */
    @Override
    public void execute() throws Exception {
        // Files.createLink fails when the destination already exists, so an existing entry is
        // removed first.
        if (Files.exists(hardLinkDestinationFileNamePath)) {
            FileUtil.deletePath(hardLinkDestinationFileNamePath);
        }
        Files.createLink(hardLinkDestinationFileNamePath, hardLinkSourceFileNamePath);
    }

}
