/*
 * Resolves composites for one target. Setup wipes and recreates the TDCL output folder, and
 * resolution passes the target and build properties to TargetTDCLFilesHandler. The folder path
 * comes from the same utility call the validator uses for tdclhierarchy.log, so output left in
 * that folder by earlier runs is removed first.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

public class TargetCompositeResolver extends TargetCompositeResolutionExecutor {

    private final TargetDescriptionInfoBean target;
    private final String tdclFilesOutputFolder;

    public TargetCompositeResolver(final TargetDescriptionInfoBean target, final BuildProperties buildProperties) {
        super(buildProperties, "TARGET_COMPOSITE_RESOLUTION");
        this.target = target;
        this.tdclFilesOutputFolder = TargetCompositeUtilities.getTDCLFilesOutputFolderPathName(buildProperties);
    }

    @Override
    public void environmentSetup() throws TD5Exception {
        LogObserverImpl logObserverImpl = new LogObserverImpl(getLogger(), Messages.msg_2413, new Object[]{tdclFilesOutputFolder});
        // Deletion is reported through the observer, which logs msg_2413 with the folder path.
        FileUtil.removeDirectory(tdclFilesOutputFolder, logObserverImpl);
        boolean result = Utility.createFolder(tdclFilesOutputFolder);
        // A false result from createFolder means the folder is not there to receive output, so the
        // run stops with an exception naming it.
        if (!result) {
            throw new TD5Exception(Messages.msg_2414, new Object[]{tdclFilesOutputFolder});
        }
    }

    @Override
    public void resolveCompositesForActiveTarget() throws TD5Exception {
        TargetTDCLFilesHandler targetTDCLFilesHandler = new TargetTDCLFilesHandler(target, this.getBuildProperties());

        targetTDCLFilesHandler.handleTDCLFilesForTarget();
    }
}
