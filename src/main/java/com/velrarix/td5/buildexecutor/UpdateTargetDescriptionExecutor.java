/*
 * Build command executor whose only work is the common platform initialization done in
 * prepareEnvironment; its execute and post steps do nothing.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.build.BuildCommandExecutor;
import com.velrarix.td5.common.initialization.CommonPlatformInitialization;
import com.velrarix.td5.common.initialization.PlatformInitializationExecutor;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;

public class UpdateTargetDescriptionExecutor extends BuildCommandExecutor {

	public UpdateTargetDescriptionExecutor(BuildProperties buildProperties) {
		super(buildProperties);
	}

	@Override
	public void prepareEnvironment() throws TD5Exception {
		PlatformInitializationExecutor executor = new CommonPlatformInitialization(getBuildProperties());
		executor.execute();

	}

	/**
	 * Left empty, so after initialization no further executor runs and no post step follows.
	 */
	@Override
	public void callExecutors() throws TD5Exception {

	}

	@Override
	public void postExecutor() throws TD5Exception {

	}
}
