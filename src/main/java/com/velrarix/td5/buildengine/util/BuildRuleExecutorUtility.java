/*
 * Turns a build rule's comma-separated process order into process definitions taken from a target
 * description. Process and meta-process names are indexed in trimmed, lowercased maps. Each order
 * entry is lowercased: a bracketed entry such as [name] switches on the sync-output-from-DB flag,
 * a meta_ entry is replaced by its meta process's own order, and each name is then looked up, with
 * unknown names raising TD5Exception. The class also validates a raw process order and collects
 * enabled utility options by configuration name.
 */
package com.velrarix.td5.buildengine.util;

import com.velrarix.td5.dto.configuration.BuildUnit;
import com.velrarix.td5.dto.db.BuildRuleBean;
import com.velrarix.td5.dto.db.BuildTypeBean;
import com.velrarix.td5.dto.db.MetaProcessBean;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.UtilityConfigurationBean;
import com.velrarix.td5.dto.db.UtilityOptionBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.utility.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BuildRuleExecutorUtility {
	private static final Logger LOGGER = LoggerManager.getInstance().getTD5Logger();

	/**
	 * Get the list of Strings containing Build Process Names.
	 * @param buildRuleBean instance of BuildRuleBean
	 * @return a list of strings of Build Process Names
	 * @throws TD5Exception if the build rule contains empty or blank Process Order.
	 */
	public static List<String> validateBuildRuleProcessOrder(BuildRuleBean buildRuleBean) throws TD5Exception {
		// Entries keep their case here, unlike the lookup path below, which lowercases. For
		// example, " a, ,B " gives [a, B], and ",," passes the length check and yields an empty
		// list rather than an exception; only a null or whitespace-only order throws.
		List<String> buildProcessesList;
		String processOrder = buildRuleBean.getProcessOrder();
		if (null != processOrder) {
			processOrder = processOrder.trim();
			if (processOrder.length() > 0) {
				String buildProcess;
				String[] buildProcesses = processOrder.split(",");
				buildProcessesList = new ArrayList<>();

				/* Validating and adding build processes to list to be returned */
				for (String s : buildProcesses) {
					buildProcess = s.trim();
					if (buildProcess.length() > 0) {
						buildProcessesList.add(buildProcess);
					}
				}
				return buildProcessesList;
			}
		}

		/* Build rule contains Empty or Blank Process Order */
		throw new TD5Exception(Messages.msg_3012, new Object[] { buildRuleBean.getBuildRuleName() });
	}

	/**
	 * Get the map of process name as key and ProcessDefinitionBean as value.
	 * @param targetDescriptionInfoBean instance of TargetDescriptionInfoBean
	 * @return Map of Process Name and ProcessDefinitionBean
	 * @throws TD5Exception
	 */
	public static Map<String, ProcessDefinitionBean> getProcessNameProcessDefinitionBeanMap(
			TargetDescriptionInfoBean targetDescriptionInfoBean) throws TD5Exception {

		ProcessDefinitionBean processDefinitionBean;
		String buildProcessName;

		// Null beans, null names and blank names are skipped, and a null target yields an empty
		// map. When two names are equal after normalizing, the later bean replaces the earlier
		// one.
		Map<String, ProcessDefinitionBean> processNameProcessDefinitionBeanMap = new HashMap<>();
		List<ProcessDefinitionBean> processDefinitionBeans = getProcessDefinationBeans(targetDescriptionInfoBean);

		if (null == processDefinitionBeans) {
			return processNameProcessDefinitionBeanMap;
		}

		for (ProcessDefinitionBean currentProcessDefinitionBean : processDefinitionBeans) {
			processDefinitionBean = currentProcessDefinitionBean;

			if (processDefinitionBean == null) {
				continue;
			}

			buildProcessName = processDefinitionBean.getProcessName();

			if (buildProcessName == null) {
				continue;
			}

			buildProcessName = buildProcessName.trim().toLowerCase();

			if (buildProcessName.length() > 0) {
				processNameProcessDefinitionBeanMap.put(buildProcessName, processDefinitionBean);
			}
		}

		return processNameProcessDefinitionBeanMap;

	}

	private static List<ProcessDefinitionBean> getProcessDefinationBeans(
			TargetDescriptionInfoBean targetDescriptionInfoBean) {
		List<ProcessDefinitionBean> processDefinitionBeans = null;
		if (targetDescriptionInfoBean != null) {
			processDefinitionBeans = targetDescriptionInfoBean.getProcessDefinitionBeans();
		}
		return processDefinitionBeans;
	}

	/**
	 * Get the list of BuildProcess order.
	 * @param targetDescriptionInfoBean instance of TargetDescriptionInfoBean
	 * @param buildUnit instance of BuildUnit
	 * @return List of BuildProcess order.
	 */
	public static List<ProcessDefinitionBean> getBuildProcessDefinitionBeanList(
			TargetDescriptionInfoBean targetDescriptionInfoBean, BuildUnit buildUnit) {
		List<ProcessDefinitionBean> buildProcessDefinitionBeanList = null;

		// Only the first build type whose name matches ignoring case is searched, and null is
		// returned if no build type or no rule in it matches. The target must be non-null here,
		// unlike the map helpers, and lookup exceptions from the selected rule propagate.
		for (BuildTypeBean buildType : targetDescriptionInfoBean.getBuildTypeBeans()) {
			if (buildType.getBuildTypeName().equalsIgnoreCase(buildUnit.getBuildType())) {
				for (BuildRuleBean buildRuleBean : buildType.getBuildRuleBeans()) {
					if (buildRuleBean.getBuildRuleName().equalsIgnoreCase(buildUnit.getBuildRule())) {
						buildProcessDefinitionBeanList = getProcessDefinitionBeanListForSelectedBuildRule(buildRuleBean,
								targetDescriptionInfoBean);
						return buildProcessDefinitionBeanList;
					}
				}
				/* Only the first matching build type is searched */
				return buildProcessDefinitionBeanList;
			}
		}
		return buildProcessDefinitionBeanList;
	}

	/**
	 * Get the list of BuildProcess order for Selected BuildRule.
	 * @param buildRuleBean instance of BuildRuleBean
	 * @param targetDescriptionInfoBean instance of TargetDescriptionInfoBean
	 * @return List of BuildProcess order.
	 */
	public static List<ProcessDefinitionBean> getProcessDefinitionBeanListForSelectedBuildRule(
			BuildRuleBean buildRuleBean, TargetDescriptionInfoBean targetDescriptionInfoBean) {
		List<ProcessDefinitionBean> buildProcessDefinitionBeanList;
		Map<String, ProcessDefinitionBean> processNameProcessDefinitionBeanMap = getProcessNameProcessDefinitionBeanMap(
				targetDescriptionInfoBean);
		Map<String, MetaProcessBean> metaProcessNameMetaProcessBeanMap = getMetaProcessNameMetaProcessBeanMap(
				targetDescriptionInfoBean);
		String processOrder = buildRuleBean.getProcessOrder();
		if (null != processOrder) {
			processOrder = processOrder.trim();
			if (processOrder.length() > 0) {
				// The top-level split comes first, so an entry never contains a comma, and meta
				// and bracket handling happens per entry. For example, with meta_x ordered as
				// "c,[d]", the order "A, [meta_x], b" yields beans for a, c, d and b, with c and d
				// flagged for sync.
				String[] buildProcesses = processOrder.split(",");
				buildProcessDefinitionBeanList = new ArrayList<>();

                for (String buildProcessEntry : buildProcesses) {
                    buildProcessEntry = buildProcessEntry.trim().toLowerCase();
                    if (buildProcessEntry.length() > 0) {
                        buildProcessDefinitionBeanList.addAll(resolveBuildProcessEntry(buildProcessEntry, processNameProcessDefinitionBeanMap, metaProcessNameMetaProcessBeanMap));
                    }
                }
                return buildProcessDefinitionBeanList;
			}
		}
		/* Build rule contains Empty or Blank Process Order */
		throw new TD5Exception(Messages.msg_3012, new Object[] { buildRuleBean.getBuildRuleName() });
	}

	private static List<ProcessDefinitionBean> resolveBuildProcessEntry(String buildProcessEntry, Map<String, ProcessDefinitionBean> processNameProcessDefinitionBeanMap, Map<String,MetaProcessBean> metaProcessNameMetaProcessBeanMap) {
	    boolean isSyncOutputListFromDBMode = false;
	    String buildProcess = buildProcessEntry;
	    // The greedy pattern captures from the first "[" to the last "]" anywhere in the entry,
	    // and text outside the brackets is dropped, so "x[y]" resolves to y in sync mode.
	    Pattern syncPattern = Pattern.compile("\\[(.*)\\]");
        Matcher syncPatternMatcher = syncPattern.matcher(buildProcessEntry);
        if (syncPatternMatcher.find()) {
            isSyncOutputListFromDBMode = true;
            buildProcess = syncPatternMatcher.group(1).trim();
        }

        // The meta check runs on the unbracketed, lowercased name, which matches the lowercased
        // meta map keys; an unknown meta_ name throws msg_3014.
        if(buildProcess.startsWith("meta_")) {
            if(!metaProcessNameMetaProcessBeanMap.containsKey(buildProcess))
                throw new TD5Exception(Messages.msg_3014, new Object[] { buildProcess });

            // The meta process's order replaces the name and is split again below. There its
            // entries are looked up only as plain processes, so a meta_ name nested inside it is
            // not expanded and must exist in the process map.
            buildProcess = metaProcessNameMetaProcessBeanMap.get(buildProcess).getProcessOrder();
        }

        return getProcessDefinitionBeanList(buildProcess, processNameProcessDefinitionBeanMap, isSyncOutputListFromDBMode);
    }

	private static  List<ProcessDefinitionBean> getProcessDefinitionBeanList(String processOrder, Map<String, ProcessDefinitionBean> processNameProcessDefinitionBeanMap, boolean isSyncOutputListFromDBMode) {
	    List<ProcessDefinitionBean> buildProcessDefinitionBeanList = new ArrayList<>();
        for (String buildProcess : processOrder.split(",")) {
            // The flag is reset from the caller's value for each entry, so a bracket on one entry
            // does not carry over to the next, while a bracketed meta entry flags all of its
            // processes.
            boolean isSyncOutputListFromDBModeTmp = isSyncOutputListFromDBMode;
            buildProcess = buildProcess.trim().toLowerCase();
            if(buildProcess.length() > 0) {
                Pattern syncPattern = Pattern.compile("\\[(.*)\\]");
                Matcher syncPatternMatcher = syncPattern.matcher(buildProcess);
                if (syncPatternMatcher.find()) {
                    isSyncOutputListFromDBModeTmp = true;
                    buildProcess = syncPatternMatcher.group(1).trim();
                }
                // An unknown name throws msg_3013, aborting the whole resolution rather than
                // skipping the entry.
                if (!processNameProcessDefinitionBeanMap.containsKey(buildProcess)) {
                    throw new TD5Exception(Messages.msg_3013, new Object[] { buildProcess });
                }
                final ProcessDefinitionBean processDefinitionBean = processNameProcessDefinitionBeanMap.get(buildProcess);
                // This sets the flag on the bean object held in the map and never clears it, so
                // the flag stays on that object. A process listed twice appears twice as the same
                // object.
                if (isSyncOutputListFromDBModeTmp)
                    processDefinitionBean.setSyncOutputListFromDBMode(true);
                buildProcessDefinitionBeanList.add(processDefinitionBean);
            }
        }
        return buildProcessDefinitionBeanList;
    }

	/**
	 * Get the map of Meta process name as key and MetaProcessBean as value.
	 * @param targetDescriptionInfoBean instance of TargetDescriptionInfoBean
	 * @return Map of Meta Process Name and MetaProcessBean
	 * @throws TD5Exception
	 */
	public static Map<String, MetaProcessBean> getMetaProcessNameMetaProcessBeanMap(TargetDescriptionInfoBean targetDescriptionInfoBean) throws TD5Exception {

		String metaProcessName;

		Map<String, MetaProcessBean> metaProcessNameMetaProcessBeanMap = new HashMap<>();
		Set<MetaProcessBean> metaProcessBeans = getMetaProcessBeans(targetDescriptionInfoBean);

		if (null == metaProcessBeans) {
			return metaProcessNameMetaProcessBeanMap;
		}

		for (MetaProcessBean metaProcessBean : metaProcessBeans) {
			if (metaProcessBean == null) {
				continue;
			}

			metaProcessName = metaProcessBean.getMetaProcessName();

			if (metaProcessName == null) {
				continue;
			}

			// Unlike the process map, blank names are not skipped. When two names are equal after
			// normalizing, the one later in the set's iteration wins.
			metaProcessName = metaProcessName.trim().toLowerCase();
			metaProcessNameMetaProcessBeanMap.put(metaProcessName, metaProcessBean);

		}

		return metaProcessNameMetaProcessBeanMap;

	}

	private static Set<MetaProcessBean> getMetaProcessBeans(TargetDescriptionInfoBean targetDescriptionInfoBean) {
		Set<MetaProcessBean> metaProcessBeans = null;
		if(targetDescriptionInfoBean != null) {
			metaProcessBeans = targetDescriptionInfoBean.getMetaProcessBeans();
		}
		return metaProcessBeans;
	}

	/**
	 * Get the map of utility configuration Options for specified utility configuration name.
	 * @param utilityConfigurationName
	 * @param targetDescriptionInfoBean
	 * @return Map of Utility Option Names and values.
	 */
	public static Map<String, String> getUtilityOptionNameValueMap(String utilityConfigurationName,
			TargetDescriptionInfoBean targetDescriptionInfoBean) {
		Map<String, String> utilityOptionNameValueMap = new HashMap<>();
		String utilityOptionName;
		String utilityOptionValue;

		// Every enabled configuration whose name matches ignoring case contributes, so several
		// matches merge into one map and a later option of the same name overwrites an earlier
		// one. The target must be non-null.
		for (UtilityConfigurationBean utilityConfigurationBean : targetDescriptionInfoBean
				.getUtilityConfigurationBeans()) {
			try {
				// A null configuration name throws here and is caught by the outer handler, which
				// skips that configuration and goes on with the next.
				if (!utilityConfigurationBean.isDisabled() && utilityConfigurationBean.getUtilityConfigurationName()
						.equalsIgnoreCase(utilityConfigurationName)) {
					for (UtilityOptionBean utilityOptionBean : utilityConfigurationBean.getUtilityOptionBeans()) {
						try {
							// A null option name or value throws NullPointerException, which is
							// caught below so only that option is skipped; blank names or values
							// are skipped silently. Option names keep their case.
							utilityOptionName = utilityOptionBean.getUtilityOptionName().trim();
							utilityOptionValue = utilityOptionBean.getUtilityOptionValue().trim();
							if (utilityOptionName.length() > 0 && utilityOptionValue.length() > 0) {
								utilityOptionNameValueMap.put(utilityOptionName.trim(), utilityOptionValue.trim());
							}
						} catch (NullPointerException e) {
							/* At least one Utility option bean found with empty name or value */
							LOGGER.log(Level.WARNING,
									ExceptionUtilities.getExceptionMessage(e,
											"Error occurred due to empty utility options bean "),
									e);
						}
					}
				}
			} catch (NullPointerException e) {
				/* Utility configuration Name is empty */
				LOGGER.log(Level.WARNING,
									ExceptionUtilities.getExceptionMessage(e,
					"Error occurred due to empty utility configuration name "),
					e);
			}
		}

		return utilityOptionNameValueMap;
	}
}
