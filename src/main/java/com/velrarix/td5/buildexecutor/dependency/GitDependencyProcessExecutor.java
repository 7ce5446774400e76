package com.velrarix.td5.buildexecutor.dependency;

import com.velrarix.td5.buildengine.DependencyExecutorActionProvider;
import com.velrarix.td5.buildengine.IDependencyChecker;
import com.velrarix.td5.buildengine.util.BuildEngineUtility;
import com.velrarix.td5.buildengine.util.GitDependencyCheckerUtility;
import com.velrarix.td5.buildexecutor.internal.dto.DependencyCheckerDTO;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An implementation of {@link IDependencyChecker}. This class provides a Git
 * specific dependency checking and initial rollback mechanism before the
 * execution of build process.
 */
public class GitDependencyProcessExecutor implements IDependencyChecker {

	private final DependencyCheckerDTO dependencyCheckDTO;
	private final DependencyExecutorActionProvider dependencyExecutorActionProvider;
	private final Logger logger;
	/**
	 * Allows exactly one retry of prepareGitEnvironment after the .git folder is emptied. It is
	 * never reset, so each instance retries at most once.
	 */
	private int counter = 1;

	/**
	 * Constructor with {@link DependencyCheckerDTO} as an argument
	 * 
	 * @param dependencyCheckDTO
	 */
	public GitDependencyProcessExecutor(DependencyCheckerDTO dependencyCheckDTO,
			DependencyExecutorActionProvider dependencyExecutorActionProvider) {
		this.dependencyCheckDTO = dependencyCheckDTO;
		this.dependencyExecutorActionProvider = dependencyExecutorActionProvider;
		this.logger = dependencyCheckDTO.getLogger();
	}

	/**
	 * This method return true if the Git dependency check success, <code>false</code>
	 * otherwise. This also performs initial rollback of Git and executes the
	 * build process. The rollback and execution depends on
	 * {@link #prepareGitEnvironment(String)} method.
	 * 
	 * @throws TD5Exception
	 */
	@Override
	public boolean execute() throws TD5Exception {
		boolean result = false;
		try {
			String processName = dependencyCheckDTO.getProcessDefinitionBean().getProcessName();
			// prepare the Git repository with the current input
			prepareGitEnvironment(processName);
			// execute the process and see if the execution of process has to be
			// performed at the first place.
			result = executeProcess(processName);
			return result;
		} catch (TD5Exception td5e) {
			// TD5Exception passes through unchanged. Anything else is wrapped with a hint to
			// delete the folder.
			throw td5e;
		} catch (Exception e) {
			throw new TD5Exception("Error [" + e.getMessage() + "] occured while computing the build process "
					+ "dependency using GIT. " + "Please manually delete the folder ["
					+ dependencyCheckDTO.getBuildProcessExecutionPath() + "] and build again.", e);
		}
	}

	/**
	 * This method executes the build process depending on two
	 * conditions: <br>
	 * 1. If the Git repository is not clean after performing initial rollback in
	 * {@link #prepareGitEnvironment(String)} <br>
	 * 2. If no tags corresponding to the current input files provided exists. <br>
	 * If both these conditions are not satisfied then the process is not executed
	 * and considered success. <br>
	 * 
	 * In all other cases of failed process execution, a tag will be created in the
	 * Git repository stating Failed Process Execution. For successful
	 * execution, a tag will be created stating Successful process execution.
	 * 
	 * @param processName name of the process
	 * @return true if process executed successfully, <code>false</code> otherwise.
	 */
	private boolean executeProcess(String processName) {
		// Stays false when the build is skipped or when the build step throws.
		boolean result = false;
		ExtensionGit git = null;
		try {
			// open the Git repository and read its current state
			git = new ExtensionGitImpl(this.dependencyCheckDTO.getBuildProcessExecutionPath());
			// The state is read before any checkout. prepareGitEnvironment has just left the tree
			// on the newest prepare branch.
			Set<String> branchList = git.getBranchList();
			Set<String> tagList = git.getTagList();
			StatusGit status = git.getStatus();

			// get the branch ID.
			String branchId = GitDependencyCheckerUtility.getBranchId(this.dependencyCheckDTO);

			// get the current branch that is initialized for the particular file.

			GitNamingHandling currentInitStartedBranchName = GitNamingHandlingImpl.getTip(
					GitDependencyCheckerUtility.getPrepareBranchStartNameIdent(branchId), branchList);
			// The execution branch and finished tag copy both counters of the newest prepare
			// branch. They therefore belong to exactly one input snapshot, e.g. prepare name#0#42
			// gives exec#0#42.
			GitNamingHandling currentExecutionBranchName = new GitNamingHandlingImpl(
					GitDependencyCheckerUtility.getExecutionBranchName(branchId), currentInitStartedBranchName);
			GitNamingHandling currentExecutionFinishedTagName = new GitNamingHandlingImpl(
					GitDependencyCheckerUtility.getExecutionFinishedTagName(branchId), currentInitStartedBranchName);
			// The build is skipped only if the input did not change and this snapshot already has
			// a success tag.
			if (status.isClean() && tagList.contains(currentExecutionFinishedTagName.getCtrName())) {
				// A forced checkout of the existing execution branch restores the outputs of the
				// earlier successful run.
				git.checkoutWithCreate(currentExecutionBranchName.getCtrName());
				this.logger.log(Level.INFO, Messages.msg_3006, new Object[] { processName });
			} else {
				git.checkoutWithCreate(currentExecutionBranchName.getCtrName());
				try {
					this.dependencyExecutorActionProvider.performBuildProcessExecutionStep();
					result = true;
				} catch (TD5Exception e) {
					throw e;
				} finally {

					// This runs on success and on any exception, so the outputs of a failed run
					// are also committed before the exception propagates.
					git.addAll();
					if (result) {
						// This is the exact tag looked up above, so a later run with the same
						// input will skip the build.
						git.commitAndTag("Process execution success", currentExecutionFinishedTagName.getCtrName());
					} else {
						// record the failed execution with a unique failure tag
						GitNamingHandling currentExecutionFailedTagName = new GitNamingHandlingImpl(
								GitDependencyCheckerUtility.getExecutionFailedTagName(branchId),
								currentInitStartedBranchName);
						// The failure tag gets a timestamp suffix, so every failure is unique and
						// never equals the finished tag. The next run builds again.
						git.commitAndTag("Process execution failed",
								currentExecutionFailedTagName.getCtrName() + "#"
										+ Long.toString(System.currentTimeMillis() + 1));
					}

				}
			}
		} finally {
			// Closed even when the build step throws.
			if (null != git) {
				git.close();
			}

		}
		return result;
	}

