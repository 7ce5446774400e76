/*
 * Drives one build of the selected target in three phases that depend on each other's state.
 * prepareEnvironment initialises the platform, prepares and cleans the target database, and caches
 * the current target. callExecutors uses that target to register six internal executors followed
 * by the target-specific ones, then runs and times each one in turn. postExecutor stores the
 * collected timings in the database, clears this build step's generated-file entry and writes the
 * XML timing report. Internal executors are told apart from target processes by matching executor
 * names against listOfInternalExecutor.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.buildengine.util.BuildRuleExecutorUtility;
import com.velrarix.td5.common.build.AbstractExecutor;
import com.velrarix.td5.common.build.BuildCommandExecutor;
import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.common.configurationmanager.ConfigurationManager;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.common.initialization.CommonPlatformInitialization;
import com.velrarix.td5.common.initialization.PlatformInitializationExecutor;
import com.velrarix.td5.common.initialization.tools.CommonToolnitialization;
import com.velrarix.td5.common.targetcomposite.TargetCompositeResolver;
import com.velrarix.td5.common.targetcomposite.TransferObjForBuildRuleExecution;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.configuration.BuildPropertiesToBuildEngineUtility;
import com.velrarix.td5.dto.configuration.BuildUnit;
import com.velrarix.td5.dto.configuration.PresentationConfig;
import com.velrarix.td5.dto.db.BuildProcessTimeInfoData;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.timeutility.StopWatchTimer;
import com.velrarix.td5.timeutility.TimeFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BuildRuleExecutor extends BuildCommandExecutor {
	/**
	 * Set only by prepareEnvironment and passed on by callExecutors, so it is still null if that
	 * phase did not run first.
	 */
	private TargetDescriptionInfoBean currentTarget;
	private final String mainTaskName = "Executing Build Process";
	/**
	 * Timing rows gathered in callExecutors. It stays null until the timing loop is reached, and
	 * postBuildRuleExecutionStep uses that to skip persisting.
	 */
	List<BuildProcessTimeInfoData> buildExecInfoList;
	/**
	 * Names of the internal executors, rebuilt on each initialisation. A timing row is tagged
	 * INTERNAL when its executor's name is in this list.
	 */
	List<String> listOfInternalExecutor;

	public BuildRuleExecutor(BuildProperties buildProperties) {
		super(buildProperties);
	}

	/**
	 * Internal executors are registered before the target-specific ones, and their names are
	 * collected so their timings can be tagged INTERNAL. A NullPointerException during setup is
	 * logged and rethrown, so the build fails instead of running with a partial executor list.
	 */
	private void initializeExecutorsForTargetSpecificProcesses(
			TargetDescriptionInfoBean buildTarget) throws TD5Exception {
		// Initialize all the executors in the order in which it has to be
		// executed.
		listOfInternalExecutor = new ArrayList<>();

		try {
			Logger logger = getBuildProperties().getLogger();
			BuildUnit buildUnit = BuildPropertiesToBuildEngineUtility
					.buildUnitInstance(getBuildProperties());
			PresentationConfig presentationConfig = BuildPropertiesToBuildEngineUtility
					.presentationConfigInstance(getBuildProperties());

			// Get the Active/Custom Process List
			List<ProcessDefinitionBean> buildRuleProcessList = BuildRuleExecutorUtility
					.getBuildProcessDefinitionBeanList(buildTarget, buildUnit);

			/*********************
			 * Initializing All Build Executors
			 ********************/
			UserBuildConfigExecutor userBuildExecutor = new UserBuildConfigExecutor(
					buildUnit, buildRuleProcessList, logger);
			// The user build configuration executor is registered first and gets the same process
			// list that later drives the target-specific executors.
			addExecutors(userBuildExecutor);
			listOfInternalExecutor.add(userBuildExecutor
					.getBuildProcessExecutorName());

			// Initialize the Tools
			Set<String> initializedToolSet = ConcurrentHashMap.newKeySet();
			CommonToolnitialization toolInitExecutor = new CommonToolnitialization(
					buildUnit, presentationConfig, buildTarget, false, logger,
					initializedToolSet, buildRuleProcessList);
			addExecutors(toolInitExecutor);
			listOfInternalExecutor.add(toolInitExecutor
					.getBuildProcessExecutorName());

			// Resolve Virtual Targets
			TargetCompositeResolver targetCompositeExecutor = new TargetCompositeResolver(
					buildTarget, getBuildProperties());
			addExecutors(targetCompositeExecutor);
			listOfInternalExecutor.add(targetCompositeExecutor
					.getBuildProcessExecutorName());

			ProjectInfoAndGeneralEnvDBUpdater projectInfoDBUpdaterExecutor = new ProjectInfoAndGeneralEnvDBUpdater(
					getBuildProperties());
			addExecutors(projectInfoDBUpdaterExecutor);
			listOfInternalExecutor.add(projectInfoDBUpdaterExecutor
					.getBuildProcessExecutorName());

			// Decompose Option File
			OptionFileDecomposerExecutor optionFileDecoposerExecutor = new OptionFileDecomposerExecutor(
					getBuildProperties());
			addExecutors(optionFileDecoposerExecutor);
			listOfInternalExecutor.add(optionFileDecoposerExecutor
					.getBuildProcessExecutorName());

			// File Rebuild
			UpdateFileRebuildInfoExecutor updateFileRebuildExecutor = new UpdateFileRebuildInfoExecutor(
					getBuildProperties());
			addExecutors(updateFileRebuildExecutor);
			listOfInternalExecutor.add(updateFileRebuildExecutor
					.getBuildProcessExecutorName());

			// The internal names are stored as process definitions in the target database before
			// the factory builds the target-specific executors and before any executor runs.
			insertInternalBuildProcessToDB(listOfInternalExecutor);
			/*********************
			 * Initializing Target Specific BuildProcessExecutors
			 ********************/

			List<AbstractExecutor> executors = BuildProcessExecutorFactory
					.getBuildProcessExecutor(buildRuleProcessList, buildTarget,
							getBuildProperties());
			// Target-specific executors are appended after the six internal ones, in the order the
			// factory returns them.
			for (AbstractExecutor abstractExecutor : executors) {
				addExecutors(abstractExecutor);
			}
		} catch (NullPointerException e) {
			getLogger().log(
					Level.WARNING,
					ExceptionUtilities
							.getExceptionMessage(e,
									" Error occured while Initializing executors for target specific processes."),
					e);
			throw e;
		}
	}

	/**
	 * Passes the internal names and the target database name to ConfigurationManager, which stores
	 * them as internal process definitions.
	 */
	private void insertInternalBuildProcessToDB(
			List<String> listOfInternalExecutor) {
		ConfigurationManager instance = ConfigurationManager.getInstance();
		instance.insertInternalProcessDefinitions(listOfInternalExecutor,
				getBuildProperties().getTargetDBName());
	}

	/**
	 * Platform initialisation runs first, followed by environment preparation, saving of the last
	 * build attributes and database clean-up. The current target is read last, after the clean-up.
	 */
	@Override
	public void prepareEnvironment() throws TD5Exception {
		PlatformInitializationExecutor executor = new CommonPlatformInitialization(
				this.getBuildProperties());
		executor.execute();

		ConfigurationManager configurtionManager = ConfigurationManager
				.getInstance();

		// Prepare the Runtime Environment for Build Execution
		configurtionManager
				.prepareBuildEnvironmentForSelectedTarget(getBuildProperties());

		// Preserve the last executed build attributes
		configurtionManager
				.preserveLastSelectedBuildAttributes(getBuildProperties());

		configurtionManager.performDBCleanUp(getBuildProperties()
				.getTargetDBName());

		currentTarget = configurtionManager
				.getCurrentTargetDescription(getBuildProperties());
	}

	/**
	 * Executors are built here rather than in prepareEnvironment because they need currentTarget.
	 * buildExecInfoList is replaced by a fresh list on each call.
	 */
	@Override
	public void callExecutors() throws TD5Exception {
		initializeExecutorsForTargetSpecificProcesses(currentTarget);

		List<AbstractExecutor> executors = getExecutors();
		buildExecInfoList = new ArrayList<>();

		for (AbstractExecutor executor : executors) {
			// The timer starts just before execute and stops just after it, so each span covers
			// only that executor. If execute throws, the loop ends and no row is added for that
			// executor.
			StopWatchTimer stopWatchTimer = new StopWatchTimer();
			executor.execute();

			stopWatchTimer.endTimer(TimeFormat.TIME_IN_HOUR);
			// Internal status is decided by name alone, so a target-specific executor that shares
			// a name with an internal one is also tagged INTERNAL.
			insertBuildProcessExecutionTime(stopWatchTimer,
					executor.getBuildProcessExecutorName(),
					listOfInternalExecutor.contains(executor
							.getBuildProcessExecutorName()));
		}
	}

	/**
	 * Only appends to buildExecInfoList; the rows reach the database in
	 * postBuildRuleExecutionStep. Start, end and duration are stored as decimal strings of longs,
	 * which BuildProcessesExecutionTimeLogger later parses back into dates.
	 */
	private BuildProcessTimeInfoData insertBuildProcessExecutionTime(
			StopWatchTimer stopWatchTimer, String taskName, boolean flag)
			throws TD5Exception {
		BuildProcessTimeInfoData buildProcessTimeInfoData;

		// Internal rows get a leading underscore. An internal executor named Foo is stored as _Foo
		// with type INTERNAL, while a target executor named Foo stays Foo with type
		// TARGET_PROCESS.
		if (flag) {
			taskName = "_" + taskName;
			buildProcessTimeInfoData = new BuildProcessTimeInfoData(taskName,
					Long.toString(stopWatchTimer.getStartTime()),
					Long.toString(stopWatchTimer.getEndTime()),
					Long.toString(stopWatchTimer
							.getTimeConsumedInMilliSeconds()),
					"INTERNAL");
		} else {
			buildProcessTimeInfoData = new BuildProcessTimeInfoData(taskName,
					Long.toString(stopWatchTimer.getStartTime()),
					Long.toString(stopWatchTimer.getEndTime()),
					Long.toString(stopWatchTimer
							.getTimeConsumedInMilliSeconds()),
					"TARGET_PROCESS");

		}

		buildExecInfoList.add(buildProcessTimeInfoData);

		return buildProcessTimeInfoData;
	}

	private String getNewTaskName(int count, int noOfBuildExecutors,
			AbstractExecutor executor) {
		StringBuilder stringBuilder = new StringBuilder(mainTaskName);
		stringBuilder.append(" ").append("[")
				.append(executor.getBuildProcessExecutorName())
				.append("]").append(" ")
				.append("[").append(count).append("/")
				.append(noOfBuildExecutors).append("]");

		return stringBuilder.toString();
	}

	private void postBuildRuleExecutionStep() {

		// A null list means callExecutors never reached its timing loop, for example because
		// initialisation threw, so nothing is persisted or reported.
		if (buildExecInfoList == null) {
			return;
		}

		// Rows are written before the report is built because BuildProcessesExecutionTimeLogger
		// reads its timing entries back from this same target database.
		DataAccessManager.getInstance().insertBuildProcessTimeInfoData(
				getBuildProperties().getTargetDBName(), buildExecInfoList);

		// Removes this build step's entry from the shared generated-files map, keyed by the step
		// id derived from the build properties.
		TransferObjForBuildRuleExecution.getInstance()
				.cleanGenFilesInfoMapEntry(
						CommonBuildEngineUtility.getBuildStepID(getBuildProperties()));

		BuildProcessesExecutionTimeLogger buildProcessesExecutionTimeLogger = new BuildProcessesExecutionTimeLogger(
				getBuildProperties());
		buildProcessesExecutionTimeLogger.logBuildProcessesExecutionTime();

		// Clearing keeps the list non-null, so a repeated call submits an empty list instead of
		// the same rows again.
		buildExecInfoList.clear();
	}

	@Override
	public void postExecutor() throws TD5Exception {
		postBuildRuleExecutionStep();
	}

}
