/*
 * Updates the rebuild flags in the target database. If the build info file exists, only the files
 * it lists are updated; otherwise the rebuild info of every file is updated.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.buildengine.util.UpdateFileRebuildInfoExecutorUtility;
import com.velrarix.td5.common.build.AbstractExecutor;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.rebuild.RebuildFileInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.updaterebuildfiles.UpdateRebuildFilesDBManager;

import java.io.File;
import java.util.List;

public class UpdateFileRebuildInfoExecutor extends AbstractExecutor {

    /**
     * Taken once from the target database name when the executor is built.
     */
    private final String dbPath;

    public UpdateFileRebuildInfoExecutor(BuildProperties buildProperties) {
        super(buildProperties, "UPDATE_FILE_REBUILD_INFO");
        this.dbPath = buildProperties.getTargetDBName();
    }

    @Override
    public void execute() throws TD5Exception {
        UpdateRebuildFilesDBManager updateRebuildFilesDBManager = new UpdateRebuildFilesDBManager();
        // The build info file location comes from the project path and the build properties.
        File buildinfoFilePath = UpdateFileRebuildInfoExecutorUtility.getBuildInfoFilePath(getProjectPath(), getBuildProperties()).toFile();
        // Whether this file exists decides between the selective update and the update of all
        // files.
        if (buildinfoFilePath.exists()) {
            List<RebuildFileInfo> rebuildfilesList = UpdateFileRebuildInfoExecutorUtility.getRebuildFilesList(buildinfoFilePath.toString());
            updateRebuildFilesDBManager.updateFileTableIsRebuildForRebuildFiles(dbPath, rebuildfilesList);
        } else {
            updateRebuildFilesDBManager.updateRebuildFileInfoForAllFiles(dbPath);
        }
    }
}
