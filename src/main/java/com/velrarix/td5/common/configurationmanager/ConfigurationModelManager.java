/*
 * Turns a parsed target description, plus an optional master target description, into the database
 * beans gathered in a TargetDescriptionInfoBean. createTargetModel calls one helper per section,
 * and each helper numbers its beans with running counters. Entries from the current file get
 * target id 1 and entries from the master get target id 2. Where master entries are merged, their
 * ids continue after the current file's ids, and an entry whose trimmed, lower-cased name the
 * current file already uses is skipped. A name repeated within one file raises TD5Exception, and a
 * mismatch with the TD5_VERSION environment variable can raise SwitchOverException.
 */
package com.velrarix.td5.common.configurationmanager;

import com.velrarix.td5.core.Platform;
import com.velrarix.td5.dto.common.TargetDescriptionInfo;
import com.velrarix.td5.dto.db.BuildEnvironmentBean;
import com.velrarix.td5.dto.db.BuildRuleBean;
import com.velrarix.td5.dto.db.BuildTypeBean;
import com.velrarix.td5.dto.db.CMInfoBean;
import com.velrarix.td5.dto.db.CompositeListBean;
import com.velrarix.td5.dto.db.MetaProcessBean;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.dto.db.TargetDescriptionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.db.ToolOptionBean;
import com.velrarix.td5.dto.db.ToolsBean;
import com.velrarix.td5.dto.db.UtilityConfigurationBean;
import com.velrarix.td5.dto.db.UtilityOptionBean;
import com.velrarix.td5.dto.targetbuilddescription.BuildEnvironment;
import com.velrarix.td5.dto.targetbuilddescription.BuildRule;
import com.velrarix.td5.dto.targetbuilddescription.BuildRules;
import com.velrarix.td5.dto.targetbuilddescription.BuildType;
import com.velrarix.td5.dto.targetbuilddescription.BuildTypes;
import com.velrarix.td5.dto.targetbuilddescription.CMInfo;
import com.velrarix.td5.dto.targetbuilddescription.CompositeList;
import com.velrarix.td5.dto.targetbuilddescription.CompositeLists;
import com.velrarix.td5.dto.targetbuilddescription.MetaProcesses;
import com.velrarix.td5.dto.targetbuilddescription.ProcessDefinition;
import com.velrarix.td5.dto.targetbuilddescription.ProcessDefinitions;
import com.velrarix.td5.dto.targetbuilddescription.ProcessOption;
import com.velrarix.td5.dto.targetbuilddescription.ProcessOptions;
import com.velrarix.td5.dto.targetbuilddescription.TargetDescription;
import com.velrarix.td5.dto.targetbuilddescription.TargetInformation;
import com.velrarix.td5.dto.targetbuilddescription.Tool;
import com.velrarix.td5.dto.targetbuilddescription.ToolConfig;
import com.velrarix.td5.dto.targetbuilddescription.ToolConfigurations;
import com.velrarix.td5.dto.targetbuilddescription.Tools;
import com.velrarix.td5.dto.targetbuilddescription.UtilityConfiguration;
import com.velrarix.td5.dto.targetbuilddescription.UtilityConfigurations;
import com.velrarix.td5.dto.targetbuilddescription.UtilityOption;
import com.velrarix.td5.dto.targetbuilddescription.UtilityOptions;
import com.velrarix.td5.exceptions.SwitchOverException;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.utility.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

public class ConfigurationModelManager {

	/**
	 * Only getIDArray uses this logger, to report warnings while counting ids.
	 */
	private static final Logger logger = LoggerManager.getInstance()
			.getTD5Logger();

	/**
	 * Builds the sections in a fixed order and then copies the CM info. A NullPointerException
	 * from any missing element is rewrapped as a TD5Exception naming the file. SwitchOverException
	 * and TD5Exception are rethrown as they are; without those catches the final catch of
	 * Exception would wrap them again. masterTargetDescriptionInfo may be null, but inheritance
	 * flags in the current file then make the build environment, tools or build type sections
	 * throw.
	 */
	public static TargetDescriptionInfoBean createTargetModel(
			TargetDescriptionInfo currentTargetDescriptionInfo,
			TargetDescriptionInfo masterTargetDescriptionInfo,
			boolean isSwitchOver) throws TD5Exception {

		// The path is read before the try so the error messages can name it. If
		// currentTargetDescriptionInfo is null, this line throws a bare NullPointerException that
		// is not wrapped.
		String targetFilePath = currentTargetDescriptionInfo
				.getTargetDescriptionFilePathName();
		TargetDescriptionInfoBean targetInformationBean = new TargetDescriptionInfoBean();
		try {
			TargetDescription targetDesc = currentTargetDescriptionInfo
					.getTargetDescription();

			targetInformationBean
					.setTargetDescriptionBeans(getTargetDescriptionBean(
							currentTargetDescriptionInfo,
							masterTargetDescriptionInfo));
			targetInformationBean
					.setBuildEnvironmentBean(getBuildEnvironment(
							currentTargetDescriptionInfo,
							masterTargetDescriptionInfo, isSwitchOver));
			targetInformationBean.setToolsBean(getTools(
					currentTargetDescriptionInfo, masterTargetDescriptionInfo));
			// Composite lists and utility configurations come from the current file only; the
			// master is never consulted for them.
			targetInformationBean
					.setCompositeListBeans(getCompositeListBeans(targetDesc));
			targetInformationBean
					.setBuildTypeBeans(getBuildTypeBeans(
							currentTargetDescriptionInfo,
							masterTargetDescriptionInfo));
			targetInformationBean
					.setMetaProcessBeans(getMetaProcessBeans(
							currentTargetDescriptionInfo,
							masterTargetDescriptionInfo));
			targetInformationBean.setProcessDefinitionBeans(
					getProcessDefinitionBeans(currentTargetDescriptionInfo,
							masterTargetDescriptionInfo));
			targetInformationBean
					.setUtilityConfigurationBeans(getUtilityConfigurationBeans(targetDesc));

			CMInfoBean cmiInfoBean = new CMInfoBean();
			// The CM info element is required here: if it is absent, the getters below throw
			// NullPointerException, which is reported as a corrupted file.
			CMInfo cmiInfo = targetDesc.getCMInfo();
			cmiInfoBean.setAuthor(cmiInfo.getAuthor());
			cmiInfoBean.setDate(cmiInfo.getDate());
			cmiInfoBean.setRevision(cmiInfo.getRevision());
			cmiInfoBean.setWorkfile(cmiInfo.getWorkfile());
			targetInformationBean.setCMIInfoBean(cmiInfoBean);

		} catch (NullPointerException e) {
			throw new TD5Exception("Error reading the target description file ["
					+ targetFilePath
					+ "]. Please verify if the file is corrupted. ["
					+ e.getMessage() + "]", e);
		}catch (SwitchOverException swe) {
			throw swe;
		} catch (TD5Exception td5ex) {
			throw td5ex;
		} catch (Exception e) {
			throw new TD5Exception("Error reading the target description file ["
					+ targetFilePath
					+ "]. Please verify if the file is corrupted. ["
					+ e.getMessage() + "]", e);
		}

		return targetInformationBean;
	}
	
