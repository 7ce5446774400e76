package com.velrarix.td5.buildexecutor.libcreator;

import com.velrarix.td5.buildengine.util.BuildEngineUtility;
import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.common.targetcomposite.GenFilesInfo;
import com.velrarix.td5.common.targetcomposite.TransferObjForBuildRuleExecution;
import com.velrarix.td5.dto.cbd.ProcessDefinition;
import com.velrarix.td5.dto.composite.CBDGenFilesFDInfo;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.composite.ResolvedCBDInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.sconsconfigurator.ArchiverInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;

/**
 * Library; file name, file path and constituent files and its type.
 */
public class LibraryFileCreator {

    /**
     * Project path absolute path
     */
    private final String projectPath;
    /**
     * DB path absolute path
     */
    private final String dbPath;
    /**
     * Library candidates with its composite file info
     */
    private final Map<String, CompositeFileInfo> libraryFileCompositeFileInfoMap;
    /**
     * Selected build properties
     */
    private final BuildProperties selectedBuildProperties;
    /**
     * Active build target description info
     */
    private final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo;
    /**
     * Set of library names to be excluded from linking.
     */
    private final Set<String> excludeLibraryFromLinkSet;
    /**
     * Session Logger.
     */
    private final Logger logger;

    /**
     * Constructor of LibraryFileCreator class.
     *
     * @param projectPath Project path
     * @param dbPath DB path
     * @param selectedBuildProperties Selected build properties
     * @param activeBuildTargetDescriptionInfo Active build target description
     * info.
     */
    public LibraryFileCreator(String projectPath, String dbPath, BuildProperties selectedBuildProperties, TargetDescriptionInfoBean activeBuildTargetDescriptionInfo) {

        this.projectPath = projectPath;
        this.dbPath = dbPath;
        this.selectedBuildProperties = selectedBuildProperties;
        this.activeBuildTargetDescriptionInfo = activeBuildTargetDescriptionInfo;
        libraryFileCompositeFileInfoMap = new HashMap<>();
        excludeLibraryFromLinkSet = new HashSet<>();
        this.logger = selectedBuildProperties.getLogger();
    }

