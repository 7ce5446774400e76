/*
 * Runs the LINK process step for a build. prepareEnvironment does the shared base preparation and
 * then checks that the file properties for the "LINK" process can be read from the target
 * database. callExecutors performs no work and reports false.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;

public class LinkLocateBuildProcessExecutor extends BuildProcessExecutor{

	
	
	public LinkLocateBuildProcessExecutor(ProcessDefinitionBean processDefinitionBean,
			TargetDescriptionInfoBean activeBuildTargetDescriptionInfo, BuildProperties selectedBuildProperties) {
		super(processDefinitionBean, selectedBuildProperties, activeBuildTargetDescriptionInfo);		

	}

	@Override
	public void prepareEnvironment() throws TD5Exception {
		super.prepareEnvironment();
		
		final String linkProcessName = "LINK";
		try {		
			// The returned file list is not kept. A TD5Exception from this lookup is rethrown with
			// the process name added to its message.
			DataAccessManager.getInstance().getFilePropertiesFromProcessName(this.getBuildProperties().getTargetDBName(), linkProcessName, this.getProjectPath());
		} catch(TD5Exception e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured in the prepare environment for the process " + linkProcessName + "."), e);
		}
		
	}

	@Override
	public boolean callExecutors() throws TD5Exception {		
		return false;
	}



}