	/**
	 * Runs only the build environment resolution and discards the bean. The call therefore serves
	 * as a check: it throws TD5Exception when inheritance is set without a master or the version
	 * is empty. When isSwitchOver is true, it throws SwitchOverException if the version differs
	 * from TD5_VERSION.
	 */
	public static void isBuildEnvironmentCompatible(
			TargetDescriptionInfo currentTargetDescriptionInfo,
			TargetDescriptionInfo masterTargetDescriptionInfo,
			boolean isSwitchOver) throws TD5Exception, SwitchOverException {
		getBuildEnvironment(currentTargetDescriptionInfo,
				masterTargetDescriptionInfo, isSwitchOver);

	}

	/**
	 * Returns one bean for the current file, or two when a master is given. The current file is
	 * always at index 0 with id 1 and the master at index 1 with id 2. A missing target
	 * information element or target name raises NullPointerException, which becomes a TD5Exception
	 * naming the current file.
	 */
	private static List<TargetDescriptionBean> getTargetDescriptionBean(
			TargetDescriptionInfo currentTargetDescriptionInfo,
			TargetDescriptionInfo masterTargetDescriptionInfo)
			throws TD5Exception {

		try {

			List<TargetDescriptionBean> targetDescriptionBeanList = new ArrayList<TargetDescriptionBean>();

			TargetInformation targetInformation = currentTargetDescriptionInfo
					.getTargetDescription().getTargetInformation();

			String targetDescriptionFile = currentTargetDescriptionInfo
					.getTargetDescriptionFilePathName();

			// Target ID 1 is the current target, 2 the master target
			TargetDescriptionBean targetDescriptionBean = new TargetDescriptionBean();
			targetDescriptionBean
					.setTargetId(1);
			// trim() requires a target name; a null name lands in the catch below.
			targetDescriptionBean.setTargetName(targetInformation
					.getTargetName().trim());
			targetDescriptionBean.setTargetDesc(targetInformation.getComment());
			// Only the file-name part of the master reference is kept, so "../shared/master.xml"
			// is stored as "master.xml".
			targetDescriptionBean.setMasterTargetFileName(FilenameUtils
					.getName(targetInformation.getMasterTarget()));
			// The location is the directory of the description file without a trailing separator,
			// so "/proj/t/target.xml" yields "/proj/t".
			targetDescriptionBean
					.setTargetLocation(FilenameUtils
							.getFullPathNoEndSeparator(targetDescriptionFile));
			targetDescriptionBean
					.setDbSchemaVersion(Platform.getPlatform().getEnvironment()
							.getDbSchemaVersion());
			// The stored timestamp is taken from the file on disk through FileUtil, not from
			// anything in the XML.
			targetDescriptionBean.setTimeStamp(FileUtil.getFileTimeStamplong(targetDescriptionFile));
			
			targetDescriptionBean.setTargetDescriptionFilePath(targetDescriptionFile);
			
			targetDescriptionBean
					.setComments(targetInformation.getComment());

			targetDescriptionBeanList.add(targetDescriptionBean);

			// The master bean gets the same fields except the description file path and comments,
			// which only the current bean sets.
			if (masterTargetDescriptionInfo != null) {
				targetInformation = masterTargetDescriptionInfo
						.getTargetDescription().getTargetInformation();
				targetDescriptionFile = masterTargetDescriptionInfo
						.getTargetDescriptionFilePathName();

				targetDescriptionBean = new TargetDescriptionBean();
				targetDescriptionBean
						.setTargetId(2);
				targetDescriptionBean.setTargetName(targetInformation
						.getTargetName().trim());
				targetDescriptionBean.setTargetDesc(targetInformation
						.getComment());
				targetDescriptionBean.setMasterTargetFileName(FilenameUtils
						.getName(targetInformation.getMasterTarget()));
				targetDescriptionBean.setTargetLocation(FilenameUtils
						.getFullPathNoEndSeparator(targetDescriptionFile));
				targetDescriptionBean
						.setDbSchemaVersion(Platform.getPlatform()
								.getEnvironment().getDbSchemaVersion());
				targetDescriptionBean.setTimeStamp(FileUtil.getFileTimeStamplong(targetDescriptionFile));
				targetDescriptionBeanList.add(targetDescriptionBean);

			}

			return targetDescriptionBeanList;
		} catch (NullPointerException e) {
			throw new TD5Exception(
					"Error updating the target information from the target description file ["
							+ currentTargetDescriptionInfo
									.getTargetDescriptionFilePathName()
							+ "]. Please check if the file is corrupted.", e);
		}

	}

	/**
	 * Reads only the current file. It returns an empty list when the description or its Utility
	 * Configurations section is missing. No duplicate-name check is made for configurations or
	 * options.
	 */
	private static List<UtilityConfigurationBean> getUtilityConfigurationBeans(
			TargetDescription targetDesc) {

		// The Utility Configurations tag may be missing in the target
		// description xml file.
		List<UtilityConfigurationBean> listOfUtilityConfigurationBeans = new ArrayList<UtilityConfigurationBean>();
		// Configuration ids start at 1 and advance only for configurations that are kept.
		int utilityConfigurationId = 1;
		// Option ids are not reset per configuration. With two configurations holding 2 and 3
		// options, the options get ids 1–2 and 3–5.
		int utilityOptionId = 1;

		if (targetDesc == null) {
			return listOfUtilityConfigurationBeans;
		}

		UtilityConfigurations utilityConfigurations = targetDesc
				.getUtilityConfigurations();
		if (utilityConfigurations == null) {
			return listOfUtilityConfigurationBeans;
		}

		for (UtilityConfiguration utilityConfiguration : utilityConfigurations
				.getUtilityConfiguration()) {

			// Check for null values
			if (utilityConfiguration == null) {
				continue;
			}

			String utilityConfigurationName = utilityConfiguration
					.getUtilityConfigurationName();

			// Configuration names are checked for empty but not trimmed, so a name of only spaces
			// is kept as it is.
			if (utilityConfigurationName != null
					&& (!utilityConfigurationName.isEmpty())) {

				UtilityConfigurationBean utilityConfigurationBean = new UtilityConfigurationBean();
				utilityConfigurationBean
						.setUtilityConfigurationId(utilityConfigurationId);
				utilityConfigurationBean
						.setUtilityConfigurationName(utilityConfigurationName);
				utilityConfigurationBean
						.setDisabled(utilityConfiguration.isIsDisabled());

				List<UtilityOptionBean> listOfUtilityOptionBeans = new ArrayList<UtilityOptionBean>();
				UtilityOptions utilityOptions = utilityConfiguration
						.getUtilityOptions();

				if (utilityOptions != null) {
					for (UtilityOption utilityOption : utilityOptions
							.getUtilityOption()) {
						// Check for null values
						if (utilityOption == null) {
							continue;
						}

						String optionName = utilityOption.getOptionName();
						if (optionName == null) {
							continue;
						}

						// Option names are trimmed before the empty check, unlike configuration
						// names. A blank option is skipped without consuming an id.
						optionName = optionName.trim();

						// add if option name is not empty
						if (!optionName.isEmpty()) {
							UtilityOptionBean utilityOptionBean = new UtilityOptionBean();
							utilityOptionBean
									.setUtilityOptionId(utilityOptionId);
							utilityOptionBean.setUtilityOptionName(optionName);
							utilityOptionBean.setUtilityOptionValue(utilityOption
									.getOptionValue());
							utilityOptionBean
									.setUtilityConfigurationId(utilityConfigurationId);
							listOfUtilityOptionBeans.add(utilityOptionBean);
							utilityOptionId++;
						}
					}
				}

				utilityConfigurationBean
						.setUtilityOptionBeans(listOfUtilityOptionBeans);
				listOfUtilityConfigurationBeans.add(utilityConfigurationBean);
				utilityConfigurationId++;
			}
		}

		return listOfUtilityConfigurationBeans;
	}

