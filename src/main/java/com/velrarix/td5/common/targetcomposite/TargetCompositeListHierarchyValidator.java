/*
 * Checks a target's TDCL hierarchy map and returns it rekeyed by bare file name. The constructor
 * groups the map's relative path keys by lowercased file name.
 * getValidCompositeListHierarchyInfoMap then runs four steps in order: a same-name check across
 * folders, the rekeying, a cross-check against the target description's enabled composite lists,
 * and a dump of the hierarchy to a log file. Each check gathers all the errors it finds, logs them
 * at SEVERE level and throws one TD5Exception, so the caller gets either the rekeyed map or an
 * exception.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.targetcomposite.dto.CompositeListInfoDTO;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.CompositeListBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.error.ErrorInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TargetCompositeListHierarchyValidator {

    private final TargetDescriptionInfoBean targetDescriptionInfoBean;
    /**
     * Input map keyed by relative TDCL path; its value lists are handed on unchanged, not copied.
     */
    private final Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap;
    /**
     * Filled by the constructor: lowercased file name mapped to every relative path key with that
     * name; a list longer than one marks a name clash.
     */
    private final Map<String, List<String>> activeCompositeListFileNameFilePathMap = new HashMap<>();
    /**
     * Key set view of the input map, so it reflects any later change to that map.
     */
    private final Set<String> activeCompositeListPathNameSet;
    private final Logger logger;
    /**
     * Folder that receives tdclhierarchy.log.
     */
    private final Path tdclFilesBaseOutputFolder;

    public TargetCompositeListHierarchyValidator(TargetDescriptionInfoBean targetDescriptionInfoBean, BuildProperties selectedBuildProperties, Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap) {
        this.targetDescriptionInfoBean = targetDescriptionInfoBean;
        this.compositeListHierarchyInfoMap = compositeListHierarchyInfoMap;
        this.activeCompositeListPathNameSet = compositeListHierarchyInfoMap.keySet();
        this.logger = selectedBuildProperties.getLogger();
        this.tdclFilesBaseOutputFolder = Paths.get(TargetCompositeUtilities.getTDCLFilesOutputFolderPathName(selectedBuildProperties));
        // Must run here, because checkForTDCLFilesWithSameName reads only the grouped map this
        // builds.
        resolveActiveCompositeListPathNameSet();
    }

    /**
     * Example: keys "a/x.tdcl" and "b/X.TDCL" both lower to "x.tdcl" and end up in one list of two
     * paths.
     */
    private void resolveActiveCompositeListPathNameSet() {
        for (String tdclRelativeFilePathName : activeCompositeListPathNameSet) {
            String tdclFileName = Paths.get(tdclRelativeFilePathName).getFileName().toString().toLowerCase();
            if (activeCompositeListFileNameFilePathMap.containsKey(tdclFileName)) {
                activeCompositeListFileNameFilePathMap.get(tdclFileName).add(tdclRelativeFilePathName);
            } else {
                List<String> tdclFileNamePathList = new ArrayList<>();
                tdclFileNamePathList.add(tdclRelativeFilePathName);
                activeCompositeListFileNameFilePathMap.put(tdclFileName, tdclFileNamePathList);
            }
        }
    }

    /**
     * The same-name check must come before rekeying, because keys that differ only in folder would
     * collapse to one file-name key there, and the later put would silently overwrite the earlier
     * hierarchy.
     */
    public Map<String, List<CompositeListInfoDTO>> getValidCompositeListHierarchyInfoMap() {
        checkForTDCLFilesWithSameName();
        Map<String, List<CompositeListInfoDTO>> refactoredCompositeListHierarchyInfoMap
                = refactorCompositeListHierarchyInfoMapToTDCLName();

        List<ErrorInfo> contentErrorList = validateContentDescriptionTDCLHierarchyMap(refactoredCompositeListHierarchyInfoMap);
        // Content errors are reported together, and the log file is written only when there are
        // none.
        if (contentErrorList.size() > 0) {
            throwTargetResolutionError(contentErrorList);
        }
        logTDCLHierarchyToFile(refactoredCompositeListHierarchyInfoMap);

        return refactoredCompositeListHierarchyInfoMap;
    }

    /**
     * Adds one error per clashing name, listing all of that name's paths, and throws only after
     * the loop so every clash is reported in one run.
     */
    private void checkForTDCLFilesWithSameName() {
        List<ErrorInfo> cbdResolveErrorList = new ArrayList<>();
        for (Map.Entry<String, List<String>> compositeListFileNameFilePathMapEntry : activeCompositeListFileNameFilePathMap.entrySet()) {
            List<String> compositeListFilePathNameList = compositeListFileNameFilePathMapEntry.getValue();
            if (compositeListFilePathNameList.size() > 1) {

                List<String> resolvedPathList = resolvePathsToRealRelativePath(compositeListFilePathNameList);

                cbdResolveErrorList.add(new ErrorInfo(Messages.msg_2468, new Object[]{resolvedPathList, compositeListFileNameFilePathMapEntry.getKey()}));
            }
        }
        if (cbdResolveErrorList.size() > 0) {
            throwTargetResolutionError(cbdResolveErrorList);
        }
    }

    /**
     * Example: "out/a/x.tdcl" has parent "out/a"; resolving the CBD name C derived from "x.tdcl"
     * gives "out/a/C", and subpath(1, 3) drops the first element, leaving "a/C".
     */
    private List<String> resolvePathsToRealRelativePath(List<String> compositeListFilePathNameList) {
        List<String> resolvedPathList = new ArrayList<>();
        for (String compositeListFilePathName : compositeListFilePathNameList) {
            Path compositeListFileNamePath = Paths.get(compositeListFilePathName);
            Path realPath = compositeListFileNamePath.getParent().resolve(
                    TargetCompositeUtilities.getCBDNameFromTDCLNameForCBDTDCL(
                            compositeListFileNamePath.getFileName().toString())
            );

            int pathCount = realPath.getNameCount();

            resolvedPathList.add(realPath.subpath(1, pathCount).toString());
        }
        return resolvedPathList;
    }

    /**
     * Walks the target description's composite lists in their own order, skipping disabled ones,
     * and records the first list that claims each composite so later claims can be reported
     * against it.
     */
    private List<ErrorInfo> validateContentDescriptionTDCLHierarchyMap(
            Map<String, List<CompositeListInfoDTO>> refactoredCompositeListHierarchyInfoMap) throws TD5Exception {
        List<ErrorInfo> cbdResolveErrorList = new ArrayList<>();
        Map<String, String> compositeNameContentTDCLNameMap = new LinkedHashMap<>();

        for (CompositeListBean compositeListBean : targetDescriptionInfoBean.getCompositeListBeans()) {
            if (compositeListBean.isDisabled()) {
                continue;
            }

            // Trimmed and cut to its last path element, then matched case-sensitively against the
            // rekeyed keys.
            String targetContentCompositeListName = Paths.get(compositeListBean.getCompositeListName().trim()).getFileName().toString();

            if (refactoredCompositeListHierarchyInfoMap.containsKey(targetContentCompositeListName)) {
                List<CompositeListInfoDTO> targetContentCompositeListInfoDTOList = refactoredCompositeListHierarchyInfoMap.get(targetContentCompositeListName);

                for (CompositeListInfoDTO compositeListInfoDTO : targetContentCompositeListInfoDTOList) {
                    if (compositeListInfoDTO == null) {
                        continue;
                    }

                    // Uppercased so that the same composite spelled in a different case counts as
                    // one.
                    String cbdBaseFileName = compositeListInfoDTO.getCBDBaseFileName().toUpperCase();
                    if (compositeNameContentTDCLNameMap.containsKey(cbdBaseFileName)) {
                        // The same list name (ignoring case) means the composite repeats within
                        // one TDCL or that TDCL is listed twice; any other name means two lists
                        // claim it. The first owner recorded is kept.
                        if (targetContentCompositeListName.equalsIgnoreCase(compositeNameContentTDCLNameMap.get(cbdBaseFileName))) {
                            cbdResolveErrorList.add(new ErrorInfo(Messages.msg_2428, new Object[]{cbdBaseFileName, targetContentCompositeListName}));
                        } else {
                            cbdResolveErrorList.add(new ErrorInfo(Messages.msg_2429, new Object[]{cbdBaseFileName, compositeNameContentTDCLNameMap.get(cbdBaseFileName), targetContentCompositeListName}));
                        }
                    } else {
                        compositeNameContentTDCLNameMap.put(cbdBaseFileName, targetContentCompositeListName);
                    }
                }
            } else {
                // An enabled composite list that has no entry in the hierarchy map.
                cbdResolveErrorList.add(new ErrorInfo(Messages.msg_2430, new Object[]{targetContentCompositeListName}));
            }
        }
        return cbdResolveErrorList;
    }


    /**
     * Always throws; each error is logged with its params so the message placeholders get filled.
     */
    private void throwTargetResolutionError(List<ErrorInfo> cbdResolveErrorList) throws TD5Exception {
        // Logging the errors
        for (ErrorInfo cbdResolveError : cbdResolveErrorList) {
            logger.log(Level.SEVERE, cbdResolveError.getMessage(), cbdResolveError.getParams());

        }
        throw new TD5Exception(Messages.msg_2446);
    }

    /**
     * LinkedHashMap keeps the source map's iteration order; the same value lists are reused under
     * the shortened keys.
     */
    private Map<String, List<CompositeListInfoDTO>> refactorCompositeListHierarchyInfoMapToTDCLName() {
        Map<String, List<CompositeListInfoDTO>> refactoredCompositeListHierarchyInfoMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMapEntry : compositeListHierarchyInfoMap.entrySet()) {
            refactoredCompositeListHierarchyInfoMap.put(Paths.get(compositeListHierarchyInfoMapEntry.getKey()).getFileName().toString(), compositeListHierarchyInfoMapEntry.getValue());
        }
        return refactoredCompositeListHierarchyInfoMap;
    }

    private void logTDCLHierarchyToFile(Map<String, List<CompositeListInfoDTO>> refactoredCompositeListHierarchyInfoMap) throws TD5Exception {
        logger.log(Level.INFO, Messages.msg_2407);
        if (refactoredCompositeListHierarchyInfoMap != null) {
            // PrintWriter on a File creates the file or truncates an existing one.
            String tdclHierarchyLogFilePathName = tdclFilesBaseOutputFolder.resolve("tdclhierarchy.log").toString();

            File outFile = new File(tdclHierarchyLogFilePathName);

            // Use PrintWriter
            try (PrintWriter tdclHierarchyLogWriter = new PrintWriter(outFile)) {
                for (Map.Entry<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMapEntrySet : refactoredCompositeListHierarchyInfoMap.entrySet()) {
                    tdclHierarchyLogWriter.println("*****************************************************************************");
                    String tdclFileNameKey = compositeListHierarchyInfoMapEntrySet.getKey();
                    tdclHierarchyLogWriter.println("TDCL File = [" + tdclFileNameKey + "].");

                    List<CompositeListInfoDTO> compositeListInfoDTOList = compositeListHierarchyInfoMapEntrySet.getValue();
                    // For a null list the header is still printed, but the closing star line is
                    // skipped.
                    if (compositeListInfoDTOList == null) {
                        continue;
                    }

                    for (CompositeListInfoDTO value : compositeListInfoDTOList) {
                        if (value == null) {
                            continue;
                        }
                        tdclHierarchyLogWriter.println("Composite Name = [" + value.getCBDBaseFileName() + "]");
                        tdclHierarchyLogWriter.println("Variant Name = [" + value.getEnabledVariantList().toString() + "]");
                    }
                    tdclHierarchyLogWriter.println("*****************************************************************************");
                }

            } catch (IOException e) {
                // A file that cannot be opened surfaces as FileNotFoundException, an IOException,
                // and is rethrown with the log file path.
                throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e
                        , " Error occured while creating PrintWriter for " + tdclHierarchyLogFilePathName + "."), e);
            }
        }
        logger.log(Level.INFO, Messages.msg_2408);
    }

}
