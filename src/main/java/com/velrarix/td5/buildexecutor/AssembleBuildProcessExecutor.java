/*
 * Runs the ASSEMBLE step as a build process executor. It reuses the base class environment setup,
 * then asks DataAccessManager for the file properties of the ASSEMBLE process. It replaces the
 * base command execution with a single log message.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;

import java.util.logging.Level;

/**
 * ASSEMBLE-build process executor. Executes the Assemble Build Process.
 */
public class AssembleBuildProcessExecutor extends BuildProcessExecutor {

	
	/**
     * Parameterized constructor
     * @param processDefinitionBean
     * @param activeBuildTargetDescriptionInfo
     * @param selectedBuildProperties
     */
	public AssembleBuildProcessExecutor(final ProcessDefinitionBean processDefinitionBean,
			final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo,
			final BuildProperties selectedBuildProperties) {
		// This constructor takes the target info before the build properties, while the base
		// constructor expects the properties second, so the two are swapped here.
		super(processDefinitionBean, selectedBuildProperties, activeBuildTargetDescriptionInfo);
	}

	@Override
	public void prepareEnvironment() throws TD5Exception {
		
		// Runs first and outside the try, so failures from building the environment map or from
		// unresolved command variables propagate unwrapped.
		super.prepareEnvironment();
		try {
			final String assembleProcessName = "ASSEMBLE";
			
			
			DataAccessManager.getInstance().getFilePropertiesFromProcessName(getBuildProperties().getTargetDBName(),
					assembleProcessName, getProjectPath());
		
		} catch (TD5Exception e) {
			
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e,
					" Error occured in the prepare environment for the process ASSEMBLE."), e);
			
		}
	
		
		
	}

	@Override
	public boolean callExecutors() throws TD5Exception {

		// Unlike the base version, no external command is started here; the step only logs the
		// project name and reports success.
		getLogger().log(Level.INFO, Messages.msg_3401, new Object[] { getProjectName() });

		
		return true;
	}

}