	/**
	 * Master processes are merged whenever a master is given, regardless of any inheritance flag.
	 * The list order follows HashMap iteration, not file order.
	 */
	private static List<ProcessDefinitionBean> getProcessDefinitionBeans(
			TargetDescriptionInfo currentTargetDescriptionInfo,
			TargetDescriptionInfo masterTargetDescriptionInfo) {

		Map<String, ProcessDefinitionBean> currentTargetBuildProcessNameProcessDefinitionBeanMap = getProcessDefinitionBeansForTargetDescriptionFile(currentTargetDescriptionInfo);
		if (masterTargetDescriptionInfo != null) {
			mergeBuildProcessesFromMasterTargetDescriptionXML(
					currentTargetBuildProcessNameProcessDefinitionBeanMap,
					masterTargetDescriptionInfo);
		}

		List<ProcessDefinitionBean> processDefinitionBeansList = new ArrayList<ProcessDefinitionBean>();

		processDefinitionBeansList
				.addAll(currentTargetBuildProcessNameProcessDefinitionBeanMap
						.values());

		return processDefinitionBeansList;
	}

	/**
	 * Adds master processes whose lower-cased name the current file does not define, giving them
	 * target id 2. Their ids continue after the current ones. For example, if the current file has
	 * 3 processes with 2, 0 and 4 options, definitions use ids 1–3 and options 1–6. The first
	 * added master process then gets id 4, and its options start at 7.
	 */
	private static void mergeBuildProcessesFromMasterTargetDescriptionXML(
			Map<String, ProcessDefinitionBean> currentTargetBuildProcessNameProcessDefinitionBeanMap,
			TargetDescriptionInfo masterTargetDescriptionInfo) {

		// The current map was numbered 1..n without gaps, so its size equals the highest process
		// definition id used.
		int processdefinitionId = currentTargetBuildProcessNameProcessDefinitionBeanMap
				.keySet().size();
		int processOptionId = getProcessOptionId(currentTargetBuildProcessNameProcessDefinitionBeanMap);
		int targetInformationId = 2;

		// Get the list of process definitions for the target description file
		ProcessDefinitions processDefinitions = getTargetDescriptionProcessDefinitions(masterTargetDescriptionInfo);
		if (processDefinitions == null) {
			return;
		}

		Set<String> buildProcessNameSet = new HashSet<String>();

		for (ProcessDefinition processDefinition : processDefinitions
				.getProcessDefinition()) {
			String buildProcessName = getBuildProcessName(processDefinition);
			if (buildProcessName == null || buildProcessName.length() < 1) {
				continue;
			}

			String buildProcessNameLC = buildProcessName.toLowerCase();
			// The duplicate check runs before the override check. A name repeated in the master
			// therefore throws even when the current file overrides that name.
			if (buildProcessNameSet.add(buildProcessNameLC)) {

				// Create process definition only if the process is not
				// overridden by the current target description.
				if (!currentTargetBuildProcessNameProcessDefinitionBeanMap
						.containsKey(buildProcessNameLC)) {
					processdefinitionId++;
					ProcessDefinitionBean processDefinitionBean = createProcessDefinitionBean(
							processDefinition, processdefinitionId,
							targetInformationId, processOptionId);

					currentTargetBuildProcessNameProcessDefinitionBeanMap.put(
							buildProcessNameLC, processDefinitionBean);

					// The counter advances by the number of options the bean actually received,
					// which matches the ids createProcessDefinitionBean consumed. This keeps
					// option ids contiguous across processes.
					processOptionId += processDefinitionBean
							.getProcessOptionBeans().size();
				}
			} else {
				throw new TD5Exception(
						"Error resolving build processes for ["
								+ masterTargetDescriptionInfo
										.getTargetDescriptionFilePathName()
								+ "]. Build process with the same name ["
								+ buildProcessName
								+ "] specified more than once in the target description file. Please update the project and build again.");
			}
		}

	}

