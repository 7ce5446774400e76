package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.build.AbstractExecutor;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.db.ToolOptionBean;
import com.velrarix.td5.environment.ProjectEnvironmentVariableManager;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * The Class OptionFileDecomposerExecutor.
 */
public class OptionFileDecomposerExecutor extends AbstractExecutor {

    /** The db path. */
    private final String dbPath;

    /**
     * Instantiates a new option file decomposer executor.
     *
     * @param buildProperties the build properties
     */
    public OptionFileDecomposerExecutor(BuildProperties buildProperties) {
        super(buildProperties, "OPTION_FILE_DECOMPOSER");
        dbPath = buildProperties.getTargetDBName();
    }

    /**
     * Decompose and store individual option in the database table: DECOMPOSED_OPTION.
     *
     * @throws TD5Exception the TD5 exception
     */
    // The option names and corresponding values are stored in the database table: DECOMPOSED_OPTION. Only tool options ending with _OPT are decomposed.
    @Override
    public void execute() throws TD5Exception {
        getLogger().log(Level.INFO, Messages.msg_2501);

        // Set once any *_OPT option has been decomposed. It stays false when no CCOMP tool has
        // one, which leads to the warning at the end.
        boolean optionFileDecomposed = false;
        Map<String, String> envKeyValueMap = null; // Tool environment variable map.
        Map<String, String> projectPlusToolsEnvVariableMap = null; // Project environment variables combined with the tool environment variables.
        List<ToolOptionBean> toolConfigBeanList = null;

        Map<String, String> projectEnvVarMap = null;

        try {
            // Get the project environment variable and store to iterate through
            projectEnvVarMap = ProjectEnvironmentVariableManager.getProjectEnvironmentVariableManager().getSystemPlusProjectEnvironmentVariable(getBuildProperties(),
                null);

            // Delete old decomposed options
            DataAccessManager.getInstance().deleteDecomposedOptions(dbPath);

            // Fetch tool id and names from DB
            List<ToolBean> toolBeanList = DataAccessManager.getInstance().getToolAttributeBeanListFromProcessName(dbPath, "CCOMP");

            // Keyed by tool id, so a repeated id replaces the options stored for the earlier tool.
            Map<Integer, Map<String, String>> toolIDOptionNameValueMap = new HashMap<Integer, Map<String, String>>();
            for (ToolBean toolBean : toolBeanList) {
                // Only NullPointerException is caught per tool: that tool's options are skipped
                // and the loop goes on. Any TD5Exception ends the whole run.
                try {
                    // Get tool information from the toolBean
                    int toolID = toolBean.getToolId();

                    // Get environment variables against the tool id
                    envKeyValueMap = DataAccessManager.getInstance().getEnvVariablesForTool(dbPath, toolID);

                    // Get the unique project environment variable map for a single tool
                    projectPlusToolsEnvVariableMap = getProjectPlusToolEnvironmentVariableMap(projectEnvVarMap, envKeyValueMap);

                    // Get tool configuration information from the toolBean
                    toolConfigBeanList = toolBean.getToolOptions();

                    // All option files of one tool share this map, so a name decomposed from a
                    // later file replaces the earlier value.
                    Map<String, String> optionNameValueMap = new HashMap<String, String>(); // Hold option name and values those ends with _OPT
                    for (ToolOptionBean toolConfigBean : toolConfigBeanList) {
                        // Get the tool option name
                        String optionName = toolConfigBean.getToolOptionName();

                        // Proceed only with the *_OPT
                        if (optionName.toUpperCase().endsWith("_OPT")) {

                            getLogger().log(Level.INFO, Messages.msg_2502, new Object[] { optionName });

                            // Get the tool option value - file name
                            String optionValue = toolConfigBean.getToolOptionValue();
                            // Stays empty unless the option is LNK_OPT, and is passed to the
                            // decomposer as it is. Example: "link.opt | APP" splits into "link.opt
                            // " and " APP"; the trimmed first part is the file and the second is
                            // the linker pattern. A value without "|" gives one element.
                            String activeLinkOption = "";

                            // getting only the option file name as | character used as the seperator for deciding the linker option in the active DEBUG version in a
                            // mixed debug/release option value of the LNK_OPT identifier
                            String[] splittedOptionValueArray = optionValue.split("\\|");

                            // Get the file path name
                            optionValue = splittedOptionValueArray[0].trim();
                            String filePathName = getOptionFilePathName(optionValue);

                            // Checked before decomposing, so a missing file fails with its
                            // resolved path in the message.
                            if (!new File(filePathName).exists()) {
                                throw new TD5Exception("Resolved option file value [" + filePathName + "] for the option [" + optionName
                                    + "] does not exist physically. Please update the project");
                            }

                            try {
                                Map<String, String> decomposedOptionsForCurrentSection = new HashMap<String, String>();
                                // This is an exact, case-sensitive match, while the *_OPT filter
                                // ignores case. Other spellings take the general branch with no
                                // pattern.
                                if (optionName.equals("LNK_OPT")) {
                                    // The second argument is mandatory for Mixed DEBUG/RELEASE linker option e.g. linker pattern
                                    if (splittedOptionValueArray.length < 2) {
                                        // Without a pattern, one linker option cannot be chosen
                                        // from a file that mixes debug and release options.
                                        throw new TD5Exception(
                                            "Please specify a linker option pattern for LNK_OPT. Hint [Use option_file_name.opt | option_pattern]");
                                    }

                                    activeLinkOption = splittedOptionValueArray[1].trim();
                                    decomposedOptionsForCurrentSection =
                                        new Decomposer().decomposeOptions(getProjectName(), optionName, filePathName, activeLinkOption, projectPlusToolsEnvVariableMap);
                                    // At most two results are accepted: the debug variant and one
                                    // other.
                                    if (decomposedOptionsForCurrentSection.size() > 2) { // debug and one another option
                                        throw new TD5Exception("Many different linker options matching [" + activeLinkOption
                                            + "] found. Please update the option file or restrict the pattern in the target to one linker option.");
                                    } else {
                                        if (Utility.isDebugBuild(getBuildProperties().getBuildType())) {
                                            // A debug build needs both entries, so a single result
                                            // is rejected whether or not it is the debug one.
                                            if (decomposedOptionsForCurrentSection.size() == 2) {
                                                String resolvedLinkerValue = getResolvedLinkerValue(true, decomposedOptionsForCurrentSection);
                                                optionNameValueMap.put("LINK", resolvedLinkerValue);

                                                // Sets LINK again to the value of a key containing
                                                // "_DEBUG". If there are two such keys, the later
                                                // one in HashMap iteration order wins. If there are
                                                // none, the value from getResolvedLinkerValue stays.
                                                for (Iterator<Map.Entry<String, String>> optionIterator = decomposedOptionsForCurrentSection.entrySet().iterator(); optionIterator
                                                    .hasNext();) {
                                                    Map.Entry<String, String> entry = optionIterator.next();
                                                    String linkerOptionName = entry.getKey();
                                                    if (linkerOptionName.contains("_DEBUG")) {
                                                        String linkerOptionValue = entry.getValue();
                                                        optionNameValueMap.put("LINK", linkerOptionValue);
                                                    }
                                                }
                                            } else {
                                                throw new TD5Exception("No linker debug option found for pattern [" + activeLinkOption
                                                    + "] ! Please update your option file ! Hint [Option matching [" + activeLinkOption + "]_DEBUG");
                                            }
                                        } else {
                                            // A release build accepts one or two results and takes
                                            // the first entry without "_DEBUG". If there is none,
                                            // LINK is stored as null.
                                            String resolvedLinkerValue = getResolvedLinkerValue(false, decomposedOptionsForCurrentSection);
                                            optionNameValueMap.put("LINK", resolvedLinkerValue);
                                        }
                                    }
                                } else { // Other tool options
                                    decomposedOptionsForCurrentSection =
                                        new Decomposer().decomposeOptions(getProjectName(), optionName, filePathName, activeLinkOption, projectPlusToolsEnvVariableMap);
                                    // Keys from this file overwrite equal keys that came from
                                    // earlier option files of the same tool.
                                    optionNameValueMap.putAll(decomposedOptionsForCurrentSection);
                                }
                            } catch (DecomposerException e) {
                                // Decomposer failures are rethrown as TD5Exception, and the outer
                                // handler wraps them a second time.
                                throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while adding decomposed options to the map."), e);
                            }

                            // Flag up the option file decomposed for validation at a later stage
                            optionFileDecomposed = true;

                            getLogger().log(Level.INFO, Messages.msg_2503, new Object[] { optionName });
                        }

                    }

                    // Add the option name and value with its toolID
                    toolIDOptionNameValueMap.put(toolID, optionNameValueMap);

                } catch (NullPointerException e) {
                    getLogger().log(Level.WARNING,
                        ExceptionUtilities.getExceptionMessage(e, " Error occured while Initializing executors for target specific processes."), e);
                }
            }

            // Insert all the options in to the DB table: Decomposed_Option
            DataAccessManager.getInstance().insertDecomposedOptionTable(dbPath, toolIDOptionNameValueMap);
        } catch (TD5Exception e) {
            // Every TD5Exception thrown in this block ends up here, including missing option files
            // and linker errors, and is rethrown with this added message.
            throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while getting project environmental variable map."), e);
        } catch (NullPointerException e) {
            // Logged, not rethrown, so execution goes on to the summary messages. If this happens
            // after the delete, no new options are inserted.
            getLogger().log(Level.WARNING,
                ExceptionUtilities.getExceptionMessage(e, " Error occured while Initializing executors for target specific processes."), e);
        }

        if (!optionFileDecomposed) {
            getLogger().log(Level.WARNING, Messages.msg_2504);
        }

        getLogger().log(Level.INFO, Messages.msg_2505);
    }

