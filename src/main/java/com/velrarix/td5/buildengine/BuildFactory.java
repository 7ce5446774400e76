/*
 * Maps a build job type string to the executor that runs it, handing the build properties to that
 * executor.
 */
package com.velrarix.td5.buildengine;

import com.velrarix.td5.buildexecutor.BuildRuleExecutor;
import com.velrarix.td5.common.build.BuildCommandExecutor;
import com.velrarix.td5.common.build.ToolInitExecutor;
import com.velrarix.td5.dto.configuration.BuildProperties;

public class BuildFactory {

    private BuildFactory() {
    }

    /**
     * Matching is exact and case-sensitive. Only "TOOLINIT" and "Build" yield executors; any other
     * value returns null, and a null job type makes the switch throw NullPointerException.
     */
    public static BuildCommandExecutor getBuildExecutor(String projectPath, String projectName, String buldJobType, BuildProperties buildProperties) {
        BuildCommandExecutor buildCommandExecutor = null;
        switch (buldJobType) {
            case "TOOLINIT":
                buildCommandExecutor = new ToolInitExecutor(buildProperties);
                break;

            case "Build":
                buildCommandExecutor = new BuildRuleExecutor(buildProperties);
                break;

            case "UPDATETD":
            default:
                break;
        }

        return buildCommandExecutor;
    }

}
