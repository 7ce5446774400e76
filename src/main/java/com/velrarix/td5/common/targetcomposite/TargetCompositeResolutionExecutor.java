/*
 * Times one target composite resolution run. execute calls environmentSetup and then
 * resolveCompositesForActiveTarget, so setup always comes first, and then logs the elapsed time in
 * hours. Subclasses supply both steps; if either throws, the exception propagates and no timing
 * line is logged.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.build.AbstractExecutor;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.timeutility.StopWatchTimer;
import com.velrarix.td5.timeutility.TimeFormat;

import java.util.logging.Level;

public abstract class TargetCompositeResolutionExecutor extends AbstractExecutor {

    public TargetCompositeResolutionExecutor(BuildProperties buildProperties, String buildProcessExecutorName) {
        super(buildProperties, buildProcessExecutorName);
    }

    @Override
    public void execute() throws TD5Exception {
        StopWatchTimer stopWatchTimer = new StopWatchTimer();
        environmentSetup();
        resolveCompositesForActiveTarget();

        // The second element of the returned array holds the formatted time text that gets logged.
        String[] stopTimeDetails = stopWatchTimer.endTimer(TimeFormat.TIME_IN_HOUR);
        getLogger().log(Level.INFO, Messages.msg_2301, new Object[]{stopTimeDetails[1].trim()});
    }

    public abstract void environmentSetup() throws TD5Exception;

    public abstract void resolveCompositesForActiveTarget() throws TD5Exception;
}