    /**
     * Gets the resolved linker value. Precondition: decomposedOptionsForCurrentSection holds at most 2 entries
     * 
     * @param isDebugBuild whether the debug linker option is wanted
     * @param decomposedOptionsForCurrentSection the decomposed linker options
     * @return The resolved linker value
     */

    private String getResolvedLinkerValue(boolean isDebugBuild, Map<String, String> decomposedOptionsForCurrentSection) {
        String debugIdentifier = "_DEBUG";
        // Returns the first entry, in HashMap iteration order, whose key contains "_DEBUG" for a
        // debug build or lacks it otherwise. Example: {APP_DEBUG=d, APP=r} gives d for debug and r
        // for release.
        for (Iterator<Map.Entry<String, String>> optionIterator = decomposedOptionsForCurrentSection.entrySet().iterator(); optionIterator.hasNext();) {
            Map.Entry<String, String> entry = optionIterator.next();
            String linkerOptionName = entry.getKey();
            String linkerOptionValue = entry.getValue();

            if (linkerOptionName.contains(debugIdentifier)) {
                if (isDebugBuild) {
                    return linkerOptionValue;
                } else
                    continue;
            } else {// non debug option
                if (!isDebugBuild) {
                    return linkerOptionValue;
                }
            }
        }

        // Reached for an empty map, or when no key fits the requested build type.
        return null;
    }

