/*
 * Runs the buildprj command. performCommandAction takes the argument array and parses the
 * "name=value" options. It resolves the real project path and the -s scope, then builds a
 * BuildProperties from the project's target description files and validates it. If that succeeds,
 * actionBuildProject runs a CLIBuildJob thread and waits for it to finish. Failures along the way
 * set commandStatus to FAILED, which getExitCode turns into the process exit value.
 */
package com.velrarix.td5.commandline.actions;

import com.velrarix.td5.commandline.utils.CLIBuildJob;
import com.velrarix.td5.commandline.utils.ScopeParser;
import com.velrarix.td5.commandline.utils.Status;
import com.velrarix.td5.common.configurationmanager.ConfigurationManager;
import com.velrarix.td5.common.configurationmanager.ReadTargetDescription;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.BuildRuleBean;
import com.velrarix.td5.dto.db.BuildTypeBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class represents's build project action. Input parameters and validations
 * are handled here.
 *
 */
public class BuildPrjCommandAction extends CommandAction {

	private final Logger productLogger = LoggerManager.getInstance().getTD5Logger();

	private BuildProperties buildProperties;
	private String projectPath; // -p option project path passed from console.

	String projectName = null; // project name, taken from the last part of the -p project path.
	String targetName = null; // -t option for project target name passed from console.
	String buildType = null; // -y option for project build type passed from console.
	String buildRule = null; // -r option for project build rule passed from console.
	String selectedResources = null; // resources resolved from the -s build scope.
	String fileCopyOption = null; // -f option for file copy passed from console.
	boolean verboseMode = false;	//-verbose option passed from console
	String buildScope = null; //-s option passed from console
	String noOfJobs = null; //-j option passed from console.
	boolean projectFlag = false;
	boolean targetFlag = false;

	/**
	 * While this is null, generateBuildProperties reads the target names from the project's
	 * configuration files and matches -t against them.
	 */
	List<String> targetNameList = null;

	@Override
	protected Status configureCommandSpecificArguments() {

		// Options start at index 2 because index 1 holds the command name. Each option is split on
		// "=", and only the first two parts are used, so "-t=a=b" gives "a". Unknown options are
		// ignored, and a repeated option overrides the earlier one.
		for (int arg = 2; arg < commandArguments.length; arg++) {
			String[] splited = commandArguments[arg].split("=");
			if (("-p").equalsIgnoreCase(splited[0]) || ("--project_path").equalsIgnoreCase(splited[0])) {
				projectPath = getProjectPathFromPOption(splited);
				// The project name is the last path element of the -p value. For example,
				// "-p=./work/demo" gives "demo".
				projectName = Paths.get(projectPath).toFile().getName();

			} else if (("-t").equalsIgnoreCase(splited[0]) || ("--target_name").equalsIgnoreCase(splited[0])) {
				if (splited.length > 1) {
					targetName = splited[1];
				}

			} else if (("-y").equalsIgnoreCase(splited[0]) || ("--build_type").equalsIgnoreCase(splited[0])) {
				if (splited.length > 1) {
					buildType = splited[1];
				}

			} else if (("-r").equalsIgnoreCase(splited[0]) || ("--build_rule").equalsIgnoreCase(splited[0])) {
				if (splited.length > 1) {
					buildRule = splited[1];
				}

			} else if (("-s").equalsIgnoreCase(splited[0]) || ("--scope").equalsIgnoreCase(splited[0])) {
				if (splited.length > 1) {
					buildScope = splited[1];
				}
			} else if (("-f").equalsIgnoreCase(splited[0]) || ("--file_copy").equalsIgnoreCase(splited[0])) {
				if (splited.length > 1) {
					fileCopyOption = splited[1];
				} else {
					// -f is the only option whose missing value is an error. The exception leaves
					// the loop and is handled in performCommandAction.
					productLogger.log(Level.SEVERE, Messages.msg_11012);
					throw new TD5Exception(Messages.msg_11012, Status.FAILED.value());
				}
			}
			//if verbose mode
			else if (("-verbose").equalsIgnoreCase(splited[0]) || ("--verbose").equalsIgnoreCase(splited[0])) {
				verboseMode = true;
			}

			//if number of jobs are passed from command line
			else if (("-j").equalsIgnoreCase(splited[0]) || ("--jobs").equalsIgnoreCase(splited[0])) {
				if (splited.length > 1) {
					// The value is stored as a complete build-tool flag. For example, "-j=4" gives
					// "--jobs=4".
					noOfJobs = "--jobs=" + splited[1];
				}
			}

			//if project name is passed from command line
			else if (("-n").equalsIgnoreCase(splited[0]) || ("--project_name").equalsIgnoreCase(splited[0])) {
				// -n and -w only log an informational message; their values are not used.
				logger.log(Level.INFO, Messages.msg_2235, new Object[]{  Messages.msg_11014 });
			}
			else if (("-w").equalsIgnoreCase(splited[0]) || ("--work_space").equalsIgnoreCase(splited[0])) {
				logger.log(Level.INFO, Messages.msg_2235, new Object[]{  Messages.msg_11015 });
			}

		}

		if (projectFlag && targetFlag) {
			productLogger.log(Level.SEVERE, Messages.msg_11010);
		}

		// This must run before the scope and build properties are computed, since both use
		// projectPath. It throws when -p was not given or the path does not exist.
		projectPath = getSelectedProjectPath(projectPath);

		findSelectedResourcesBasedOnBuildScope();

		buildProperties = generateBuildProperties();
		// Only validation errors are turned into FAILED here. TD5Exceptions from
		// generateBuildProperties and from the steps above propagate to performCommandAction.
		try {
			validateBuildProperties();
		} catch (TD5Exception e) {
			
			productLogger.log(Level.SEVERE, e.getMessage(), e.getParams());
			return Status.FAILED;
		}

		return Status.SUCCES;
	}