	/**
	 * This method performs the the Git rollback to the previous branch formed by
	 * the branch ID of the current input, if the process for that
	 * input has already been executed. At the end of method the Git rolls
	 * back to the state of the repository corresponding to the end of last
	 * execution of input files associated with a process.
	 * 
	 * @param processName
	 */
	private void prepareGitEnvironment(String processName) {

		String currentBranchId = GitDependencyCheckerUtility.getBranchId(this.dependencyCheckDTO);
		ExtensionGit git = null;

		try {
			git = GitDependencyCheckerUtility.createAndInitializeInputDir(dependencyCheckDTO.getBuildProcessExecutionPath());

			// Changes found before preparation are committed and tagged with a timestamp. This
			// keeps them in history and stops them from making the later status check dirty.
			boolean isClean = git.getStatus().isClean();
			if (!isClean) {
				git.addAll();
				git.commitAndTag("data modified by external agents", Long.toString(System.currentTimeMillis() + 1));

			}
			Set<String> branchList = git.getBranchList();

			// No branch means no commit exists yet. The initial commit gives the checkouts below
			// something to start from.
			if (branchList.isEmpty()) {
				git.commit("Stuff before start");
			}

			// handle our branch name
			GitNamingHandling currentBranchName = GitNamingHandlingImpl.getTip(
					GitDependencyCheckerUtility.getPrepareBranchStartNameIdent(currentBranchId), 0, branchList);
			
			// The init tag carries the same counters as the prepare branch it belongs to.
			GitNamingHandling currentInitTag = new GitNamingHandlingImpl(
					GitDependencyCheckerUtility.getPrepareTagInitNameIdent(currentBranchId), currentBranchName);

			
			// The forced checkout restores the last input snapshot. The tree is then cleaned and
			// the current input copied in, so any difference from the last input shows as a dirty
			// status.
			git.checkoutWithCreate(currentBranchName.getCtrName());
			BuildEngineUtility.cleanBuildProcessExecutionDirectories(dependencyCheckDTO);
			// copy the input directory to build-process-execution folder.
			dependencyExecutorActionProvider.copyInputFileExecutionStep();
			StatusGit status = git.getStatus();

			if (!status.isClean()) {
				// The new branch keeps predecessor 0 and gets a counter of millis+1, so the getTip
				// call above finds it next time.
				GitNamingHandling nextBranchName = currentBranchName.getNext();
				// The branch starts at the current commit, so the freshly copied, uncommitted
				// files stay in the working tree and are committed on it.
				git.checkoutWithCreate(nextBranchName.getCtrName());
				git.addAll();
				git.commitAndTag("Input data", currentInitTag.adapt(nextBranchName).getCtrName());
			}
		} catch (Exception e) {
			if (this.counter == 1) {
				this.counter++;
				File dotGitFolder = new File(this.dependencyCheckDTO.getBuildProcessExecutionPath() + Utility.getPathSeparator() + ".git");
				String[] excludes = new String[0];
				// Only the contents of .git are removed. The repository is re-created on the
				// retry.
				FileUtil.emptyDir(dotGitFolder.toPath(), excludes);
				this.logger.log(Level.WARNING, "The git folder might be corrupted"
						+ " while computing the build process " + "dependency using GIT. " + "Clean it up and re-create it once again."
						, new Object[] { null });
				// The retry closes its own repository. The finally below still closes the first
				// one.
				prepareGitEnvironment(processName);
				return;
			} else {
				throw new TD5Exception("Error [" + e.getMessage() + "] occured while computing the build process "
						+ "dependency using GIT. " + "Please manually delete the folder and build again.");
			}
		} finally {
			if (null != git) {
				git.close();
			}

		}
	}
}