    /**
     * Handles project library file.
     *
     * @return list of ArchiverInfo object.
     * @throws TD5Exception
     */
    public List<ArchiverInfo> hanldeProjectLibraryFiles() throws TD5Exception {

        // Must run first: it fills libraryFileCompositeFileInfoMap, which
        // resolveLibraryConstituentFiles reads to find constituents that are generated libraries.
        List<FileProperties> libraryFilesPropertiesList = getListOfLibrariesToBeCreated();

        // Map<libraryFilePath, Map<libraryConstituentFileType, Set<InputFilePath>>>
        Map<String, Map<String, Set<String>>> targetLibrariesInfoMap = new HashMap<>();
        for (FileProperties fileProperties : libraryFilesPropertiesList) {
            try {
                boolean isLibraryFileExists = false;
                String libraryFileName = fileProperties.getFileName();
                // library file path name
                String libraryFilePathNameFromDB = Paths.get(fileProperties.getFilePath().toString(), libraryFileName).toString();
                // Turns the absolute DB path into a project-relative key with forward slashes by
                // removing the project path plus one backslash, e.g. "C:\proj\out\a.lib" with
                // project "C:\proj" becomes "out/a.lib". A path not under the project keeps its
                // full form, only with slashes flipped.
                String libFilePathName = libraryFilePathNameFromDB.
                        replace(new StringBuilder(Paths.get(this.projectPath).toString()).append(Utility.getPathSeparator()), "").replace("\\", "/");
                // Existence is checked on the absolute DB path, not on the relative key built
                // above.
                if (new File(libraryFilePathNameFromDB).exists()) {
                    isLibraryFileExists = true;
                }
                //  List of library constituent files
                String[] libConstituentFileArray = fileProperties.getProcessOption().trim().split(",");
                // Map<LibraryConstituentFileType, Set<InputFilePathName>>> Map of library constituent input files
                Map<String, Set<String>> libraryConstituentFileTypeFilesSetMap = resolveLibraryConstituentFiles(libraryFileName, isLibraryFileExists, libConstituentFileArray, fileProperties);
                // The relative path is the key, so a later library that resolves to the same path
                // replaces the earlier one.
                targetLibrariesInfoMap.put(libFilePathName, libraryConstituentFileTypeFilesSetMap);
            } catch (NullPointerException e) {
                this.logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, "Error occurred while handling project library files "), e);
            }
        }
        // Must run before selectLibrariesToBeCopied: it merges substituted libraries' constituents
        // and fills excludeLibraryFromLinkSet, and both feed the copy and exclude decisions.
        resolveLibraryTypeLibraryConstituentFile(targetLibrariesInfoMap);
        // List of ArchiverInfo whose dimension exactly matches the number of library candidates;
        // each ArchiverInfo indicates if the library shall be either copied or archived, and shall be excluded from linking
        List<ArchiverInfo> archiverInfoList = selectLibrariesToBeCopied(targetLibrariesInfoMap);
        return archiverInfoList;
    }

    /**
     * Get list of libraries which are to be created.
     *
     * @return List of libraries to be created.
     * @throws TD5Exception
     */
    private List<FileProperties> getListOfLibrariesToBeCreated() throws TD5Exception {
        // Map<FileName, FileProperties>
        Map<String, FileProperties> libraryFilesMap = new HashMap<>();
        // Order matters: the file table is read first, then generated CBDs, each failing on a name
        // already present. Target utility entries come last and are merged without that check.
        resolveLibraryEntriesFromFileTable(libraryFilesMap);
        resolveLibraryEntriesFromGeneratedFilesTable(libraryFilesMap);
        resolveLibraryEntriesFromTargetUtilityConfiguration(libraryFilesMap);
        // HashMap values, so the libraries come back in no particular order.
        return new ArrayList<>(libraryFilesMap.values());
    }

    /**
     * Resolve library entries from file table.
     *
     * @param libraryFilesMap Library files map.
     * @throws TD5Exception Throws TD5Exception.
     */
    private void resolveLibraryEntriesFromFileTable(Map<String, FileProperties> libraryFilesMap) throws TD5Exception {

        // Only file table rows whose process is ARCH are library candidates.
        List<FileProperties> libFilePropertiesList = DataAccessManager.getInstance().getFilePropertiesFromProcessName(this.dbPath, "ARCH", this.projectPath);
        for (FileProperties libraryFileProperties : libFilePropertiesList) {
            // Keys are lower-cased, so two libraries whose names differ only in case count as
            // duplicates.
            String libraryFileNameLC = libraryFileProperties.getFileName().toLowerCase();
            if (libraryFilesMap.containsKey(libraryFileNameLC)) {
                // The error names both CBDs that declare the library.
                throw new TD5Exception(Messages.msg_3701, new Object[]{libraryFileNameLC,
                    libraryFileProperties.getCBDBaseFileName() + ".cbd",
                    libraryFilesMap.get(libraryFileNameLC).getCBDBaseFileName() + ".cbd"});
            }
            libraryFilesMap.put(libraryFileNameLC, libraryFileProperties);
        }
    }

    /**
     * Resolve library entries from generated files table.
     *
     * @param libraryFilesMap Map of library file name and FileProperties.
     * @throws TD5Exception throws TD5Exception.
     */
    private void resolveLibraryEntriesFromGeneratedFilesTable(Map<String, FileProperties> libraryFilesMap) throws TD5Exception {
        Map<String, FileProperties> libraryNameFilePropertiesMapFromGeneratedFileDefinitionInfo = resolveLibraryInfoFromGeneratedFilesInfoList();

        for (Entry<String, FileProperties> libraryNameFilePropertiesMapFromGeneratedFileDefinitionInfoEntry : libraryNameFilePropertiesMapFromGeneratedFileDefinitionInfo.entrySet()) {
            // Generated names are lower-cased again so they collide with file table keys
            // regardless of case.
            String libraryFileNameLC = libraryNameFilePropertiesMapFromGeneratedFileDefinitionInfoEntry.getKey().toLowerCase();
            if (libraryFilesMap.containsKey(libraryFileNameLC)) {
                // The error reports the generated CBD and the path of the entry that was already
                // registered.
                throw new TD5Exception(Messages.msg_3702, new Object[]{libraryFileNameLC,
                    libraryNameFilePropertiesMapFromGeneratedFileDefinitionInfoEntry.getValue().getCBDBaseFileName() + ".cbd",
                    libraryFilesMap.get(libraryFileNameLC).getFilePath().toString()});
            }
            libraryFilesMap.put(libraryFileNameLC, libraryNameFilePropertiesMapFromGeneratedFileDefinitionInfoEntry.getValue());
        }
    }

    /**
     * Fetch composite file info list for generated files grouped into composite
     * and target type CBD files.
     *
     * @return Map of composite file info list for generated files grouped into
     * composite and target type CBD files.
     */
    private Map<String, List<CompositeFileInfo>> getGeneratedFilesCompositeFileInfoList() {

        Map<String, List<CompositeFileInfo>> compositeTypeCompositeFileInfoListMap = new HashMap<>();
        List<CompositeFileInfo> compositeFileInfoListForGenFilesFD = new ArrayList<>();
        // Generated files are looked up by the current build step id; null means this step has
        // none, and an empty map is returned.
        GenFilesInfo genFilesInfo = TransferObjForBuildRuleExecution.getInstance().getBuildInfoGenFilesInfoMap(CommonBuildEngineUtility.getBuildStepID(this.selectedBuildProperties));
        if (genFilesInfo != null) {
            List<CBDGenFilesFDInfo> cbdGenFilesFDInfoList = genFilesInfo.getAllCBDGenFilesFDInfo();
            for (CBDGenFilesFDInfo cbdGenFilesFDInfo : cbdGenFilesFDInfoList) {
                ResolvedCBDInfo resolvedCBDInfo = cbdGenFilesFDInfo.getResolvedCBDInfo();
                // put replaces, so when several target-type CBDs exist only the list of the last
                // one iterated is kept.
                if (resolvedCBDInfo.getCompositeType().equalsIgnoreCase("target")) {
                    compositeTypeCompositeFileInfoListMap.put("target", cbdGenFilesFDInfo.getGenFilesFDCompositeFileInfoList());
                } else { // Composite file info list for Non Target type CBD
                    compositeFileInfoListForGenFilesFD.addAll(cbdGenFilesFDInfo.getGenFilesFDCompositeFileInfoList());
                }
            }
        }
        // The "composite" key is added only when non-empty, so a missing key and an empty list
        // look the same to callers.
        if (!compositeFileInfoListForGenFilesFD.isEmpty()) {
            compositeTypeCompositeFileInfoListMap.put("composite", compositeFileInfoListForGenFilesFD);
        }
        return compositeTypeCompositeFileInfoListMap;
    }

    /**
     * Resolve library info for generated files info list.
     *
     * @return Map of library file name and file properties
     * @throws TD5Exception TD5Exception
     */
    public Map<String, FileProperties> resolveLibraryInfoFromGeneratedFilesInfoList() throws TD5Exception {

        Map<String, List<CompositeFileInfo>> compositeTypeCompositeFileInfoListMap = getGeneratedFilesCompositeFileInfoList();
        List<CompositeFileInfo> compositeFDInfoListForGenFilesFromCompositeTypeCBD = compositeTypeCompositeFileInfoListMap.get("composite");
        List<CompositeFileInfo> compositeFDInfoListForGenFilesFromTargetTypeCBD = compositeTypeCompositeFileInfoListMap.get("target");

        Map<String, CompositeFileInfo> libraryNameCompositeFileInfoMapFromGenFD = new HashMap<>();

        // Assigning rather than merging is fine here because the map is still empty at this point.
        if (compositeFDInfoListForGenFilesFromCompositeTypeCBD != null) {
            // Get archiver info from composite file info list
            libraryNameCompositeFileInfoMapFromGenFD = resolveArchiverInfoFromCompositeFileInfoList(compositeFDInfoListForGenFilesFromCompositeTypeCBD);
        }

        if (compositeFDInfoListForGenFilesFromTargetTypeCBD != null) {
            // Get archiver info from target type composite file info list
            Map<String, CompositeFileInfo> libraryNameCompositeFileInfoMapForTargetCBD = resolveArchiverInfoFromCompositeFileInfoList(compositeFDInfoListForGenFilesFromTargetTypeCBD);
            //Resolve Archiver Info From Target Type CBD
            Map<String, CompositeFileInfo> resolvedLibraryNameCompositeFileInfoMapForTargetCBD = resolveArchiverInfoFromTargetTypeCBD(libraryNameCompositeFileInfoMapForTargetCBD, libraryNameCompositeFileInfoMapFromGenFD);
            libraryNameCompositeFileInfoMapFromGenFD.putAll(resolvedLibraryNameCompositeFileInfoMapForTargetCBD);
        }

        return resolveGeneratedLibraryFilesInfo(libraryNameCompositeFileInfoMapFromGenFD);

    }

    /**
     * Resolve archiver info from composite file info list.
     *
     * @param compositeFileInfoList Composite file info list.
     * @return Library map of the library file name and CompositeFileInfo
     * @throws TD5Exception TD5Exception
     */
    private Map<String, CompositeFileInfo> resolveArchiverInfoFromCompositeFileInfoList(List<CompositeFileInfo> compositeFileInfoList) throws TD5Exception {
        Map<String, CompositeFileInfo> libraryNameCompositeFileInfoMapFromGenFD = new HashMap<>();
        // Each file's first ARCH process definition decides the outcome; the break statements stop
        // at it.
        for (CompositeFileInfo compositeFileInfo : compositeFileInfoList) {
            String fileName = compositeFileInfo.getFileName();
            String generatedLibraryFileNameLC = fileName.toLowerCase();
            for (ProcessDefinition processDefinition : compositeFileInfo.getProcessDefinitionsSet()) {
                try {
                    if (processDefinition.getProcessName().equalsIgnoreCase("ARCH")) {
                        // Keys are lower-cased, so a repeated library name is detected regardless
                        // of case.
                        if (libraryNameCompositeFileInfoMapFromGenFD.containsKey(generatedLibraryFileNameLC)) {
                            // Throws unless both entries sit in the same CBD with matching flags
                            // and options. In that case it returns and the earlier entry is kept.
                            throwMultipleLibraryEntryinCBDError(generatedLibraryFileNameLC, compositeFileInfo, libraryNameCompositeFileInfoMapFromGenFD.get(generatedLibraryFileNameLC), processDefinition);
                            break;
                        } else {
                            String filePath = compositeFileInfo.getFilePath();
                            // "-" is the only path accepted for a generated library.
                            // selectLibrariesToBeCopied later maps it to the "_lib" folder.
                            if (filePath.equals("-")) {
                                libraryNameCompositeFileInfoMapFromGenFD.put(generatedLibraryFileNameLC, compositeFileInfo);
                                break;
                            } else {
                                throw new TD5Exception(Messages.msg_3707, new Object[]{generatedLibraryFileNameLC, compositeFileInfo.getCBDBaseFileName() + ".cbd"});
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    this.logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, "Error occurred while resolving archiver info from composite file info list "), e);
                }
            }
        }

        return libraryNameCompositeFileInfoMapFromGenFD;
    }

    /**
     * Create file properties object.
     *
     * @param fileName Name of file.
     * @param compositeFileInfo CompositeFileInfo object.
     * @param processDefinition ProcessDefinition object.
     * @return FileProperties
     */
    private FileProperties makeFileProperties(String fileName, CompositeFileInfo compositeFileInfo, ProcessDefinition processDefinition) {

        FileProperties fileProp = new FileProperties();
        fileProp.setFileName(fileName);
        fileProp.setFilePath(Paths.get(compositeFileInfo.getFilePath()));
        fileProp.setProcessOption(processDefinition.getProcessOption());
        fileProp.setCBDBaseFileName(compositeFileInfo.getCBDBaseFileName());
        return fileProp;

    }

    /**
     * Error relating to multiple library entry in CBD
     *
     * @param libraryFileNameLC Lower Case Library File Name
     * @param currentCompositeFileInfo Current composite file info
     * @param previousCompositeFileInfo Previous composite file info
     * @param currentProcessDefinition Current process definition
     * @throws TD5Exception TD5Exception
     */
    private void throwMultipleLibraryEntryinCBDError(String libraryFileNameLC, CompositeFileInfo currentCompositeFileInfo, CompositeFileInfo previousCompositeFileInfo, ProcessDefinition currentProcessDefinition) throws TD5Exception {
        // CBD names are compared case-insensitively, so "A.cbd" and "a.cbd" count as the same CBD.
        String currentCBDFileName = currentCompositeFileInfo.getCBDBaseFileName() + ".cbd";
        String previousCBDFileName = previousCompositeFileInfo.getCBDBaseFileName() + ".cbd";
        if (previousCBDFileName.equalsIgnoreCase(currentCBDFileName)) {
            int errorState = isThrowMultipleLibraryEntryinSameCBDError(currentCompositeFileInfo, previousCompositeFileInfo, currentProcessDefinition);
            // 0 means the two entries are identical and the duplicate is tolerated; 1 to 3 name
            // the field that differs.
            if (errorState != 0) {
                String errorType = resolveErrorState(errorState);
                throw new TD5Exception(Messages.msg_3708, new Object[]{errorType, libraryFileNameLC, previousCBDFileName});
            } else { // Ignoring Duplicate entry in Same CBD
                return;
            }
        } else { // Multiple library entries in two different CBD
            // A library declared in two different CBDs is always an error, whatever its flags.
            throw new TD5Exception(Messages.msg_3706, new Object[]{libraryFileNameLC, previousCBDFileName, currentCBDFileName});
        }
    }

    /**
     * Resolve error state.
     *
     * @param errorState Error state.
     * @return error type.
     */
    private String resolveErrorState(int errorState) {

        // Only codes 1 to 3 have text; any other value is reported as "Unknown". 0 never arrives
        // here because the caller filters it out.
        String errorType = "Unknown";
        switch (errorState) {
            case 1:
                errorType = "isDisabled flag in CBD FileDefinition";
                break;
            case 2:
                errorType = "isDisabled flag in CBD ARCH ProcessDefinition";
                break;
            case 3:
                errorType = "Incompatible ProcessOption value in CBD ARCH ProcessDefinition";
                break;
            default:
                break;
        }
        return errorType;
    }

    /**
     * Determines the error state for multiple library entries in the same CBD:
     * 1 if the file definitions differ in their isDisabled flag, 2 if the ARCH
     * process definitions differ in their isDisabled flag, 3 if the ARCH
     * process options differ, otherwise 0.
     *
     * @param currentCompositeFileInfo Current composite file info
     * @param previousCompositeFileInfo Previous composite file info
     * @param currentProcessDefinition Current process definition
     * @return Type of error failure
     */
    private int isThrowMultipleLibraryEntryinSameCBDError(CompositeFileInfo currentCompositeFileInfo, CompositeFileInfo previousCompositeFileInfo, ProcessDefinition currentProcessDefinition) {

        int errorState = 0;
        // The file-level isDisabled flag is checked first, so a file-level mismatch hides any
        // ARCH-level difference.
        if (currentCompositeFileInfo.isDisabled() != previousCompositeFileInfo.isDisabled()) {
            errorState = 1;
        } else {
            ProcessDefinition previousProcessDefinition = getPreviousArchiverProcessOption(previousCompositeFileInfo);
            // When the earlier entry has no ARCH definition the result stays 0, and the duplicate
            // is tolerated.
            if (previousProcessDefinition != null) {
                if (currentProcessDefinition.isIsDisabled() != previousProcessDefinition.isIsDisabled()) {
                    errorState = 2;
                } else if (!(currentProcessDefinition.getProcessOption().equalsIgnoreCase(previousProcessDefinition.getProcessOption()))) {
                    errorState = 3;
                }

            }
        }
        return errorState;
    }

    /**
     * Fetches the previous archiver process option.
     *
     * @param previousCompositeFileInfo Previous composite file info.
     * @return previous process definition.
     */
    private ProcessDefinition getPreviousArchiverProcessOption(CompositeFileInfo previousCompositeFileInfo) {
        // Returns the first ARCH definition in the set's iteration order, or null when there is
        // none.
        ProcessDefinition previousProcessDefinition = null;
        for (ProcessDefinition processDefinition : previousCompositeFileInfo.getProcessDefinitionsSet()) {
            try {
                if (processDefinition.getProcessName().equalsIgnoreCase("ARCH")) {
                    previousProcessDefinition = processDefinition;
                    break;
                }
            } catch (NullPointerException e) {
                this.logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, "Error occurred while getting previous archiver process option "), e);
            }
        }
        return previousProcessDefinition;
    }

    /**
     * Get the resolve archiver information from target type.
     *
     * @param libraryNameCompositeFileInfoMapForTargetCBD target type
     * composite file info map.
     * @param libraryNameCompositeFileInfoMapFromGenFD Library name and library
     * composite file info map.
     * @return archiver information from target type.
     */
    private Map<String, CompositeFileInfo> resolveArchiverInfoFromTargetTypeCBD(Map<String, CompositeFileInfo> libraryNameCompositeFileInfoMapForTargetCBD, Map<String, CompositeFileInfo> libraryNameCompositeFileInfoMapFromGenFD) {
        Map<String, CompositeFileInfo> resolvedLibraryNameCompositeFileInfoMapForTargetCBD = new HashMap<>();
        for (Entry<String, CompositeFileInfo> libraryNameCompositeFileInfoMapForTargetCBDEntry : libraryNameCompositeFileInfoMapForTargetCBD.entrySet()) {
            String generatedLibraryFileNameLC = libraryNameCompositeFileInfoMapForTargetCBDEntry.getKey();
            CompositeFileInfo compositeFileInfo = libraryNameCompositeFileInfoMapForTargetCBDEntry.getValue();
            // Keys on both sides are already lower-cased by
            // resolveArchiverInfoFromCompositeFileInfoList, so this lookup ignores case.
            if (!libraryNameCompositeFileInfoMapFromGenFD.containsKey(generatedLibraryFileNameLC)) {
                resolvedLibraryNameCompositeFileInfoMapForTargetCBD.put(generatedLibraryFileNameLC, compositeFileInfo);
            }
        }
        return resolvedLibraryNameCompositeFileInfoMapForTargetCBD;
    }

    /**
     * Resolve generated library files info.
     *
     * @param libraryNameCompositeFileInfoMapFromGenFD Library name and
     * composite file info map.
     * @return Map of library file name and file properties.
     */
    private Map<String, FileProperties> resolveGeneratedLibraryFilesInfo(Map<String, CompositeFileInfo> libraryNameCompositeFileInfoMapFromGenFD) {

        Map<String, FileProperties> libraryNameFilePropertiesMap = new HashMap<>();
        for (Entry<String, CompositeFileInfo> libraryNameCompositeFileInfoMapFromGenFDEntry : libraryNameCompositeFileInfoMapFromGenFD.entrySet()) {
            CompositeFileInfo compositeFileInfo = libraryNameCompositeFileInfoMapFromGenFDEntry.getValue();
            // Disabled files produce no library at all.
            if (!compositeFileInfo.isDisabled()) {
                for (ProcessDefinition processDefinition : compositeFileInfo.getProcessDefinitionsSet()) {
                    try {
                        if (processDefinition.getProcessName().equalsIgnoreCase("ARCH")) {
                            // Only the first ARCH definition counts: a disabled one skips the
                            // file, and the break below runs whether it was enabled or not.
                            if (!processDefinition.isIsDisabled()) {
                                String fileName = compositeFileInfo.getFileName();
                                FileProperties fileProp = makeFileProperties(fileName, compositeFileInfo, processDefinition);
                                // Lower-cased only after makeFileProperties, so the FileProperties
                                // keep the original spelling while the map keys do not.
                                fileName = fileName.toLowerCase();
                                libraryNameFilePropertiesMap.put(fileName, fileProp);
                                // This side map is what later lets a constituent name resolve to a
                                // generated library.
                                libraryFileCompositeFileInfoMap.put(fileName, compositeFileInfo);
                            }
                            break;
                        }
                    } catch (NullPointerException e) {
                        this.logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, "Error occurred while resolving generated library files info"), e);
                    }
                }
            }
        }
        return libraryNameFilePropertiesMap;
    }

    /**
     * Resolve library constituent files.
     *
     * @param libraryFileName Name of library file.
     * @param isLibraryFileExists Boolean flag for library existence.
     * @param libConstituentFileArray Library constituent file array.
     * @param fileProperties File Property DTO object.
     * @return Map of library constituent file type and file set.
     * @throws TD5Exception
     */
    private Map<String, Set<String>> resolveLibraryConstituentFiles(String libraryFileName, boolean isLibraryFileExists, String[] libConstituentFileArray, FileProperties fileProperties) throws TD5Exception {

        boolean constituentFileExistsOnce = false;
        Set<String> missingLibraryConstituentFileList = new TreeSet<>();
        // Map of library input files(sources, objects and libraries)
        Map<String, Set<String>> libraryConstituentFileTypeFilesSetMap = new TreeMap<>();
        for (String libConstituentFileName : libConstituentFileArray) {
            libConstituentFileName = libConstituentFileName.trim();
            if (libConstituentFileName != null) {
                // Map of library constituent file path name, and else Map of process name and process option
                Map<Path, Map<String, String>> libraryConstituentFilePropertiesMap = DataAccessManager.getInstance().getFilePropertiesFromFileName(this.dbPath, libConstituentFileName, this.projectPath);
                LibraryInputFileProperty libraryInputFileProperty = null;
                // Not in the file table: the name is tried as a generated library first, then as a
                // plain file path in the DB.
                if (libraryConstituentFilePropertiesMap.size() == 0) {
                    /*libConstituentFileName may be present in a generated CBD*/
                    String libConstituentFileNameLC = libConstituentFileName.toLowerCase();
                    // Search library constituent name in library map present in CompositeFileInfo
                    if (libraryFileCompositeFileInfoMap.keySet().contains(libConstituentFileNameLC)) {
                        CompositeFileInfo libraryFileCompositeFileInfo = libraryFileCompositeFileInfoMap.get(libConstituentFileNameLC);
                        libraryInputFileProperty = getLibraryInputFilePropertyFromGeneratedFileDefinition(libConstituentFileName, libraryFileCompositeFileInfo);
                    } else {
                        /*libConstituentFileName may be present in composite and so in FileTable*/
                        String filePathFromDB = DataAccessManager.getInstance().getFilePathForFile(this.dbPath, libConstituentFileName, this.projectPath);
                        // Only an empty DB path counts as missing. A file with a path but no
                        // properties is neither resolved nor reported.
                        if (filePathFromDB.equalsIgnoreCase("")) {
                            missingLibraryConstituentFileList.add(libConstituentFileName);
                        }
                    }
                } else if (libraryConstituentFilePropertiesMap.size() == 1) {
                    libraryInputFileProperty = getLibraryInputFilePropertyForCMFile(libraryConstituentFilePropertiesMap);
                } else { // Map of libraryConstituentFilePropertiesMap entry size is more than 1
                    // Validate library constituent file properties map entries
                    Map<Path, Map<String, String>> resolvedLibraryConstituentFilePropertiesMap = validateLibraryConstituentFilePropertiesMapEntries(libraryConstituentFilePropertiesMap);
                    if (resolvedLibraryConstituentFilePropertiesMap.size() == 1) {
                        libraryInputFileProperty = getLibraryInputFilePropertyForCMFile(resolvedLibraryConstituentFilePropertiesMap);
                    } else if (resolvedLibraryConstituentFilePropertiesMap.size() > 0) {
                        throw new TD5Exception(Messages.msg_3703, new Object[]{libraryConstituentFilePropertiesMap.keySet(), libConstituentFileName, libraryFileName});
                    }
                }
                // A null type means none of the recognised processes matched, so the file is not
                // counted as a constituent.
                if (libraryInputFileProperty != null && libraryInputFileProperty.getLibraryInputFileType() != null) {
                    constituentFileExistsOnce = true;
                    handleValidLibraryInputFile(libraryInputFileProperty, libraryConstituentFileTypeFilesSetMap);
                }
            }
        }
        // Missing constituents are an error only if at least one other constituent resolved.
        if (constituentFileExistsOnce) {
            if (missingLibraryConstituentFileList.size() > 0) {
                throw new TD5Exception(Messages.msg_3704, new Object[]{missingLibraryConstituentFileList.toString(), libraryFileName});
            }
        } else if ((libraryConstituentFileTypeFilesSetMap.isEmpty()) && (!isLibraryFileExists)) {
            this.logger.log(Level.WARNING, Messages.msg_3705, new Object[]{fileProperties.getProcessOption().trim(), libraryFileName});
        }

        return libraryConstituentFileTypeFilesSetMap;
    }

    /**
     * Validate library constituent file properties map entries.
     *
     * @param libraryConstituentFilePropertiesMap Library constituent file
     * properties map.
     * @return Entries having a compile or assemble process.
     */
    private Map<Path, Map<String, String>> validateLibraryConstituentFilePropertiesMapEntries(Map<Path, Map<String, String>> libraryConstituentFilePropertiesMap) {

        // Each kept path keeps its whole process map, not just the matching entry.
        Map<Path, Map<String, String>> resolvedLibraryConstituentFilePropertiesMap = new HashMap<>();
        for (Entry<Path, Map<String, String>> libraryConstituentFilePropertiesMapEntry : libraryConstituentFilePropertiesMap.entrySet()) {
            try {
                // Map of all process names associated with this library constituent file
                // and else Map of process name and process option
                Map<String, String> libraryConstituentFilePropertiesMapEntryValueMap = libraryConstituentFilePropertiesMapEntry.getValue();
                for (Entry<String, String> libraryConstituentFileProcessNameProcessOptionEntry : libraryConstituentFilePropertiesMapEntryValueMap.entrySet()) {
                    try {
                        // Process names are trimmed and matched ignoring case here, unlike the
                        // exact containsKey checks in getLibraryInputFilePropertyForCMFile.
                        String processName = libraryConstituentFileProcessNameProcessOptionEntry.getKey().trim();
                        if (processName.equalsIgnoreCase("CCOMP") || processName.equalsIgnoreCase("ASSEMBLE")
                                || processName.equalsIgnoreCase("PCPASM") || processName.equalsIgnoreCase("MCSASM")) {
                            resolvedLibraryConstituentFilePropertiesMap.put(libraryConstituentFilePropertiesMapEntry.getKey(), libraryConstituentFilePropertiesMapEntryValueMap);
                            break;
                        }
                    } catch (NullPointerException e) {
                        this.logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, "Error occurred due to empty library constituent file process name process option entry map"), e);
                    }
                }
            } catch (NullPointerException e) {
                this.logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, "Error occurred due to empty library constituent file properties map entry"), e);
            }
        }
        return resolvedLibraryConstituentFilePropertiesMap;
    }

    /**
     * Get the library input file property from generated file definition.
     *
     * @param libConstituentFileName library input file name.
     * @param libraryFileCompositeFileInfo library file composite file info.
     * @return LibraryInputFileProperty
     */
    private LibraryInputFileProperty getLibraryInputFilePropertyFromGeneratedFileDefinition(String libConstituentFileName, CompositeFileInfo libraryFileCompositeFileInfo) {
        LibraryInputFileProperty libraryInputFileProperty = new LibraryInputFileProperty();
        // A generated library constituent sits in its CBD's folder, e.g. path "-" and "x.lib" give
        // "-/x.lib", and is always of type "library".
        libraryInputFileProperty.setLibraryInputFilePathName((Paths.get(libraryFileCompositeFileInfo.getFilePath(), libConstituentFileName).toString()).replace("\\", "/"));
        libraryInputFileProperty.setLibraryInputFileType("library");
        return libraryInputFileProperty;
    }

    /**
     * Gets the library input file property.
     *
     * @param libraryConstituentFilePropertiesMap Library constituent file
     * property.
     * @return Library input file property.
     */
    private LibraryInputFileProperty getLibraryInputFilePropertyForCMFile(Map<Path, Map<String, String>> libraryConstituentFilePropertiesMap) {
        LibraryInputFileProperty libraryInputFileProperty = new LibraryInputFileProperty();
        // Callers pass a map with exactly one entry, so taking the first is taking the only one.
        Entry<Path, Map<String, String>> libraryConstituentFilePropertiesMapEntry = libraryConstituentFilePropertiesMap.entrySet().iterator().next();
        // Path.relativize needs both paths to be of the same kind (both absolute or both relative)
        // or it throws. Example: project "C:/proj" and "C:/proj/src/a.c" give "src/a.c".
        libraryInputFileProperty.setLibraryInputFilePathName(Paths.get(this.projectPath).relativize(libraryConstituentFilePropertiesMapEntry.getKey()).toString().replace("\\", "/"));
        Map<String, String> processNameProcessOptionMap = libraryConstituentFilePropertiesMapEntry.getValue();
        // Keys are matched exactly as stored. Any compile or assemble process makes a source, even
        // if LINK is also present.
        if (processNameProcessOptionMap.containsKey("CCOMP")) {
            libraryInputFileProperty.setLibraryInputFileType("source");
        } else if (processNameProcessOptionMap.containsKey("ASSEMBLE")) {
            libraryInputFileProperty.setLibraryInputFileType("source");
        } else if (processNameProcessOptionMap.containsKey("PCPASM")) {
            libraryInputFileProperty.setLibraryInputFileType("source");
        } else if (processNameProcessOptionMap.containsKey("MCSASM")) {
            libraryInputFileProperty.setLibraryInputFileType("source");
        } else if (processNameProcessOptionMap.containsKey("LINK")) {
            String processOption = processNameProcessOptionMap.get("LINK");
            // A LINK option other than these two leaves the type null, and the caller then ignores
            // the file.
            if (processOption.equalsIgnoreCase("LINK_OBJECTS")) {
                libraryInputFileProperty.setLibraryInputFileType("object");
            } else if (processOption.equalsIgnoreCase("LINK_LIBS")) {
                libraryInputFileProperty.setLibraryInputFileType("library");
            }
        }
        return libraryInputFileProperty;
    }

    /**
     * Handle valid library input file.
     *
     * @param libraryInputFileProperty Library input file property.
     * @param libraryConstituentFileTypeFilesSetMap Map of library constituent
     * type and FileSet map.
     */
    private void handleValidLibraryInputFile(LibraryInputFileProperty libraryInputFileProperty, Map<String, Set<String>> libraryConstituentFileTypeFilesSetMap) {
        String libraryInputFilePathName = libraryInputFileProperty.getLibraryInputFilePathName();
        String libraryInputFileType = libraryInputFileProperty.getLibraryInputFileType();
        // TreeSet keeps each type's files sorted and without duplicates.
        if (libraryConstituentFileTypeFilesSetMap.containsKey(libraryInputFileType)) {
            libraryConstituentFileTypeFilesSetMap.get(libraryInputFileType).add(libraryInputFilePathName);
        } else {
            Set<String> libraryInputFileSet = new TreeSet<>();
            libraryInputFileSet.add(libraryInputFilePathName);
            libraryConstituentFileTypeFilesSetMap.put(libraryInputFileType, libraryInputFileSet);
        }
    }

    /**
     * Resolve library type library constituent file.
     *
     * @param targetLibrariesInfoMap Target library entity name and library
     * constituent map.
     */
    private void resolveLibraryTypeLibraryConstituentFile(Map<String, Map<String, Set<String>>> targetLibrariesInfoMap) {
        // Substitution: when library "outer" is listed as a library constituent of "inner", inner
        // absorbs outer's sources, objects and libraries instead of linking it.
        for (Entry<String, Map<String, Set<String>>> targetLibrariesInfoMapEntryOuter : targetLibrariesInfoMap.entrySet()) {
            try {
                String libraryFileNameOuter = targetLibrariesInfoMapEntryOuter.getKey();
                Map<String, Set<String>> libraryConstituentFileTypeFilesSetMapOuter = targetLibrariesInfoMapEntryOuter.getValue();
                for (Entry<String, Map<String, Set<String>>> targetLibrariesInfoMapEntryInner : targetLibrariesInfoMap.entrySet()) {
                    if (libraryFileNameOuter.equalsIgnoreCase(targetLibrariesInfoMapEntryInner.getKey())) {
                        continue;
                    } else {
                        Map<String, Set<String>> libraryConstituentFileTypeFilesSetMapInner = targetLibrariesInfoMapEntryInner.getValue();
                        Set<String> libraryConstituentFileTypeFilesSet = libraryConstituentFileTypeFilesSetMapInner.get("library");

                        if (libraryConstituentFileTypeFilesSet != null) {
                            String substitutedLibraryFileName = null;
                            for (String libraryConstituentLibraryFileTypeFilePathName : libraryConstituentFileTypeFilesSet) {
                                // Relative library paths are compared ignoring case.
                                if (!libraryFileNameOuter.equalsIgnoreCase(libraryConstituentLibraryFileTypeFilePathName)) {
                                    continue;
                                } else {
                                    /*libraryConstituentLibraryFileTypeFilePathName is a substitute of libNameOuter*/
                                    addToLibraryInputFileList("source", libraryConstituentFileTypeFilesSetMapInner, libraryConstituentFileTypeFilesSetMapOuter);
                                    addToLibraryInputFileList("object", libraryConstituentFileTypeFilesSetMapInner, libraryConstituentFileTypeFilesSetMapOuter);
                                    substitutedLibraryFileName = libraryConstituentLibraryFileTypeFilePathName;
                                    // Add the substitute library name to a set if there is substitution
                                    this.excludeLibraryFromLinkSet.add(libraryConstituentLibraryFileTypeFilePathName);
                                    break;
                                }
                            }
                            // The removal happens after the loop has ended, so the set is not
                            // changed while being iterated.
                            if (substitutedLibraryFileName != null) {
                                /*Remove this libraryConstituentLibraryFileTypeFilePathName but add its constituent files*/
                                /*libraryConstituentLibraryFileTypeFilePathName is a substitute of libNameOuter*/
                                libraryConstituentFileTypeFilesSet.remove(substitutedLibraryFileName);
                                // The substituted name is removed before outer's libraries are
                                // added, so inner does not lose a name it gets back from outer.
                                addToLibraryInputFileList("library", libraryConstituentFileTypeFilesSetMapInner, libraryConstituentFileTypeFilesSetMapOuter);
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {
                this.logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, "Error occurred while resolving library type library constituent file"), e);
            }
        }
    }

    /**
     * Add to library input file list.
     *
     * @param libraryInputFileType Library input file type (source, object and
     * library)
     * @param libraryConstituentFileTypeFilesSetMap Map of library constituent
     * file type and file set.
     * @param libraryConstituentFileTypeFilesSetMapSource Inner map of source
     * library constituent and file type set.
     */
    private void addToLibraryInputFileList(String libraryInputFileType, Map<String, Set<String>> libraryConstituentFileTypeFilesSetMap, Map<String, Set<String>> libraryConstituentFileTypeFilesSetMapSource) {
        // With no source map there is nothing to copy.
        if (libraryConstituentFileTypeFilesSetMapSource == null) {
            return;
        }
        Set<String> tmpSet = libraryConstituentFileTypeFilesSetMapSource.get(libraryInputFileType);
        if (tmpSet != null && tmpSet.size() > 0) {
            try {
                // A missing target type throws here, and the catch creates a fresh TreeSet, so the
                // target never shares a set object with the source.
                libraryConstituentFileTypeFilesSetMap.get(libraryInputFileType).addAll(tmpSet);
            } catch (NullPointerException e) {
                Set<String> tmpSet1 = new TreeSet<>();
                tmpSet1.addAll(tmpSet);
                libraryConstituentFileTypeFilesSetMap.put(libraryInputFileType, tmpSet1);
            }
        }
    }

    /**
     * Select library to be copied.
     *
     * @param targetLibrariesInfoMap Target library entity name and library
     * constituent map.
     * @return List of Archiver info for a configured project.
     */
    private List<ArchiverInfo> selectLibrariesToBeCopied(Map<String, Map<String, Set<String>>> targetLibrariesInfoMap) {

        List<ArchiverInfo> archiverInfoList = new ArrayList<>();
        for (Entry<String, Map<String, Set<String>>> targetLibrariesInfoMapEntry : targetLibrariesInfoMap.entrySet()) {
            String libraryFilePathName = targetLibrariesInfoMapEntry.getKey();
            Map<String, Set<String>> libraryConstituentFileTypeFileSetMap = targetLibrariesInfoMapEntry.getValue();
            boolean copyLibrary = false;
            boolean isExcludeFromLink = false;
            // The exclude flag is read using the original key, before a "-" path is rewritten
            // below.
            isExcludeFromLink = this.excludeLibraryFromLinkSet.contains(libraryFilePathName);
            // Generated libraries keep the "-" path, e.g. "-/foo.lib" becomes "_lib/foo.lib". They
            // skip the timestamp check, so their copy flag stays false.
            if (FilenameUtils.getFullPathNoEndSeparator(libraryFilePathName).equals("-")) {
                libraryFilePathName = Paths.get("_lib", FilenameUtils.getName(libraryFilePathName)).toString().replace("\\", "/");
            } else {
                Path libraryFilePath = Paths.get(this.projectPath, libraryFilePathName);
                // Constituents of all types are pooled, since one newer file of any type is
                // enough.
                Set<String> libraryConstituentFileSet = new TreeSet<>();
                for (Entry<String, Set<String>> libraryConstituentFileTypeFileSetMapEntry : libraryConstituentFileTypeFileSetMap.entrySet()) {
                    libraryConstituentFileSet.addAll(libraryConstituentFileTypeFileSetMapEntry.getValue());
                }
                long libFileLastModifiedTime = BuildEngineUtility.getLastModifiedTimeStamp(libraryFilePath);
                copyLibrary = checkIfInputFileIsNewer(libraryConstituentFileSet, libFileLastModifiedTime);
            }
            // The copy flag is set when any constituent file is newer than the library file.
            ArchiverInfo archiverInfo = new ArchiverInfo();
            archiverInfo.setCopyLibrary(copyLibrary);
            archiverInfo.setExcludeFromLink(isExcludeFromLink);
            archiverInfo.setLibraryFilePathName(libraryFilePathName);
            archiverInfo.setLibraryConstituentFileTypeFilesSetMap(libraryConstituentFileTypeFileSetMap);
            archiverInfoList.add(archiverInfo);
        }

        return archiverInfoList;
    }

    /**
     * Check if input file is newer than library file timestamp.
     *
     * @param targetLibraryConstituentFilesSet Set of target library constituent
     * files.
     * @param libFileLastModifiedTime library file last modified time.
     * @return true if any constituent file is newer than the library file.
     */
    private boolean checkIfInputFileIsNewer(Set<String> targetLibraryConstituentFilesSet, long libFileLastModifiedTime) {

        for (String targetLibraryConstituentFile : targetLibraryConstituentFilesSet) {
            // Constituent paths are project-relative. Only a strictly newer timestamp counts, so
            // equal times do not trigger a copy.
            if (BuildEngineUtility.getLastModifiedTimeStamp(Paths.get(this.projectPath, targetLibraryConstituentFile)) > libFileLastModifiedTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolve library entries from target utility configuration.
     *
     * @param libraryFilesMap Map of library file name and file properties.
     */
    private void resolveLibraryEntriesFromTargetUtilityConfiguration(Map<String, FileProperties> libraryFilesMap) {
        // Receives the map built so far and the generated-library map.
        ACLCreator aclCreator = new ACLCreator(this.dbPath, this.activeBuildTargetDescriptionInfo, this.selectedBuildProperties, libraryFilesMap, this.libraryFileCompositeFileInfoMap);
        // Map of ACLFileName - FileProperties
        Map<String, FileProperties> aclFileNameFilePropertiesMap = aclCreator.getvalidACLInfoList();
        // putAll overwrites any earlier entry with the same key, with no duplicate error as in the
        // two previous sources.
        libraryFilesMap.putAll(aclFileNameFilePropertiesMap);
    }
}
