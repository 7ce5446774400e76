/*
 * Tool setup step for one build target. initializeTools hands the target's tool beans to a
 * ToolsInitializationHandler and stores the returned name-to-template map in the target database
 * through DataAccessManager. The refresh type from the presentation config and the
 * isInitializeTools flag decide which start message is logged and whether the elapsed time is
 * reported. A handler failure becomes a TD5Exception before anything is written to the database.
 */
package com.velrarix.td5.common.initialization.tools;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildUnit;
import com.velrarix.td5.dto.configuration.PresentationConfig;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.toolstemplate.Tool;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.timeutility.StopWatchTimer;
import com.velrarix.td5.timeutility.TimeFormat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CommonToolnitialization extends ToolInitializationExecutor{

	private Map<String, String> toolsEnv;
	private final TargetDescriptionInfoBean target;
	private final String dbPath;
	private final boolean isInitializeTools;
	private final Set<String> initializedToolSet;
	private final String prjRefreshType;
    List<ProcessDefinitionBean> buildRuleProcessList;

	/**
	 * The target database name comes from the build unit, and the refresh type comes from the
	 * presentation config; both are fixed at construction.
	 */
	public CommonToolnitialization(BuildUnit buildUnit,PresentationConfig presentationConfig, TargetDescriptionInfoBean buildTarget, boolean isInitializeTools, Logger logger, Set<String> initializedToolSet, List<ProcessDefinitionBean> buildRuleProcessList) {
		super(buildUnit.getBuildUnitPath(), buildUnit.getBuildUnitName(), buildUnit.getTargetName(), logger);
		this.target = buildTarget;
		this.dbPath = buildUnit.getTargetDBName();
		this.isInitializeTools = isInitializeTools;
		this.initializedToolSet = initializedToolSet;
		this.prjRefreshType = presentationConfig.getPrjRefreshType();
		this.buildRuleProcessList=buildRuleProcessList;
	}

	@Override
	public void setToolEnvironment(){
	}

	@Override
	public void initializeTools() throws TD5Exception {
		StopWatchTimer stopWatchTimer = new StopWatchTimer();
		// Import without tool initialization, Refresh Target and Resolve Contents log msg_2232,
		// and every other case logs msg_2204. For example, prjRefreshType "Project Import" with
		// isInitializeTools true falls through to msg_2204.
		if ((!isInitializeTools && "Project Import".equals(prjRefreshType)) || "Refresh Target".equals(prjRefreshType)|| "Resolve Contents".equals(prjRefreshType)) {

			getLogger().log(Level.INFO, Messages.msg_2232, new Object[]{target.getTargetName()});
		} else {
			getLogger().log(Level.INFO, Messages.msg_2204, new Object[]{target.getTargetName()});
		}
		Map<String , Tool> listOfToolTemplates= initializeAllTools(target.getToolsBean().getToolBeans());
		
		DataAccessManager.getInstance().insertToolDetails(dbPath, target.getTargetId(), listOfToolTemplates);
		getLogger().log(Level.INFO, Messages.msg_2209);

		String[] stopTimeDetails = stopWatchTimer.endTimer(TimeFormat.TIME_IN_HOUR);
		// This is the exact negation of the start-message condition by De Morgan: (I || !PI) &&
		// !RT && !RC. The elapsed time is therefore logged only in the cases that logged msg_2204.
		if ((isInitializeTools || !"Project Import".equals(prjRefreshType)) && !"Refresh Target".equals(prjRefreshType)&&!"Resolve Contents".equals(prjRefreshType)) {
			getLogger().log(Level.INFO, Messages.msg_2302, new Object[] {stopTimeDetails[1].trim()});
		}

	}

	/**
	 * After installTools returns, a false getToolInitStatus turns the handler's stored message
	 * into a TD5Exception, with its parameters attached when any exist. The exception is thrown
	 * before insertToolDetails, so no templates from a failed run are stored.
	 */
	private Map<String , Tool> initializeAllTools(List<ToolBean> allTools) throws TD5Exception {
		Map<String , Tool> listOfToolTemplates= new HashMap<>();

		ToolsInitializationHandler handler = new ToolsInitializationHandler(getProjectName(), getTargetName(), getProjectPath(), getLogger());
		listOfToolTemplates =handler.installTools(allTools, isInitializeTools, initializedToolSet, prjRefreshType, buildRuleProcessList, target.getActiveTargetDescriptionBean().getTargetDescriptionFilePath());
		if(!handler.getToolInitStatus()){
			Object[] params = handler.getToolInitExpParams();
			if (params != null && params.length > 0) {
				throw new TD5Exception(handler.getToolInitExceptionMsg(), params);
			}else{
				throw new TD5Exception(handler.getToolInitExceptionMsg());
			}
		}

		return listOfToolTemplates;
	}

	public Map<String, String> getToolsEnv() {
		return toolsEnv;
	}
}
