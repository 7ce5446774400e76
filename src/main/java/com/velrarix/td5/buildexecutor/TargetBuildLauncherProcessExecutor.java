/*
 * Runs one configured build process over one or more targets. The process options are read into a
 * map with uppercase keys, and TARGET_NAME is expanded into a list of per-target BuildProperties.
 * In callExecutors, each target is checked against the target names from the description files and
 * built with BuildRuleExecutor, with start and end messages logged. The post step then gathers
 * each target's output files from its database, reduces them to base directories and passes both
 * lists to BuildProcessOutputResolver. It reads currentBuildPropertiesList, which only
 * callExecutors assigns, so it must run after callExecutors.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.common.configurationmanager.ReadTargetDescription;
import com.velrarix.td5.common.targetcomposite.GenFilesInfo;
import com.velrarix.td5.common.targetcomposite.TransferObjForBuildRuleExecution;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.SwitchOverException;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class TargetBuildLauncherProcessExecutor extends BuildProcessExecutor {

	private final ProcessDefinitionBean processDefinitionBean;
	private final BuildProperties selectedBuildProperties;
	/**
	 * One entry per resolved target name, in TARGET_NAME order; duplicate names are kept and built
	 * twice.
	 */
	private List<BuildProperties> currentBuildPropertiesList;
	private final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo;

	public TargetBuildLauncherProcessExecutor(ProcessDefinitionBean processDefinitionBean, BuildProperties selectedBuildProperties,
			TargetDescriptionInfoBean activeBuildTargetDescriptionInfo) {
		super(processDefinitionBean, selectedBuildProperties, activeBuildTargetDescriptionInfo);
		this.processDefinitionBean = processDefinitionBean;
		this.selectedBuildProperties = selectedBuildProperties;
		this.activeBuildTargetDescriptionInfo = activeBuildTargetDescriptionInfo;
	}

	@Override
	public boolean callExecutors() throws TD5Exception {
		Map<String, String> processOptionsMap = getProcessOptions(processDefinitionBean);
		currentBuildPropertiesList = generateBuildProperties(processOptionsMap);
		// The list can be empty, e.g. TARGET_NAME of just "," splits into nothing; then nothing is
		// built and true is still returned.
		if (currentBuildPropertiesList != null && !currentBuildPropertiesList.isEmpty()) {
			int i = 1;
			for (BuildProperties buildProperty : currentBuildPropertiesList) {
				CommonBuildEngineUtility.targetBuildStartMessageHandler(getLogger(), buildProperty.getTargetName());
				try {
					//checkExistence of Target in given target description.
					checkExistenceOfTarget(buildProperty);
					BuildRuleExecutor buildCommandExecutor = new BuildRuleExecutor(buildProperty);
					buildCommandExecutor.execute();
				} catch (SwitchOverException e) {
					throw new TD5Exception(Messages.msg_3017,new Object[]{processDefinitionBean.getProcessName(),buildProperty.getTargetName(),
							System.getenv("TD5_VERSION")});
				}
				// i starts at 1 and is post-incremented, so the test holds only for the last
				// target; with three targets, only the third gets the true end flag.
				if ((i++) == currentBuildPropertiesList.size()) {
					CommonBuildEngineUtility.targetBuildEndMessageHandler(getLogger(), buildProperty.getTargetName(), true);
				} else {
					CommonBuildEngineUtility.targetBuildEndMessageHandler(getLogger(), buildProperty.getTargetName(), false);
				}
			}
		}
		return true;
	}
	/***
	 * To check existence of target in description file..
	 * @param buildProperty
	 */
	private void checkExistenceOfTarget(BuildProperties buildProperty) {
		// The match ignores case and skips null entries; the list comes from the description files
		// read in getBuildPropertiesForTarget.
		List<String> targetNameSet = buildProperty.getTargetNameList();
		boolean isExists=false;
		for (String targetName : targetNameSet) {
			if(targetName != null && targetName.equalsIgnoreCase(buildProperty.getTargetName())){
				isExists=true;
				break;
			}
		}
		// Fails the whole build, naming the target, the active target file path and the process.
		if (!isExists) {
			throw new TD5Exception(Messages.msg_3022,new Object[]{buildProperty.getTargetName(),this.getActiveTargetFilePath(),
					processDefinitionBean.getProcessName()});
		}
	}

	@Override
	public void callProcessExecutionPostStep() {
		// A set, so each base directory reaches the resolver once even when many output files
		// share it.
		Set<Path> outputFileBasePathList = new HashSet<Path>();
		List<String> processExecutionOutputFilesList = new ArrayList<String>();
		// Looked up by the build step ID of this executor's own build properties, not per target.
		GenFilesInfo genFilesInfo = TransferObjForBuildRuleExecution.getInstance()
				.getBuildInfoGenFilesInfoMap(CommonBuildEngineUtility.getBuildStepID(getBuildProperties()));
		for (BuildProperties buildProperty : currentBuildPropertiesList) {
			List<CompositeFileInfo> compositeFileInfoList = DataAccessManager.getInstance()
					.getListofOutputFilesWithBuildType(buildProperty.getTargetDBName(), buildProperty.getBuildType(), buildProperty.getProjectPath());
			for (CompositeFileInfo compositeFileInfo : compositeFileInfoList) {
				// Directory of the output file, relative to the target's project path.
				String rePath = Paths.get(buildProperty.getProjectPath()).relativize(Paths.get(compositeFileInfo.getFilePath())).toString();
				Path targetBuildTypeDirectoryPath = CommonBuildEngineUtility.getTargetBuildTypeDirectoryPath(buildProperty);
				Path targetBuildTypeBldDirectoryPath = CommonBuildEngineUtility
						.getTargetBuildTypeBuildDirectoryPath(targetBuildTypeDirectoryPath, "bld");
				Path buildProcessExecutionOutPath = targetBuildTypeBldDirectoryPath.resolve("_out");
				Path relativePath;
				// A file directly in the target's bld/_out directory keeps its full relative
				// directory; any other file is reduced to its first four path components, e.g.
				// a/b/c/d/e becomes a/b/c/d.
				if (rePath.equals(Paths.get(buildProperty.getProjectPath()).relativize(buildProcessExecutionOutPath).toString())) {
					relativePath = Paths.get(rePath);
				} else {
					// Pattern.quote is needed because on Windows the separator is a backslash,
					// which split would otherwise read as a regex escape.
					String splitedPath[] = rePath.split(Pattern.quote(File.separator));
					relativePath = Paths.get(splitedPath[0], splitedPath[1], splitedPath[2], splitedPath[3]);
				}
				if (!outputFileBasePathList.contains(relativePath)) {
					outputFileBasePathList.add(relativePath);
				}
				// The full path of each output file, directory joined with file name.
				processExecutionOutputFilesList.add(Paths.get(compositeFileInfo.getFilePath()).resolve(Paths.get(compositeFileInfo.getFileName())).toString());
			}
		}
		// Without GenFilesInfo, both collected lists are dropped and no resolution runs.
		if (genFilesInfo != null) {
			List<Path> buildProcessOutputAbsolutePathList = new ArrayList<Path>();
			for (Path buildProcessOutputAbsolutePath : outputFileBasePathList) {
				// get the absolute path of the files
				buildProcessOutputAbsolutePathList.add(Paths.get(getProjectPath(), buildProcessOutputAbsolutePath.toString()));
			}
			// Trigger the output file resolver
			BuildProcessOutputResolver buildProcessOutputResolver = new BuildProcessOutputResolver(getProjectPath(), getProjectName(),
					processDefinitionBean, getBuildProperties(), genFilesInfo);
			buildProcessOutputResolver.outputFileResolutionAndDBUpdation(buildProcessOutputAbsolutePathList, processExecutionOutputFilesList);

		}
	}

	/**
	 * Throws msg_3018 when TARGET_NAME is missing or blank. Each comma-separated part is resolved
	 * against the environment and then split again, so a part whose value resolves to B,C yields
	 * two targets.
	 */
	private List<BuildProperties> generateBuildProperties(Map<String, String> processOptionsMap) {
		String targetName = processOptionsMap.get("TARGET_NAME");
		if (targetName != null) {
			targetName = targetName.trim();
			List<BuildProperties> buildPropList = new ArrayList<BuildProperties>();
			if( targetName.length()>0){
				// Resolve variables in target names.
				List<String> targetNamesList = new ArrayList<String>();
				String[] targetNameSplit = targetName.split(",");
				for (String target : targetNameSplit) {
					String optValue = Utility.replaceWithGenericEnvironment(target, environmentVarMap);
					List<String> unResolvedTempList = Utility.isUnResolvedVariablePresent(optValue);
					// Any unresolved variable stops the build; the names are reported once each,
					// with the target description file path.
					if (unResolvedTempList.size() > 0){
						throw new TD5Exception(Messages.msg_3021, new Object[]{new HashSet<String>(unResolvedTempList).toString(),
								activeBuildTargetDescriptionInfo.getActiveTargetDescriptionBean().getTargetDescriptionFilePath()});
					}
					targetNamesList.addAll(Arrays.asList(optValue.split(",")));
				}
				for (String target : targetNamesList) {
					buildPropList.add(getBuildPropertiesForTarget(processOptionsMap,target.trim()));
				}
				return buildPropList;
			}
		}
		throw new TD5Exception(Messages.msg_3018,new Object[]{processDefinitionBean.getProcessName()} );
	}

	/**
	 * Copies the shared settings from the selected build properties; only the target name,
	 * database name, build type and build rule differ per target.
	 */
	private BuildProperties getBuildPropertiesForTarget(Map<String, String> processOptionsMap,String targetName) {
		BuildProperties tempBuildProperties = new BuildProperties();
		StringBuilder targetDBName=new StringBuilder();

		tempBuildProperties.setTargetName(targetName);
		/**
		 * Set BuildType and Build Rule in BuildProperties bean.
		 */
		setBuildTypeAndBuildRule(processOptionsMap, tempBuildProperties);

		tempBuildProperties.setBuildSelectedResources(selectedBuildProperties.getBuildSelectedResources());
		tempBuildProperties.setExtraBuildToolVerboseParameters(selectedBuildProperties.getExtraBuildToolVerboseParameters());
		tempBuildProperties.setFileCopyOption(selectedBuildProperties.getFileCopyOption());
		tempBuildProperties.setIsBuildToolDebugParamsActivated(selectedBuildProperties.getIsBuildToolDebugParamsActivated());
		tempBuildProperties.setJobDescription(selectedBuildProperties.getJobDescription());
		tempBuildProperties.setLogger(selectedBuildProperties.getLogger());
		tempBuildProperties.setProjectName(selectedBuildProperties.getProjectName());
		tempBuildProperties.setProjectPath(selectedBuildProperties.getProjectPath());

		final String separator = Utility.getPathSeparator();
		// The target's database sits beside the selected one: with separator / and selected path
		// x/db/main.db, target T1 gives x/db/T1.db. The selected path must contain the separator,
		// otherwise substring(0, -1) throws.
		targetDBName.append(selectedBuildProperties.getTargetDBName().substring(0, selectedBuildProperties.getTargetDBName().lastIndexOf(separator)));
		targetDBName.append(separator);
		targetDBName.append(targetName);
		targetDBName.append(".db");
		tempBuildProperties.setTargetDBName(targetDBName.toString());
		tempBuildProperties.setInitializeTools(selectedBuildProperties.isInitializeTools());
		tempBuildProperties.setSwitchOver(selectedBuildProperties.isSwitchOver());
		tempBuildProperties.setVerboseMode(selectedBuildProperties.isVerboseMode());
		tempBuildProperties.setConfigurationFilesManager(selectedBuildProperties.getConfigurationFilesManager());
		// Read from the description files of the configuration manager; checkExistenceOfTarget
		// tests the target name against this list.
		tempBuildProperties.setTargetNameList(ReadTargetDescription.getTargetNamesList(selectedBuildProperties.getConfigurationFilesManager().getTdxmlFilesList()));
		tempBuildProperties.setPrjRefreshType(selectedBuildProperties.getPrjRefreshType());
		return tempBuildProperties;
	}

	/***
	 * Set BuildType and Build Rule in BuildProperties bean.
	 * @param processOptionsMap
	 * @param tempBuildProperties
	 */
	private void setBuildTypeAndBuildRule(Map<String, String> processOptionsMap, BuildProperties tempBuildProperties) {
		// A missing or blank option falls back to the selected build properties' value.
		String buildType = processOptionsMap.get("BUILD_TYPE");
		String buildRule = processOptionsMap.get("BUILD_RULE");

		buildType = getValidOptionValue(buildType);
		if (buildType != null) {
			tempBuildProperties.setBuildType(buildType);
		} else {
			tempBuildProperties.setBuildType(selectedBuildProperties.getBuildType());
		}

		buildRule = getValidOptionValue(buildRule);
		if (buildRule != null) {
			tempBuildProperties.setBuildRule(buildRule);
		} else {
			tempBuildProperties.setBuildRule(selectedBuildProperties.getBuildRule());
		}
	}

	/**
	 * Returns the trimmed value, or null when the value is null or only whitespace.
	 */
	private String getValidOptionValue(String value) {
		if (value != null) {
			value = value.trim();
			if (value.length() > 0) {
				return value;
			}
		}
		return null;
	}

	/***
	 * To get Process Options as we need it in key-value pair.
	 * @param processDefinitionBean
	 * @return
	 */
	private static Map<String, String> getProcessOptions(ProcessDefinitionBean processDefinitionBean) {
		// Names are uppercased and trimmed before use as keys, so Target_Name and TARGET_NAME
		// collide and the later option in the list wins.
		List<ProcessOptionBean> processOptionBeans = processDefinitionBean.getProcessOptionBeans();
		Map<String, String> processOptionsMap = new HashMap<String, String>();
		for (ProcessOptionBean processOptionBean : processOptionBeans) {
			processOptionsMap.put(processOptionBean.getProcessOptionName().toUpperCase().trim(), processOptionBean.getProcessOptionValue());
		}
		return processOptionsMap;
	}

}