	private void findSelectedResourcesBasedOnBuildScope() {
		
		if (buildScope != null) {
			ScopeParser scopeparser = new ScopeParser(projectPath, projectName, buildScope, productLogger);
			selectedResources = scopeparser.getScopeParser();

		}

	}

	/**
	 * The build type and rule are only set when -y and -r matched entries of the target
	 * description. So a missing or unknown -y fails with msg_11007, and an unknown -r fails with
	 * msg_11008.
	 */
	private void validateBuildProperties() {

		if (buildProperties.getBuildType() == null) {
			throw new TD5Exception(Messages.msg_11007, Status.FAILED.value());
		}
		if (buildProperties.getBuildRule() == null) {
			throw new TD5Exception(Messages.msg_11008, new Object[]{buildProperties.getBuildType() });
		}

	}

	@Override
	public Integer performCommandAction(Object args) {

		try {

			// args must be a String[] with at least two entries.
			commandArguments = (String[]) args;
			command = commandArguments[1];

			Status status = configureCommandSpecificArguments();
			if (status == Status.SUCCES) {
				actionBuildProject();
			} else if (status == Status.FAILED) {
				commandStatus = Status.FAILED;
			}
		} catch (TD5Exception e) {
			// if the error code is not -1 then it is obviously an internal error

			if (e.getErrorCode() != -1) {
				logger.log(Level.SEVERE, Messages.msg_2235,
						new Object[] {"Exception occured with Error code: " + e.getErrorCode() + "\n" + e.getMessage() });
			} else {
				productLogger.log(Level.SEVERE, e.getMessage());
			}

			commandStatus = Status.FAILED;
		}

		return getExitCode();
	}

	private void actionBuildProject() {
		if (!isLockFileExists()) {
			// The build runs on its own thread and join blocks until it ends. If join is
			// interrupted, the interruption is only logged and the build status is still checked.
			CLIBuildJob buildJob = new CLIBuildJob(buildProperties);
			buildJob.start();
			try {
				buildJob.join();
			
			} catch (InterruptedException e) {
				logger.log(Level.SEVERE, Messages.msg_2235, new Object[] {e.getMessage() });
			}
			
			if (!buildJob.getBuildStatus()) {
				commandStatus = Status.FAILED;
			}
		} else {
			commandStatus = Status.FAILED;
			System.out.println("[ERR!] Other Build Process is running for the same target.");
		}

	}

	// The build lock check is currently disabled.
	private boolean isLockFileExists() {
		return false;
	}