	/**
	 * Any missing link in the chain, including a null info object, makes this return null instead
	 * of throwing.
	 */
	private static ProcessDefinitions getTargetDescriptionProcessDefinitions(
			TargetDescriptionInfo targetDescriptionInfo) {
		try {
			return targetDescriptionInfo.getTargetDescription()
					.getBuildProcessDefinition().getProcessDefinitions();
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Returns the trimmed process name, or null when the definition or its name is null. Callers
	 * treat null and empty names alike and skip them.
	 */
	private static String getBuildProcessName(
			ProcessDefinition processDefinition) {
		try {
			// Process name
			return processDefinition.getProcessName().trim();
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Sums the option counts of all beans. Options are numbered consecutively from 1, so the sum
	 * is the highest option id in use, and the master's options continue after it.
	 */
	private static int getProcessOptionId(
			Map<String, ProcessDefinitionBean> currentTargetBuildProcessNameProcessDefinitionBeanMap) {

		int processOptionId = 0;

		for (ProcessDefinitionBean processDefinitionBean : currentTargetBuildProcessNameProcessDefinitionBeanMap
				.values()) {
			if (processDefinitionBean == null) {
				continue;
			}

			List<ProcessOptionBean> processOptionBeansList = processDefinitionBean
					.getProcessOptionBeans();
			if (processOptionBeansList == null) {
				continue;
			}

			processOptionId += processOptionBeansList.size();
		}

		return processOptionId;
	}

	/**
	 * Builds the current file's processes, keyed by trimmed lower-case name, with target id 1.
	 * Definition ids start at 1, and option ids run on across all processes. A second process
	 * whose name differs only in case or surrounding spaces throws TD5Exception.
	 */
	private static Map<String, ProcessDefinitionBean> getProcessDefinitionBeansForTargetDescriptionFile(
			TargetDescriptionInfo targetDescriptionInfo) {

		int processdefinitionId = 0;
		int processOptionId = 0;
		int targetInformationId = 1;
		Map<String, ProcessDefinitionBean> buildProcessNameProcessDefinitionBeanMap = new HashMap<String, ProcessDefinitionBean>();

		// Get the list of process definitions for the target description file
		ProcessDefinitions processDefinitions = getTargetDescriptionProcessDefinitions(targetDescriptionInfo);
		if (processDefinitions == null) {
			return buildProcessNameProcessDefinitionBeanMap;
		}

		for (ProcessDefinition processDefinition : processDefinitions
				.getProcessDefinition()) {

			String buildProcessName = getBuildProcessName(processDefinition);
			if (buildProcessName == null || buildProcessName.length() < 1) {
				continue;
			}

			String buildProcessNameLC = buildProcessName.toLowerCase();
			if (!buildProcessNameProcessDefinitionBeanMap
					.containsKey(buildProcessNameLC)) {
				processdefinitionId++;
				ProcessDefinitionBean processDefinitionBean = createProcessDefinitionBean(
						processDefinition, processdefinitionId,
						targetInformationId, processOptionId);

				buildProcessNameProcessDefinitionBeanMap.put(
						buildProcessNameLC, processDefinitionBean);

				processOptionId += processDefinitionBean
						.getProcessOptionBeans().size();

			} else {
				throw new TD5Exception(
						"Error resolving build processes for ["
								+ targetDescriptionInfo
										.getTargetDescriptionFilePathName()
								+ "]. Build process with the same name ["
								+ buildProcessName
								+ "] specified more than once in the target description file. Please update the project and build again.");
			}
		}

		return buildProcessNameProcessDefinitionBeanMap;
	}

	/**
	 * processOptionStartId is the last option id already used, so the first option gets start + 1.
	 * For example, with a start of 6 and options "a", " ", "b", a gets 7 and b gets 8. The blank
	 * option is skipped without taking an id. Option names are not checked for duplicates here.
	 * The process name must not be null.
	 */
	public static ProcessDefinitionBean createProcessDefinitionBean(
			ProcessDefinition processDefinition, int processdefinitionId,
			int targetInformationId, int processOptionStartId) {

		// Create process definition bean
		ProcessDefinitionBean processDefinitionBean = new ProcessDefinitionBean();
		processDefinitionBean.setProcessDefinitionId(processdefinitionId);
		processDefinitionBean.setProcessName(processDefinition.getProcessName()
				.trim());
		processDefinitionBean
				.setProcessCommand(processDefinition.getProcessCommand());
		processDefinitionBean.setComment(processDefinition.getComment());
		processDefinitionBean.setStandardProcessName(processDefinition
				.getStandardProcessName());
		processDefinitionBean.setTargetId(targetInformationId);

		List<ProcessOptionBean> processOptionBeansList = new ArrayList<ProcessOptionBean>();
		ProcessOptions processOptions = processDefinition.getProcessOptions();
		if (processOptions != null) {
			int processOptionId = processOptionStartId;

			for (ProcessOption processOption : processOptions
					.getProcessOption()) {

				// Check for null values
				if (processOption == null) {
					continue;
				}

				String processOptionName = processOption.getOptionName();
				if (processOptionName == null) {
					continue;
				}

				// Option name - trim the white spaces
				processOptionName = processOptionName.trim();
				if (processOptionName.length() > 0) {

					ProcessOptionBean processOptionBean = new ProcessOptionBean();
					processOptionBean
							.setProcessDefinitionId(processdefinitionId);
					processOptionId++;
					processOptionBean.setProcessOptionId(processOptionId);
					processOptionBean.setProcessOptionName(processOptionName);
					processOptionBean.setProcessOptionValue(processOption
							.getOptionValue());
					processOptionBeansList.add(processOptionBean);
				}
			}
		}

		processDefinitionBean.setProcessOptionBeans(processOptionBeansList);
		return processDefinitionBean;
	}

	/**
	 * Produces beans only for build types in the current file, with target id 1. The master
	 * contributes build rules, not types, and only to types that are inherited and not disabled.
	 * Type ids start at 1. Rule ids run on across all types, because
	 * resolveBuildRuleBeansForBuildTypes cannot return its last id and this method advances the
	 * counter by the map size.
	 */
	private static List<BuildTypeBean> getBuildTypeBeans(
			TargetDescriptionInfo currentTargetDescriptionInfo,
			TargetDescriptionInfo masterTargetDescriptionInfo) {

		List<BuildTypeBean> buildTypeBeansList = new ArrayList<BuildTypeBean>();

		int buildTypeId = 0;
		int buildRuleId = 0;
		BuildTypes buildTypes = getBuildTypes(currentTargetDescriptionInfo);
		if (buildTypes == null) {
			return buildTypeBeansList;
		}

		Set<String> buildTypeNameSet = new HashSet<String>();
		// Resolve the master target build type details
		Map<String, BuildType> buildTypeNameBuildType = resolveBuildTypeForMasterTargetDescription(masterTargetDescriptionInfo);

		for (BuildType buildType : buildTypes.getBuildType()) {
			// Check for null values
			if (buildType == null) {
				continue;
			}

			String buildTypeName = buildType.getBuildTypeName();
			if (buildTypeName == null) {
				continue;
			}

			// Build Type name - trim white spaces
			buildTypeName = buildTypeName.trim();

			if (buildTypeName.length() > 0) {
				// Names are compared lower-cased, so "Debug" and " debug " count as the same type
				// and the second one throws.
				if (buildTypeNameSet.add(buildTypeName.toLowerCase())) {
					// Reset for every type: current rules use id 1, and only the inherited branch
					// switches to 2.
					int targetInformationId = 1;
					boolean isInherited = buildType.isIsInherited();
					boolean isDisabled = buildType.isIsDisabled();

					BuildTypeBean buildTypeBean = new BuildTypeBean();
					buildTypeId++;
					buildTypeBean.setBuildTypeId(buildTypeId);
					buildTypeBean.setBuildTypeName(buildTypeName);
					buildTypeBean.setDisabled(isDisabled);
					buildTypeBean.setInherited(isInherited);
					buildTypeBean
							.setTargetId(1);

					Map<String, BuildRuleBean> buildRuleNameBuildRuleBeansMap = new LinkedHashMap<String, BuildRuleBean>();
					// Resolve build rules for the current target
					resolveBuildRuleBeansForBuildTypes(
							buildRuleNameBuildRuleBeansMap,
							currentTargetDescriptionInfo
									.getTargetDescriptionFilePathName(),
							buildType, buildTypeId, buildRuleId,
							targetInformationId);

					// A disabled type never pulls master rules, even when it is marked inherited.
					if ((!isDisabled) && isInherited) {
						if (masterTargetDescriptionInfo == null) {
							throw new TD5Exception(
									"Error resolving the Build Type section ["
											+ buildTypeName
											+ "] in the target description file ["
											+ currentTargetDescriptionInfo
													.getTargetDescriptionFilePathName()
											+ "]. Master Target Description file is not specified: Mandatory when inheriting values is enabled for the current Target Description file. Please update the project and build again.");
						}

						targetInformationId = 2;
						// Master rule ids start after the rules this type already took from the
						// current file. For example, if earlier types used rule ids 1–5 and this
						// type's current rules took 6–7, the start is 7 and master rules get 8, 9
						// and so on.
						int tmpBuildRuleId = buildRuleId
								+ buildRuleNameBuildRuleBeansMap.size();

						// Resolve build rules for the master target
						resolveBuildRuleBeansForBuildTypes(
								buildRuleNameBuildRuleBeansMap,
								masterTargetDescriptionInfo
										.getTargetDescriptionFilePathName(),
								buildTypeNameBuildType.get(buildTypeName
										.toLowerCase()), buildTypeId,
								tmpBuildRuleId, targetInformationId);
					}

					List<BuildRuleBean> buildRuleBeansList = new ArrayList<BuildRuleBean>();
					buildRuleBeansList.addAll(buildRuleNameBuildRuleBeansMap
							.values());

					// Set the build rule beans in build type bean
					buildTypeBean.setBuildRuleBeans(buildRuleBeansList);

					buildTypeBeansList.add(buildTypeBean);
					// Advances by the rules taken from both files, so the next type's rule ids
					// follow on without gaps.
					buildRuleId += buildRuleNameBuildRuleBeansMap.size();
				} else {
					throw new TD5Exception(
							"Error resolving build type for ["
									+ currentTargetDescriptionInfo
											.getTargetDescriptionFilePathName()
									+ "]. Build type with the same name ["
									+ buildTypeName
									+ "] specified more than once in the target description file. Please update the project and build again.");
				}
			}

		}

		return buildTypeBeansList;
	}

	/**
	 * Returns null for a null info object or any missing element in the chain.
	 */
	private static BuildTypes getBuildTypes(
			TargetDescriptionInfo targetDescriptionInfo) {
		try {
			return targetDescriptionInfo.getTargetDescription()
					.getBuildProcessDefinition().getBuildTypes();
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Maps trimmed, lower-cased names of enabled master build types to their elements. Disabled
	 * types are skipped before the duplicate check, so a disabled duplicate does not throw.
	 */
	private static Map<String, BuildType> resolveBuildTypeForMasterTargetDescription(
			TargetDescriptionInfo masterTargetDescriptionInfo) {
		Map<String, BuildType> buildTypeNameBuildTypeMap = new HashMap<String, BuildType>();

		BuildTypes buildTypes = getBuildTypes(masterTargetDescriptionInfo);
		if (buildTypes != null) {
			for (BuildType buildType : buildTypes.getBuildType()) {

				// Check for null values
				if (buildType == null || buildType.isIsDisabled()) {
					continue;
				}

				String buildTypeName = buildType.getBuildTypeName();
				if (buildTypeName == null) {
					continue;
				}

				// Build Type name - trim white spaces
				buildTypeName = buildTypeName.trim().toLowerCase();

				if (buildTypeName.length() > 0) {
					if (buildTypeNameBuildTypeMap.containsKey(buildTypeName)) {
						throw new TD5Exception(
								"Error resolving build type for ["
										+ masterTargetDescriptionInfo
												.getTargetDescriptionFilePathName()
										+ "]. Build type with the same name ["
										+ buildTypeName
										+ "] specified more than once in the target description file. Please update the project and build again.");
					}
					buildTypeNameBuildTypeMap.put(buildTypeName, buildType);
				}
			}
		}

		return buildTypeNameBuildTypeMap;
	}

	/**
	 * Adds rules of one build type into the shared LinkedHashMap. Because of insertion order, the
	 * current file's rules come first and master rules after. A master rule whose lower-cased name
	 * is already in the map is skipped, so the current file overrides it. Rule ids start at
	 * buildRuleIdStart + 1.
	 */
	private static void resolveBuildRuleBeansForBuildTypes(
			Map<String, BuildRuleBean> buildRuleNameBuildRuleBeansMap,
			String targetDescriptionFilePathName, BuildType buildType,
			int buildTypeId, int buildRuleIdStart, int targetInformationId) {

		BuildRules buildRules = getBuildRules(buildType);
		if (buildRules == null) {
			return;
		}

		int buildRuleId = buildRuleIdStart;
		// This set is local to one call, so the duplicate check applies within one file's rule
		// list and not across the current and master files.
		Set<String> buildRuleNameSet = new HashSet<String>();
		for (BuildRule buildRule : buildRules.getBuildRule()) {

			// Check for null values
			if (buildRule == null) {
				continue;
			}

			String buildRuleName = buildRule.getBuildRuleName();
			if (buildRuleName == null) {
				continue;
			}

			// Trim the white spaces
			buildRuleName = buildRuleName.trim();

			if (buildRuleName.length() > 0) {
				String buildRuleNameLC = buildRuleName.toLowerCase();
				if (buildRuleNameSet.add(buildRuleNameLC)) {

					// build rule needs to be added only if a build rule with
					// the same name has not already been added, e.g. from the
					// current target description.
					if (!buildRuleNameBuildRuleBeansMap
							.containsKey(buildRuleNameLC)) {
						BuildRuleBean buildRuleBean = new BuildRuleBean();
						buildRuleId++;
						buildRuleBean.setBuildRuleId(buildRuleId);
						buildRuleBean.setBuildRuleName(buildRuleName);
						buildRuleBean
								.setProcessOrder(buildRule.getProcessOrder());
						buildRuleBean.setBuildTypeId(buildTypeId);
						buildRuleBean.setTargetId(targetInformationId);
						buildRuleNameBuildRuleBeansMap.put(buildRuleNameLC,
								buildRuleBean);
					}
				} else {
					throw new TD5Exception(
							"Error resolving build rules for the build type ["
									+ buildType.getBuildTypeName()
									+ "] for ["
									+ targetDescriptionFilePathName
									+ "]. Build rule with the same name ["
									+ buildRuleName
									+ "] specified more than once in the target description file. Please update the project and build again.");
				}
			}
		}

	}

	/**
	 * A null build type, for instance a master type that was not found, yields null instead of an
	 * exception.
	 */
	private static BuildRules getBuildRules(BuildType buildType) {
		try {
			return buildType.getBuildRules();
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Reads composite lists from the current file only, numbering kept entries from 1. Names are
	 * checked for empty but not trimmed, and no duplicate check is made.
	 */
	private static LinkedList<CompositeListBean> getCompositeListBeans(
			TargetDescription targetDesc) {

		LinkedList<CompositeListBean> listOfCompositeLists = new LinkedList<CompositeListBean>();
		if (targetDesc == null) {
			return listOfCompositeLists;
		}

		CompositeLists compositeLists;
		compositeLists = targetDesc.getCompositeLists();

		if (compositeLists == null) {
			return listOfCompositeLists;
		}

		int compositeListId = 1;
		for (CompositeList compositeList : compositeLists.getCompositeList()) {

			if (compositeList == null) {
				continue;
			}

			String compositeListName = compositeList.getCompositeListName();

			if (compositeListName != null && (!compositeListName.isEmpty())) {

				CompositeListBean compositeListBean = new CompositeListBean();
				compositeListBean.setCompositeListId(compositeListId);
				compositeListBean.setCompositeListName(compositeListName);
				compositeListBean.setDisabled(compositeList.isIsDisabled());
				listOfCompositeLists.add(compositeListBean);
				compositeListId++;
			}
		}

		return listOfCompositeLists;
	}

	/**
	 * When the current file has no Tools section, this returns a ToolsBean with no id, no
	 * inherited flag and no tool list. In that case the default tools are not added either.
	 */
	private static ToolsBean getTools(
			TargetDescriptionInfo currentTargetDescriptionInfo,
			TargetDescriptionInfo masterTargetDescriptionInfo) {

		ToolsBean toolsBean = new ToolsBean();
		Tools tools = getTools(currentTargetDescriptionInfo);
		if (tools == null) {
			return toolsBean;
		}

		toolsBean.setToolsId(1);
		toolsBean.setInherited(tools.isIsInherited());
		toolsBean.setToolBeans(getToolBeans(currentTargetDescriptionInfo,
				masterTargetDescriptionInfo));

		return toolsBean;
	}

	private static Tools getTools(TargetDescriptionInfo targetDescriptionInfo) {
		try {
			return targetDescriptionInfo.getTargetDescription().getTools();
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Collects the current file's tools, merges master tools only when the current Tools element
	 * is inherited, and then appends the platform default tools. An inherited Tools section
	 * without a master throws TD5Exception.
	 */
	private static List<ToolBean> getToolBeans(
			TargetDescriptionInfo currentTargetDescriptionInfo,
			TargetDescriptionInfo masterTargetDescriptionInfo) {

		Map<String, List<ToolBean>> currentTargetToolNameToolBeanListMap = getToolBeansFromTargetDescription(currentTargetDescriptionInfo);

		Tools tools = getTools(currentTargetDescriptionInfo);
		if (tools != null) {
			if (tools.isIsInherited()) {

				// Master target description file name must be present to resolve
				// the inherited values of Tools
				if (masterTargetDescriptionInfo == null) {
					throw new TD5Exception(
							"Error resolving the Tools section for the target description file ["
									+ currentTargetDescriptionInfo
											.getTargetDescriptionFilePathName()
									+ "]. Master Target Description file is not specified: Mandatory when inheriting values is enabled for the current Target Description file. Please update the project and build again.");

				}

				mergeToolsFromMasterTargetDescriptionXML(
						currentTargetToolNameToolBeanListMap,
						masterTargetDescriptionInfo);
			}
		}

		List<ToolBean> toolBeansList = new ArrayList<ToolBean>();
		// The map is a LinkedHashMap, so the flattened list keeps the order in which tool names
		// were first seen. Current tools come first, then master tools under new names, with all
		// versions of one name kept together.
		for(String key : currentTargetToolNameToolBeanListMap.keySet()) 
		{
			toolBeansList.addAll(currentTargetToolNameToolBeanListMap.get(key));
		}

		// Default tools are appended after the file tools, so their ids continue from the list
		// size.
		getDefaultToolBean(toolBeansList);

		return toolBeansList;
	}

	/**
	 * Builds the single build environment bean. It has target id 1, or 2 when it is inherited and
	 * the version is taken from the master. Null elements become a TD5Exception naming the current
	 * file. The TD5Exception and SwitchOverException thrown inside are not NullPointerExceptions,
	 * so they pass through unchanged.
	 */
	private static BuildEnvironmentBean getBuildEnvironment(
			TargetDescriptionInfo currentTargetDescriptionInfo,
			TargetDescriptionInfo masterTargetDescriptionInfo,
			boolean isSwitchOver) {

		String currentTargetDescriptionFilePathName = currentTargetDescriptionInfo
				.getTargetDescriptionFilePathName();

		try {
			BuildEnvironment currentTargetBuildEnvironment = currentTargetDescriptionInfo
					.getTargetDescription().getBuildEnvironment();
			boolean isInherited = currentTargetBuildEnvironment.isIsInherited();

			// The current file's version is read and trimmed even when the section is inherited. A
			// missing version in the current file therefore fails as a corrupted file, even if the
			// master would supply one.
			String td5Version = currentTargetBuildEnvironment.getTD5Version()
					.trim();

			int targetID = 1;
			if (isInherited) {

				// Master target description file name must be present to
				// resolve
				// the inherited values of Build Environment
				if (masterTargetDescriptionInfo == null) {
					throw new TD5Exception(
							"Error resolving build environment section for the target description file ["
									+ currentTargetDescriptionFilePathName
									+ "]. Master Target Description file is not specified: Mandatory when inheriting values is enabled for the current Target Description file. Please update the project and build again.");
				}

				targetID = 2;

				// With inheritance, the master's version replaces the current one, and only the
				// current file's inherited flag matters here.
				td5Version = masterTargetDescriptionInfo
						.getTargetDescription().getBuildEnvironment()
						.getTD5Version().trim();
			}

			// A version of only spaces becomes empty after trim and is rejected.
			if (td5Version == null || td5Version.length() == 0) {
				throw new TD5Exception(
						"Error reading the build environment section for TD5 version info from the target description file ["
								+ currentTargetDescriptionFilePathName
								+ "]. Please update the project and build again.");
			}
			
			// The switch-over check runs before the bean is built, so a version mismatch stops the
			// whole model build.
			if (isSwitchOver) {
				checkForSwitchOver(td5Version);
			}
			
			BuildEnvironmentBean buildEnvironmentBean = new BuildEnvironmentBean();
			buildEnvironmentBean
					.setBuildEnvironmentId(1);
			buildEnvironmentBean.setTd5Version(td5Version);
			buildEnvironmentBean.setInherited(isInherited);
			buildEnvironmentBean.setTargetId(targetID);

			return buildEnvironmentBean;
		} catch (NullPointerException e) {
			throw new TD5Exception(
					"Error reading the build environment section for TD5 version info from the target description file ["
							+ currentTargetDescriptionFilePathName
							+ "]. Please check if the file is corrupted.", e);
		}
	}
	
	/**
	 * Compares the project's version with the TD5_VERSION environment variable, ignoring case. If
	 * the variable is unset or the version is null, nothing is thrown. The exception carries the
	 * project version so the caller can see which version the project expects.
	 */
	public static void checkForSwitchOver (String td5Version) {
		String currentTD5Version = System.getenv("TD5_VERSION");
		if ((td5Version != null) && (currentTD5Version != null) && (!currentTD5Version.equalsIgnoreCase(td5Version))) {
			throw new SwitchOverException("Current version of TD5 is "
					+ currentTD5Version.toUpperCase() + ", Project configured version is "
					+ td5Version.toUpperCase(), td5Version);
		}
	}

	/**
	 * Groups the current file's tools by trimmed, lower-cased name, with several versions of one
	 * name in one list. The map is a LinkedHashMap that keeps first-seen order. A tool missing its
	 * name, unique id or version is skipped silently. Disabled tools are kept and carry their
	 * disabled flag. Tool ids start at 1, and option ids run on across tools.
	 */
	private static Map<String, List<ToolBean>> getToolBeansFromTargetDescription(
			TargetDescriptionInfo targetDescriptionInfo) {
		Map<String, List<ToolBean>> toolNameToolBeanListMap = new LinkedHashMap<String, List<ToolBean>>();

		Tools tools = getTools(targetDescriptionInfo);
		if (tools == null) {
			return toolNameToolBeanListMap;
		}

		int toolId = 0;
		int targetInformationId = 1;
		int toolOptionId = 0;
		Set<String> uniqueToolIdSet = new HashSet<String>();

		List<Tool> listOfTools = tools.getTool();
		for (Tool tool : listOfTools) {
			// Check for null values
			if (tool == null || tool.getToolName() == null
					|| tool.getUniqueToolId() == null
					|| tool.getToolVersion() == null) {
				continue;
			}
			
			// Both keys are lower-cased so that later lookups and duplicate checks ignore case.
			String toolNameLC =  tool.getToolName().trim().toLowerCase();
			String toolUniqueIdLC =  tool.getUniqueToolId().trim().toLowerCase();
			
			// Expected unique ID: "<tool name>-<tool version>"
			String toolUniqueId = getToolUniqueId(tool);
			// A tool whose trimmed name is empty is skipped without the unique id check.
			if (toolNameLC.length() > 0) {

				// The unique id must equal the derived name and version. For example, the name "
				// GCC " with version "4.8" expects "gcc-4.8", so "GCC-4.8" is accepted and
				// "gcc-4.9" throws.
				if (toolUniqueIdLC.equalsIgnoreCase(toolUniqueId)) {
					// The same unique id twice in the file throws, while the same name with
					// different versions is allowed.
					if (uniqueToolIdSet.add(toolUniqueIdLC)) {
						toolId++;
						ToolBean toolBean = createToolBean(
								tool,
								toolId,
								targetInformationId, 
								toolOptionId,
								targetDescriptionInfo
										.getTargetDescriptionFilePathName());

						if (toolNameToolBeanListMap
								.containsKey(toolNameLC)) {
							toolNameToolBeanListMap.get(toolNameLC)
									.add(toolBean);
						} else {
							List<ToolBean> listOfToolBeans = new LinkedList<ToolBean>();
							listOfToolBeans.add(toolBean);
							toolNameToolBeanListMap.put(toolNameLC, listOfToolBeans);
						}

						toolOptionId += toolBean.getToolOptions().size();
					} else {
						throw new TD5Exception(
								"Error resolving tools section for ["
										+ targetDescriptionInfo
												.getTargetDescriptionFilePathName()
										+ "]. Tool with the same unique ID ["
										+ toolUniqueIdLC
										+ "] specified more than once in the target description file. Please update the project and build again.");
					}
				} else {
					throw new TD5Exception(
							"Error resolving tools section for ["
									+ targetDescriptionInfo
											.getTargetDescriptionFilePathName()
									+ "]. Unique Tool ID ["
									+ toolUniqueIdLC
									+ "] does not match the expected value ["
									+ toolUniqueId
									+ "].");
				}

			}
		}

		listOfTools = null;
		return toolNameToolBeanListMap;
	}

	/**
	 * Builds "<trimmed lower-case name>-<lower-case version>". The version is not trimmed, so "4.8
	 * " yields "gcc-4.8 ".
	 */
	private static String getToolUniqueId(Tool tool) {
		
		StringBuilder toolUniqueId = new StringBuilder(tool.getToolName().trim().toLowerCase());
		toolUniqueId.append("-");
		toolUniqueId.append(tool.getToolVersion().toLowerCase());
		
		return toolUniqueId.toString();
	}

	/**
	 * The tool name is stored trimmed, while the version and unique id are stored as they appear
	 * in the file. Option ids start at toolOptionStartId + 1. Option names are trimmed and must be
	 * unique within the tool, ignoring case, or a TD5Exception naming the tool and file is thrown.
	 * Blank options are skipped without taking an id.
	 */
	private static ToolBean createToolBean(Tool tool, int toolId,
			int targetInformationId, int toolOptionStartId,
			String targetDescriptionFilePathName) {

		int toolOptionId = toolOptionStartId;
		ToolBean toolBean = new ToolBean();
		toolBean.setToolId(toolId);

		toolBean.setToolName(tool.getToolName().trim());
		toolBean.setToolVersion(tool.getToolVersion());
		toolBean.setUniqueToolId(tool.getUniqueToolId());
		toolBean.setDisabled(tool.isIsDisabled());
		toolBean.setTargetId(targetInformationId);

		List<ToolOptionBean> toolOptionBeansList = new ArrayList<ToolOptionBean>();
		ToolConfigurations toolConfigurations = tool.getToolConfigurations();

		if (toolConfigurations != null) {

			Set<String> toolOptionNameSet = new HashSet<String>();
			for (ToolConfig toolConfig : toolConfigurations.getToolConfig()) {

				if (toolConfig == null) {
					continue;
				}
				
				String toolOptionName = toolConfig.getOptionName();
				if (toolOptionName == null) {
					continue;
				}
				
				toolOptionName = toolOptionName.trim();
				if (toolOptionName.length() > 0) {

					if (toolOptionNameSet.add(toolOptionName
							.toLowerCase())) {
						ToolOptionBean toolOptionBean = new ToolOptionBean();
						toolOptionBean.setToolId(toolId);
						toolOptionId++;
						toolOptionBean.setToolOptionId(toolOptionId);
						toolOptionBean.setToolOptionName(toolOptionName);
						toolOptionBean.setToolOptionValue(toolConfig
								.getOptionValue());
						toolOptionBeansList.add(toolOptionBean);
					} else {
						throw new TD5Exception(
								"Error resolving tool options for the tool ["
										+ tool.getUniqueToolId()
										+ "] for ["
										+ targetDescriptionFilePathName
										+ "]. Tool option with the same name ["
										+ toolOptionName
										+ "] specified more than once for the tool in the target description file. Please update the project and build again.");
					}
				}
			}
		}
		
		toolBean.setToolOptions(toolOptionBeansList);
		return toolBean;
	}

	/**
	 * Adds enabled master tools with target id 2, with ids that continue after the current tools.
	 * A master tool is skipped when its name is already used in the current file. The override
	 * works by tool name, not unique id, so a current "gcc-4.8" hides every master version of gcc.
	 */
	private static void mergeToolsFromMasterTargetDescriptionXML(
			Map<String, List<ToolBean>> currentTargetToolNameToolBeanListMap,
			TargetDescriptionInfo masterTargetDescriptionInfo) {

		if (currentTargetToolNameToolBeanListMap == null) {
			return;
		}

		Tools tools = getTools(masterTargetDescriptionInfo);
		if (tools == null) {
			return;
		}

		// Only tools from the master target that are not overridden by the
		// current target description are merged. A copy of the current tool
		// names is kept for verifying if the tool from the master target is
		// overridden by the tool from the current target description.
		Set<String> currentTargetToolNameSet = new HashSet<String>(
				currentTargetToolNameToolBeanListMap.keySet());
		
		// Index 0 holds the number of current tools and index 1 the number of their options. Both
		// equal the highest ids used, because the current file is numbered from 1 without gaps.
		int[] idArray = getIDArray(currentTargetToolNameToolBeanListMap);
		int toolId = idArray[0];
		int toolOptionId = idArray[1];
		int targetInformationId = 2;
		Set<String> uniqueToolIdSet = new HashSet<String>();

		for (Tool tool : tools.getTool()) {
			
			if(tool == null) {
				continue;
			}
			
			if (tool.isIsDisabled()) {
				continue;
			}
	
			// Unlike the current file, master tools are not checked against the name-version
			// format of their unique id, and their version may be null.
			String toolNameLC = tool.getToolName();
			if(toolNameLC == null) {
				continue;
			} else {
				toolNameLC = toolNameLC.trim().toLowerCase();
				if (toolNameLC.length() < 1 ) {
					continue;
				}
			}

			String uniqueToolId = tool.getUniqueToolId();
			if (uniqueToolId == null) {
				continue;
			} else {
				uniqueToolId = uniqueToolId.trim();
			}
			
			// The duplicate check on unique ids runs before the override check. A repeated unique
			// id among enabled master tools therefore throws even when the current file overrides
			// that tool name.
			if (uniqueToolIdSet.add(uniqueToolId.toLowerCase())) {

				// The copied name set is used instead of the live map keys. Otherwise, after one
				// master version of a name was added, later master versions of the same name would
				// look overridden and be dropped.
				if (!currentTargetToolNameSet.contains(toolNameLC)) {

					toolId++;
					ToolBean toolBean = createToolBean(tool,
							toolId, targetInformationId, 
							toolOptionId, 
							masterTargetDescriptionInfo
									.getTargetDescriptionFilePathName());

					toolOptionId += toolBean.getToolOptions().size();

					// This branch is reached only when an earlier master tool in this loop already
					// created the list for the name.
					if (currentTargetToolNameToolBeanListMap
							.containsKey(toolNameLC)) {
						currentTargetToolNameToolBeanListMap.get(
								toolNameLC).add(toolBean);
					} else {
						List<ToolBean> listOfToolBeans = new ArrayList<ToolBean>();
						listOfToolBeans.add(toolBean);
						currentTargetToolNameToolBeanListMap.put(
								toolNameLC, listOfToolBeans);
					}

				}

			} else {
				throw new TD5Exception(
						"Error resolving tools section for ["
								+ masterTargetDescriptionInfo
										.getTargetDescriptionFilePathName()
								+ "]. Tool with the same unique ID ["
								+ uniqueToolId
								+ "] specified more than once in the target description file. Please update the project and build again.");
			}

		}

	}

	/**
	 * Counts the current tools and their options. A null option list stops counting that tool
	 * list, while a null tool list or map stops the whole count. Either is logged as a warning,
	 * and the partial totals are returned instead of failing.
	 */
	private static int[] getIDArray(
			Map<String, List<ToolBean>> currentTargetToolNameToolBeanListMap) {
		int toolID = 0;
		int toolOptionsID = 0;
		try {
			for (List<ToolBean> toolBeanList : currentTargetToolNameToolBeanListMap
					.values()) {
				toolID += toolBeanList.size();
				try {
					for (ToolBean toolBean : toolBeanList) {
						toolOptionsID += toolBean.getToolOptions().size();

					}
				} catch (NullPointerException e) {
					logger.log(Level.WARNING, ExceptionUtilities
							.getExceptionMessage(e, " Error occured while getting tool IDs from the current target tools bean list."),e);
				}
			}
		} catch (NullPointerException e) {
			logger.log(Level.WARNING, ExceptionUtilities
					.getExceptionMessage(e, " Error occured while resolving tools from the current target tools bean list."),e);
		}

		return new int[] { toolID, toolOptionsID };
	}

	/**
	 * Appends one bean for each entry of the platform default tools properties, with no options.
	 * The keys and values are cast to String. Ids continue from the list size: with 4 tools, the
	 * defaults get 5, 6 and so on. Target id 0 marks them as coming from neither file. They are
	 * appended whatever tools the list already holds.
	 */
	private static void getDefaultToolBean(List<ToolBean> listOfToolBeans) {
		if (listOfToolBeans == null) {
			return;
		}

		int toolId = listOfToolBeans.size();
		int targetInformationId = 0;

		Map<Object, Object> toolsMap = getDefaultToolsProperties();
		if (toolsMap == null) {
			return;
		}

		for (Object toolName : toolsMap.keySet()) {
			ToolBean tool = new ToolBean();
			toolId++;
			tool.setToolId(toolId);
			tool.setToolName((String) toolName);
			tool.setToolVersion((String) toolsMap.get(toolName));
			tool.setDisabled(false);
			tool.setUniqueToolId(tool.getToolName() + "-"
					+ tool.getToolVersion());
			tool.setTargetId(targetInformationId);

			listOfToolBeans.add(tool);
		}
	}

	/**
	 * Returns null when the platform, its environment or the properties object is missing, and the
	 * defaults are then left out.
	 */
	private static Map<Object, Object> getDefaultToolsProperties() {
		try {
			return Platform.getPlatform().getEnvironment()
					.getDefaultToolsProperties().getContent();
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Reads meta processes from both files whenever a master is given, regardless of inheritance
	 * flags. A null master gives an empty set. The merge uses Set.addAll, so a master entry that
	 * MetaProcessBean's equality treats as equal to a current entry is not added.
	 */
	private static Set<MetaProcessBean> getMetaProcessBeans(
			TargetDescriptionInfo currentTargetDescriptionInfo,
			TargetDescriptionInfo masterTargetDescriptionInfo) {

		// Get set of meta processes from the current target description
		Set<MetaProcessBean> currentTargetMetaProcessBeanSet = getMetaProcessSetFromTargetDescription(
				currentTargetDescriptionInfo,
				1);

		// Get set of meta processes from the master target description
		Set<MetaProcessBean> masterTargetMetaProcessBeanSet = getMetaProcessSetFromTargetDescription(
				masterTargetDescriptionInfo,
				2);

		// Merge all the meta processes
		currentTargetMetaProcessBeanSet.addAll(masterTargetMetaProcessBeanSet);

		return currentTargetMetaProcessBeanSet;
	}

	/**
	 * Names are trimmed and must start with "meta_" in any case, or Messages.msg_1807 is thrown.
	 * The name is checked before the order, so a badly named entry throws even with an empty
	 * order. An entry whose order is null or blank is skipped silently.
	 */
	private static Set<MetaProcessBean> getMetaProcessSetFromTargetDescription(
			TargetDescriptionInfo targetDescriptionInfo, int targetID)
			throws TD5Exception {
		Set<MetaProcessBean> metaProcessBeanSet = new HashSet<MetaProcessBean>();

		MetaProcesses metaProcesses = getMetaProcesses(targetDescriptionInfo);
		if (metaProcesses == null) {
			return metaProcessBeanSet;
		}

		for (MetaProcesses.MetaProcess metaProcess : metaProcesses
				.getMetaProcess()) {
			// Check for null values
			if (metaProcess == null) {
				continue;
			}

			String metaProcessName = metaProcess.getMetaProcessName();
			if (metaProcessName == null) {
				continue;
			}
			metaProcessName = metaProcessName.trim();

			if (metaProcessName.length() < 1) {
				continue;
			}

			if (!metaProcessName.toLowerCase().startsWith(
					"meta_")) {
				throw new TD5Exception(
						Messages.msg_1807, new Object[] { targetDescriptionInfo
								.getTargetDescriptionFilePathName(),
						metaProcessName });
			}

			String metaProcessOrder = metaProcess.getProcessOrder();
			if (metaProcessOrder == null) {
				continue;
			}

			metaProcessOrder = metaProcessOrder.trim();

			if (metaProcessOrder.length() > 0) {

				String targetDescriptionFilePathName = targetDescriptionInfo
						.getTargetDescriptionFilePathName();

				// The order is lower-cased only for validation, so the "meta_" check ignores case,
				// while the bean keeps the order as written.
				validateMetaProcessOrder(metaProcessOrder.toLowerCase(),
						targetDescriptionFilePathName, metaProcessName);

				MetaProcessBean metaProcessBean = new MetaProcessBean();
				metaProcessBean.setMetaProcessName(metaProcessName);
				metaProcessBean.setProcessOrder(metaProcessOrder);
				metaProcessBean.setTargetID(targetID);

				// A second entry that the set treats as equal within the same file throws
				// Messages.msg_1806.
				if (!metaProcessBeanSet.add(metaProcessBean)) {
					throw new TD5Exception(Messages.msg_1806,
							new Object[] { targetDescriptionFilePathName, metaProcessName });
				}
			}
		}

		return metaProcessBeanSet;
	}

	private static MetaProcesses getMetaProcesses(
			TargetDescriptionInfo targetDescriptionInfo) {
		try {
			return targetDescriptionInfo.getTargetDescription()
					.getBuildProcessDefinition().getMetaProcesses();
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Splits the order on commas, trims each entry and skips empty ones, as in "a,,b". Each entry
	 * is reduced to its bracket content if it has any. For example, "compile, sync[meta_x], link"
	 * yields "meta_x" for the middle entry, which throws Messages.msg_1808.
	 */
	private static void validateMetaProcessOrder(String metaProcessOrder,
			String targetDescriptionFilePathName, String metaProcessName) {
		for (String buildProcess : metaProcessOrder.split(",")) {
			buildProcess = buildProcess.trim();
			if (buildProcess.length() > 0) {
				buildProcess = getBuildProcessName(buildProcess);
				// A meta process must not reference another meta process
				if (buildProcess
						.startsWith("meta_")) {
					throw new TD5Exception(Messages.msg_1808,
							new Object[] { targetDescriptionFilePathName, metaProcessName,
							buildProcess });
				}
			}
		}
	}

	/**
	 * The pattern is greedy, so it takes everything between the first '[' and the last ']'. For
	 * example, "sync[ build ]" yields "build", while "[a] [b]" yields "a] [b". A string without
	 * brackets is returned unchanged.
	 */
	private static String getBuildProcessName(String buildProcess) {
		Pattern syncPattern = Pattern.compile("\\[(.*)\\]");
		Matcher syncPatternMatcher = syncPattern.matcher(buildProcess);
		if (syncPatternMatcher.find()) {
			return syncPatternMatcher.group(1).trim();
		}

		return buildProcess;
	}
}
