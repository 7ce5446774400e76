/*
 * Runs a custom build process as a Git dependency check. The constructor resolves the project path
 * once. prepareEnvironment runs the base preparation and then creates the execution directories.
 * callExecutors hands this object, as the DependencyExecutorActionProvider, to
 * GitDependencyProcessExecutor, and this class supplies that provider's input-copy and
 * build-execution steps.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.buildengine.DependencyExecutorActionProvider;
import com.velrarix.td5.buildengine.IDependencyChecker;
import com.velrarix.td5.buildexecutor.dependency.GitDependencyProcessExecutor;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class CustomProcessGitDependencyExecutor extends BuildProcessExecutor implements DependencyExecutorActionProvider {

	/**
	 * Resolved once from getProjectPath() in the constructor and passed to every input-file copy.
	 */
	private final Path prjPath;

	public CustomProcessGitDependencyExecutor(ProcessDefinitionBean processDefinitionBean, BuildProperties selectedBuildProperties,
			TargetDescriptionInfoBean activeBuildTargetDescriptionInfo) {
		super(processDefinitionBean, selectedBuildProperties, activeBuildTargetDescriptionInfo);
		this.prjPath = Paths.get(getProjectPath());
	}

	@Override
	public void prepareEnvironment() throws TD5Exception {
		super.prepareEnvironment();
		super.createBuildProcessExecutionDirectories();
	}

	@Override
	public final boolean callExecutors() throws TD5Exception {

		boolean processExecutionResult = false;
		// The checker gets dependencyCheckDTO and this object as its action provider; its boolean
		// result is returned unchanged.
		IDependencyChecker dependencyChecker = new GitDependencyProcessExecutor(dependencyCheckDTO, this);
		processExecutionResult = dependencyChecker.execute();
		return processExecutionResult;

	}

	@Override
	public void copyInputFileExecutionStep() throws TD5Exception {

		// The lookup uses the upper-cased process name. An empty result stops the run with
		// msg_3609, which names the process as stored.
		final List<Object> inputFilePropertiesList = DataAccessManager.getInstance().getFilePropertiesAsObjectFromProcessName(
				getBuildProperties().getTargetDBName(), processDefinitionBean.getProcessName().toUpperCase(), getProjectPath());

		if (inputFilePropertiesList.isEmpty()) {
			throw new TD5Exception(Messages.msg_3609, new Object[] { processDefinitionBean.getProcessName() });
		}

		ParallelCopyJob.copyFilesInto(buildProcessExecutionSourcePath, prjPath, inputFilePropertiesList);

	}

	@Override
	public void performBuildProcessExecutionStep() throws TD5Exception {

		try {
			// This must be super.callExecutors: calling the overridden callExecutors would start a
			// new dependency check instead of the base execution. Any exception, checked or
			// unchecked, is wrapped into a TD5Exception naming the process.
			super.callExecutors();
		} catch (Exception e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while performing build process execution step for the process " //$NON-NLS-1$
					+ processDefinitionBean.getProcessName() + "."), e); //$NON-NLS-1$
		}

	}
}