    /**
     * Gets the project plus tool environment variable map.
     *
     * @param projectEnvVarMap the project env var map
     * @param envKeyValueMap the env key value map
     * @return Map of the project environment variables, with values overridden by the tool environment variables matching the uppercased key, plus the
     *         remaining tool environment variables
     */
    private Map<String, String> getProjectPlusToolEnvironmentVariableMap(Map<String, String> projectEnvVarMap, Map<String, String> envKeyValueMap) {
        Map<String, String> projectPlusEnvironmentVariableMap = new HashMap<>();

        // Copied so that matched tool variables can be removed without changing the caller's map.
        // A null tool map throws NullPointerException here.
        Map<String, String> tmpEnvKeyValueMap = new HashMap<String, String>(envKeyValueMap);

        // Without project variables, the result is only the tool variables.
        if (null != projectEnvVarMap) {
            for (Map.Entry<String, String> entry : projectEnvVarMap.entrySet()) {
                String entryKey = entry.getKey();
                String value = entry.getValue();

                if (null == entryKey) { // to avoid null pointer exception
                    continue;
                }

                // Tool keys are matched in upper case, while the result keeps the project key's
                // own casing. Example: project {Path=a} and tool {PATH=b, CC=c} give {Path=b,
                // CC=c}.
                String key = entryKey.toUpperCase();

                if (envKeyValueMap.containsKey(key)) {
                    projectPlusEnvironmentVariableMap.put(entryKey, envKeyValueMap.get(key));
                    // Removed so that the matched variable is not added a second time under its
                    // upper-case name.
                    tmpEnvKeyValueMap.remove(key);
                } else {
                    projectPlusEnvironmentVariableMap.put(entryKey, value);
                }
            }
        }

        // add the remaining environment variables
        projectPlusEnvironmentVariableMap.putAll(tmpEnvKeyValueMap);

        return projectPlusEnvironmentVariableMap;
    }

    /**
     * Gets the option file path name.
     * <P>
     * If only a file name is given, its path is looked up in the database; otherwise the given path is resolved against the project path.
     *
     * @param optionValue the option value
     * @return option file path name
     */
    private String getOptionFilePathName(String optionValue) {
        String filePathName;

        // A null parent means a bare file name such as "cc.opt", whose folder comes from the
        // database. "opts/cc.opt" instead becomes <project>/opts/cc.opt.
        Path optionValuePath = Paths.get(optionValue).getParent();

        if (optionValuePath == null) {
            // This is only for Option file name exists ONLY
            filePathName = Paths.get(DataAccessManager.getInstance().getFilePathForFile(dbPath, optionValue, getProjectPath()), optionValue).toString();
        } else {// Full path name provided
            filePathName = Paths.get(getProjectPath(), optionValue).toString();
        }
        return filePathName;
    }
}