	/**
	 * Creates the build properties from the command line options and the target
	 * description of the selected target.
	 *
	 * @return the build properties
	 */
	private BuildProperties generateBuildProperties() throws TD5Exception {
		BuildProperties buildProperties = BuildProperties.getInstance(projectName);
		buildProperties.setProjectPath(projectPath);
		boolean isExists = false;
		//set verbose mode to true when passed from command line
		if (verboseMode){
			buildProperties.setVerboseMode(true);
		}

		if (selectedResources != null) {
			buildProperties.setBuildSelectedResources(selectedResources);
		} else {
			// Without -s, an empty string is stored instead of null.
			buildProperties.setBuildSelectedResources("");
		}
		if (fileCopyOption != null) {
			buildProperties.setFileCopyOption(fileCopyOption);
		}
		
		
		//set number of jobs 
		if (noOfJobs != null) {
			// Passing -j also turns on build-tool debug parameters and verbose mode.
			buildProperties.setExtraBuildToolVerboseParameters(noOfJobs);
			buildProperties.setIsBuildToolDebugParamsActivated(true);
			//setting verbose to true, since number of jobs are given from command line.
			buildProperties.setVerboseMode(true);
		}
		
		String dbPath = null;
		if (null == targetNameList) {
			setConfigurationFiles(buildProperties);

			targetNameList = buildProperties.getTargetNameList();

			for (String target : targetNameList) {
				// The target name is matched ignoring case, and the spelling from the list is
				// stored. For example, -t=debug matches "Debug" and stores "Debug". When -t is
				// absent, nothing matches and msg_11006 is thrown below.
				if (target != null && target.equalsIgnoreCase(targetName)) {
					buildProperties.setTargetName(target);
					isExists = true;
					break;
				}
			}
		} else {
			buildProperties.setTargetName(targetName);
		}
		// An empty target list is reported before the target match, with msg_1802.
		if (targetNameList.size() == 0) {
			throw new TD5Exception(Messages.msg_1802, new Object[]{projectName } , Status.FAILED.value());
		}

		if (isExists) {

			// The target database path is built as <projectPath>/<tmp build
			// directory>/<target>.db. If that file is missing, the build environment is prepared
			// first.
			dbPath = Paths
					.get(projectPath, Utility.getTmpBuildDrectory(), buildProperties.getTargetName() + ".db")
					.toString();

			File dbFile = new File(dbPath);
			if (!dbFile.exists()) {
				ConfigurationManager.getInstance().prepareBuildEnvironmentForSelectedTarget(buildProperties);
			}

			TargetDescriptionInfoBean target = null;
			// Errors while reading the target description are logged, not thrown. The properties
			// are still returned, so validateBuildProperties then reports a missing type or rule.
			try {
				target = ConfigurationManager.getInstance().getCurrentTargetDescription(dbPath, projectPath);

				buildProperties.setTargetDBName(dbPath);

				List<BuildTypeBean> buildTypeBeanList = target.getBuildTypeBeans();
				if ((buildTypeBeanList != null) && (buildTypeBeanList.size() > 0)) {
					// The build type matches ignoring case but is stored as typed on the command
					// line. The loop only stops early once a rule has also been found.
					for (BuildTypeBean buildTypeBean : buildTypeBeanList) {
						if (buildTypeBean.getBuildTypeName().equalsIgnoreCase(buildType)) {
							buildProperties.setBuildType(buildType);
							int buildId = buildTypeBean.getBuildTypeId();
							if (buildRule != null) {

								List<BuildRuleBean> buildRuleBeanList = buildTypeBean.getBuildRuleBeans();
								if ((buildRuleBeanList != null) && (buildRuleBeanList.size() > 0)) {
									if (setBuildRule(buildProperties, buildRule, buildId, buildRuleBeanList)) {
										break;
									}
								}
							}
						}
					}
				}
			} catch (TD5Exception e) {

				productLogger.log(Level.SEVERE,
						ExceptionUtilities.getExceptionMessage(e, "Error occurred while getting build options"), e);
			}

			return buildProperties;
		} else {
			throw new TD5Exception(Messages.msg_11006, Status.FAILED.value());
		}
	}

	/**
	 * A rule matches when its build-type id equals buildId and its name equals buildRule ignoring
	 * case. The command-line spelling is stored. Returning true ends the caller's build-type
	 * search.
	 */
	private boolean setBuildRule(BuildProperties buildProperties, String buildRule, int buildId,
			List<BuildRuleBean> buildRuleBeanList) {
		for (BuildRuleBean buildRuleBean : buildRuleBeanList) {
			if (buildRuleBean.getBuildTypeId() == buildId) {
				if (buildRuleBean.getBuildRuleName().equalsIgnoreCase(buildRule)) {
					buildProperties.setBuildRule(buildRule);
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Searches the project path for configuration files and reads target names from the
	 * target-description XML files among them. An IOException is rethrown as a TD5Exception with
	 * msg_1809.
	 */
	private void setConfigurationFiles(BuildProperties buildProperties) {
		try {
			buildProperties
					.setConfigurationFilesManager(FileManager.searchForFilesUsingGlobPatternEnhanced(projectPath));
			buildProperties.setTargetNameList(ReadTargetDescription.getTargetNamesList(
					buildProperties.getConfigurationFilesManager().getTdxmlFilesList()));

		} catch (IOException e) {
			throw new TD5Exception(Messages.msg_1809, ExceptionUtilities.getExceptionParams(e));
		}

	}

}
