/*
 * Runs the tool-initialization part of a project refresh as a BuildCommandExecutor.
 * prepareEnvironment initializes the platform and loads the target descriptions into the targets
 * field. callExecutors then builds one executor list from those targets and runs each executor in
 * turn. postExecutor disposes the database connection named by the build properties; the base
 * execute calls it in a finally block, so it runs even when an earlier step throws.
 */
package com.velrarix.td5.common.build;

import com.velrarix.td5.common.configurationmanager.ConfigurationManager;
import com.velrarix.td5.common.configurationmanager.ReadTargetDescription;
import com.velrarix.td5.common.initialization.CommonPlatformInitialization;
import com.velrarix.td5.common.initialization.PlatformInitializationExecutor;
import com.velrarix.td5.common.initialization.tools.CommonToolnitialization;
import com.velrarix.td5.common.targetcomposite.TargetCompositeResolver;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.configuration.BuildPropertiesToBuildEngineUtility;
import com.velrarix.td5.dto.configuration.BuildUnit;
import com.velrarix.td5.dto.configuration.PresentationConfig;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ToolInitExecutor extends BuildCommandExecutor {

	/**
	 * Keyed by target database path. Filled by prepareEnvironment and read by callExecutors, so
	 * prepareEnvironment must run first.
	 */
	private Map<String, TargetDescriptionInfoBean> targets;

	public ToolInitExecutor(BuildProperties buildProperties) {
		super(buildProperties);
	}

	public void initializeExectors(Map<String, TargetDescriptionInfoBean> targets) {
		initializePlatformExectors(targets);
	}

	public void initializePlatformExectors(Map<String, TargetDescriptionInfoBean> targets) {

		Set<Map.Entry<String, TargetDescriptionInfoBean>> entrySet = targets.entrySet();
		String prjRefreshType = getBuildProperties().getPrjRefreshType();

		BuildUnit buildUnit = BuildPropertiesToBuildEngineUtility.buildUnitInstance(getBuildProperties());
		PresentationConfig presentationConfig = BuildPropertiesToBuildEngineUtility.presentationConfigInstance(getBuildProperties());
		// Created once per call, so the same concurrent set is handed to the tool-initialization
		// executor of every target.
		Set<String> initializedToolSet = ConcurrentHashMap.newKeySet();
		for (Map.Entry<String, TargetDescriptionInfoBean> entry : entrySet) {
			String dbPath = entry.getKey();
			TargetDescriptionInfoBean targetDescriptionInfoBean = entry.getValue();
			//We initialize the tools for a specific target (or target instance)
			addExecutors(new CommonToolnitialization(buildUnit, presentationConfig, targetDescriptionInfoBean, getBuildProperties()
					.isInitializeTools(),getBuildProperties().getLogger(),initializedToolSet,null));

			// A resolver is added when either refresh type matches or the resolve-targets flag is
			// set. For example, "Resolve Contents" with the flag false still adds one.
			if (("Initialize Tools and Resolve Contents".equals(prjRefreshType))
					|| ("Resolve Contents".equals(prjRefreshType))
					|| (getBuildProperties().isResolveTargets())) {
				//Target resolution runs on its own build properties for the given target (or target instance)
				BuildProperties buildProperties = new BuildProperties();
				buildProperties.setTargetDBName(dbPath);
				buildProperties.setProjectName(getProjectName());
				buildProperties.setProjectPath(getProjectPath());
				buildProperties.setLogger(getLogger());
				buildProperties.setTargetName(targetDescriptionInfoBean.getTargetName());
				buildProperties.setConfigurationFilesManager(getBuildProperties().getConfigurationFilesManager());
				// Target names come from the tdxml file list of the configuration files manager
				// shared with the parent build properties.
				buildProperties.setTargetNameList(ReadTargetDescription.getTargetNamesList(buildProperties
						.getConfigurationFilesManager().getTdxmlFilesList()));
				addExecutors(new TargetCompositeResolver(entry.getValue(), buildProperties));
			}
		}
	}

	@Override
	public void prepareEnvironment() throws TD5Exception {
		// Initialize the platform/tools
		PlatformInitializationExecutor executor = new CommonPlatformInitialization(getBuildProperties());
		executor.execute();
		// active target description is required for target composite
		// resolution
		ConfigurationManager configurationManager = ConfigurationManager.getInstance();
		configurationManager.prepareBuildEnvironmentForAllTargets(getBuildProperties());
		// With a target DB name set, only the current target description map is used; otherwise
		// every active target description is used.
		if (getBuildProperties().getTargetDBName() != null) {
			targets = configurationManager.getCurrentTargetDescriptionMap(getBuildProperties());
		} else {
			targets = configurationManager.getAllActiveTargetDescription(getBuildProperties());
		}
	}

	@Override
	public void callExecutors() throws TD5Exception {
		// With a null or empty map, no executors are built or run, but postExecutor still runs.
		if (targets != null && targets.size() > 0) {
			// Initialize the executors
			initializeExectors(targets);
			List<AbstractExecutor> executors = getExecutors();
			// Executors run in the order they were added: for each target, tool initialization
			// comes before that target's resolver.
			for (AbstractExecutor executor : executors) {
				executor.execute();
			}
		}
	}

	@Override
	public void postExecutor() throws TD5Exception {
		String dbPath = getBuildProperties().getTargetDBName();
		ConfigurationManager.getInstance().disposeDBConnection(dbPath);
	}
}
