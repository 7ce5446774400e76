/*
 * Before a build rule runs, asks the user to confirm or adjust process options, using the
 * configuration registered for the project, target and build type. With no such configuration,
 * nothing happens. The dialog appears only when there are options to show, and cancelling it
 * aborts the build with a TD5Exception.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.buildengine.util.IUserBuildConfiguration;
import com.velrarix.td5.buildengine.util.UserBuildConfigManager;
import com.velrarix.td5.common.build.AbstractExecutor;
import com.velrarix.td5.dto.configuration.BuildUnit;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.List;
import java.util.logging.Logger;

public class UserBuildConfigExecutor extends AbstractExecutor {

    private final List<ProcessDefinitionBean> buildRuleProcessList;

    public UserBuildConfigExecutor(BuildUnit buildUnit, List<ProcessDefinitionBean> buildRuleProcessList, Logger logger) {
        super(buildUnit, "USER_BUILD_CONFIGURATOR", logger);
        this.buildRuleProcessList = buildRuleProcessList;
    }

    @Override
    public void execute() throws TD5Exception {
        List<ProcessDefinitionBean> userBuildProcessOptionsList;
        IUserBuildConfiguration userBuildConfiguration = UserBuildConfigManager.getInstance().getUserBuildConfig(this.getProjectName(), this.getTargetName(),
                this.getBuildUnit().getBuildType());
        // A null configuration means no user configuration applies, so the build goes on
        // unchanged.
        if (null == userBuildConfiguration) {
            return;
        } else {
            // The options are picked from the build rule process list given to the constructor.
            userBuildProcessOptionsList = userBuildConfiguration.getUserBuildProcessOptionsList(buildRuleProcessList);
            if (userBuildProcessOptionsList.size() > 0) {
                userBuildConfiguration.displayDialog(userBuildProcessOptionsList);
                if (userBuildConfiguration.isProcessCanceled()) {
                    throw new TD5Exception("User build process aborted by the user.");
                }
            }
        }
        return;
    }
}
