package com.velrarix.td5.buildengine.util;

import com.velrarix.td5.buildexecutor.internal.dto.CompileProcessDTO;
import com.velrarix.td5.buildexecutor.internal.dto.CompileProcessInfo;
import com.velrarix.td5.common.build.util.SelectedResourceValidator;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.sconsconfigurator.Platform;
import com.velrarix.td5.dto.sconsconfigurator.Process;
import com.velrarix.td5.dto.sconsconfigurator.TD5File;
import com.velrarix.td5.dto.sconsconfigurator.Value;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.util.Utility;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Helper for compiling process
 */
public class CompileProcessUtility {

    /**
     * add a TD5 file to which a compiler process is assigned
     * @param compileProcessDTO compile process data
     * @param compileProcessInfo compile process names
     * @param filePropertiesList files to compile
     * @return the TD5 files with their compile (and assemble) processes
     */
    public static List<TD5File> addSourceFilesForCompilation(CompileProcessDTO compileProcessDTO, CompileProcessInfo compileProcessInfo, List<FileProperties> filePropertiesList) throws TD5Exception {
        /* list which contains the file object stored/extracted from input file details */

        List<TD5File> files = new ArrayList<>();

        String projectPath = compileProcessDTO.getProjectPath();
        String dbPath = compileProcessDTO.getDbPath();
        Map<String, String> decomposedOptionNameValueMap = compileProcessDTO.getDecomposedOptionNameValueMap();
        ToolBean toolBean = compileProcessDTO.getToolBean();
        Platform platformForCompilation = compileProcessDTO.getProcessPlatform();
        String targetName = compileProcessDTO.getTargetName();

        // Read once for all files. It only changes the file name used in the result and in error
        // messages; the extended-option lookup below always uses the path in lower case.
        boolean isHardLinkInLowerCase = HardLinkUtility.getTargetDefinedHardLinkFileCase(dbPath);


        /* To check number of files to be created for one source file */
        String compProcedureValue = DataAccessManager.getInstance().getEnvValueFromToolInfoForToolID(dbPath,"COMP_PROCEDURE",compileProcessDTO.getToolID());

        /* To get list of files which have extended options for compiler and assembler */
        Map<String, String> filePathNameExtendedCompilerProcessOptionMap = getExtendedOptionsMap(
                DataAccessManager.getInstance().getFilePropertiesFromProcessNameCompilerToolID(dbPath,
                        compileProcessInfo.getExtendedCBDProcessName(), toolBean.getUniqueToolId(), projectPath));

        // Kept outside the loop, but only read when isCompilerOptionExtended was set for the
        // current file, so a value left from an earlier file is never used.
        String extendedProcessOption = null;


        /* Iterate over each of the files in list of FileProperties objects */
        for (FileProperties fileProperties : filePropertiesList) {

            boolean isCompilerOptionExtended = false;
            String fileName = fileProperties.getFileName();


            if(isHardLinkInLowerCase) {
            	fileName = fileName.toLowerCase();
            }

            /* To check if the file has the compile process option defined for the target */
            String processOption = fileProperties.getProcessOption();
            // Option names are matched exactly, case included. One unknown option aborts the whole
            // call and no list is returned.
            if (!decomposedOptionNameValueMap.containsKey(processOption)) {
                throw new TD5Exception("Compile process option ["
                        + processOption + "] specified for [" + fileName
                        + "] is not defined in the target [" + targetName
                        + "] for [" + toolBean.getUniqueToolId()
                        + "]. Please update the compiler option"
                        + " file and try again. Hint [case-sensitive]");
            }

            /* Creating process option to be set for each file */
            StringBuilder processOptionSB = new StringBuilder(processOption);

            /* Getting file name path */
            String filePathName = Paths.get(fileProperties.getFilePath().toString(), fileProperties.getFileName()).toString().toLowerCase();

            /* To check if the file has the extended compile process option */
            if (filePathNameExtendedCompilerProcessOptionMap.containsKey(filePathName)) {

                // This key and the map keys are both built as path plus file name in lower case,
                // so C:\Proj\Src with Main.c matches c:\proj\src\main.c.
                extendedProcessOption = filePathNameExtendedCompilerProcessOptionMap.get(filePathName);

                /* To check if the file has the extended compile process option defined for the target */
                if (!decomposedOptionNameValueMap.containsKey(extendedProcessOption)) {
                    throw new TD5Exception("Extended compile process option ["
                            + extendedProcessOption + "] specified for ["
                            + fileName + "] is not defined in the target ["
                            + targetName + "] for ["
                            + toolBean.getUniqueToolId()
                            + "]. Please update the compiler option"
                            + " file and try again. Hint [case-sensitive]");
                }

                // The process value joins the base and extended options with a colon, e.g. O2 and
                // O2_X give O2:O2_X.
                processOptionSB.append(":").append(extendedProcessOption);
                isCompilerOptionExtended = true;
            }

            List<Process> processes = new LinkedList<Process>();

            // The compile process is always first in the list; the assemble process, when added,
            // comes second.
            processes.add(new Process (compileProcessInfo.getTd5SConsProcessName(), Value.fromString(processOptionSB.toString())
                    ));

            // Checked per file, so an empty file list returns an empty result even when
            // COMP_PROCEDURE is not set.
            if (compProcedureValue == null) {
                throw new TD5Exception("compProcedureValue is NULL. "
                        + "Please check the platform xml file !");
            }
            // Any COMP_PROCEDURE value that does not contain the exact lower-case text
            // notseparated means split compilation, which needs a second assemble process per
            // file.
            if (!compProcedureValue.contains("notseparated")) {
                // The assembler option is derived from the base option, not from the joined value,
                // e.g. O2 gives O2_AS.
                processOptionSB = new StringBuilder(processOption)
                        .append("_AS");

                String assemblerOption = processOptionSB.toString();
                /* To check if the file has the assemble process option defined for the target */
                if (!decomposedOptionNameValueMap.containsKey(assemblerOption)) {
                    throw new TD5Exception("Assemble process option ["
                            + assemblerOption + "] required for ["
                            + fileName
                            + "] for splitted compilation is not defined in the target ["
                            + targetName + "] for ["
                            + toolBean.getUniqueToolId()
                            + "]. Please update the compiler option"
                            + " file and try again. Hint [case-sensitive]");
                }
                // Unlike the base _AS option, a missing extended _AS option is not an error. The
                // assemble process then gets only the base one, e.g. O2_AS rather than
                // O2_AS:O2_X_AS.
                if(isCompilerOptionExtended){
                    StringBuilder sb = new StringBuilder(extendedProcessOption).append("_AS");
                    String extendedAssemblerOption = sb.toString();
                    if (decomposedOptionNameValueMap.containsKey(extendedAssemblerOption)) {
                        processOptionSB.append(":").append(extendedAssemblerOption);
                    }
                }
                processes.add(new Process ("assemble", Value.fromString(processOptionSB.toString())));

            }

            // The fileName will have the projectPath as relative otherwise it will be absolute path
            if (fileProperties.getFilePath().toString().equals(projectPath)) {
                // Plain string comparison: only a file path spelled exactly like projectPath gives
                // a bare file name.
                files.add(new TD5File(fileName, processes, platformForCompilation));
            }else {
                // Other paths get the getRelativePath result joined with a forward slash, e.g.
                // src/drv/main.c. A path outside the project stays absolute.
                files.add(new TD5File(getRelativePath(fileProperties.getFilePath(), projectPath) + "/" + fileName, processes, platformForCompilation));
            }
        }
        return files;
    }

    /**
     * add a TD5 file to which a assembler type process is assigned
     * @param compileProcessDTO compile process data
     * @param compileProcessInfo compile process names
     * @param filePropertiesList files to assemble
     * @return the TD5 files with their assembler type process
     */
    public static List<TD5File> addAssemblerTypeFilesForBuild(CompileProcessDTO compileProcessDTO, CompileProcessInfo compileProcessInfo, List<FileProperties> filePropertiesList) throws TD5Exception {
        /* list which contains the file object stored/extracted from input file details */
        List<TD5File> files = new ArrayList<TD5File>();

        String projectPath = compileProcessDTO.getProjectPath();
        String dbPath = compileProcessDTO.getDbPath();
        Map<String, String> decomposedOptionNameValueMap = compileProcessDTO.getDecomposedOptionNameValueMap();
        ToolBean toolBean = compileProcessDTO.getToolBean();
        Platform processPlatform = compileProcessDTO.getProcessPlatform();
        String targetName = compileProcessDTO.getTargetName();

        // Same case rule as for compilation: only the returned name is lowered, not the lookup
        // key.
        boolean isHardLinkInLowerCase = HardLinkUtility.getTargetDefinedHardLinkFileCase(dbPath);

        /* To get list of files which have extended options for assembler */
        Map<String, String> filePathNameExtendedAssemblerProcessOptionMap = getExtendedOptionsMap(
                DataAccessManager.getInstance().getFilePropertiesFromProcessNameCompilerToolID(dbPath,
                        compileProcessInfo.getExtendedCBDProcessName(),
                        toolBean.getUniqueToolId(),
                        projectPath));

        /* Iterate over each of the files in list of FileProperties objects */
        for (FileProperties fileProp : filePropertiesList) {

            String fileName = fileProp.getFileName();

            if(isHardLinkInLowerCase) {
            	fileName = fileName.toLowerCase();


            }
            /* To check if the file has the process option defined for the target */
            String processOption = fileProp.getProcessOption();
            if (!decomposedOptionNameValueMap.containsKey(processOption)) {
                throw new TD5Exception("Process option ["	+ processOption
                        + "] specified for [" + fileName + "] is not defined in the target [" + targetName
                        + "] for [" + toolBean.getUniqueToolId() +
                        "]. Please update the compiler option file and try again. Hint [case-sensitive]");
            }

            // Assembler files get at most a base and an extended option, e.g. A1:A1_X. No _AS
            // option is derived here.
            StringBuilder processOptionSB = new StringBuilder();

            processOptionSB.append(processOption);

            /* Getting file name path */
            String filePathName = Paths.get(fileProp.getFilePath().toString(), fileProp.getFileName()).toString().toLowerCase();

            /* To check if the file has the extended process option */
            if (filePathNameExtendedAssemblerProcessOptionMap.containsKey(filePathName)) {

                String extendedProcessOption = filePathNameExtendedAssemblerProcessOptionMap.get(filePathName);
                /* To check if the file has the extended process option defined for the target */
                if (!decomposedOptionNameValueMap.containsKey(extendedProcessOption)) {
                    throw new TD5Exception("Extended process option ["
                            + extendedProcessOption + "] specified for ["
                            + fileName + "] is not defined in the target ["
                            + targetName + "] for ["
                            + toolBean.getUniqueToolId()
                            + "]. Please update the compiler option"
                            + " file and try again. Hint [case-sensitive]");
                }
                processOptionSB.append(":").append(extendedProcessOption);
            }

            List<Process> processes = new LinkedList<Process>();

            // Only one process per file. There is no special case for files directly in
            // projectPath; every name gets the getRelativePath prefix.
            processes.add(new Process (compileProcessInfo.getTd5SConsProcessName(), Value.fromString(processOptionSB.toString())
                    ));
            // The fileName will have the projectPath as relative otherwise it will be absolute path
            files.add(new TD5File(getRelativePath(fileProp.getFilePath(), projectPath) + "/" + fileName, processes, processPlatform));
        }

        return files;

    }

    /**
     * returns a Map of each file and its extended compiler/assembler option.
     * @param extendCompilerOptionFilePropertiesList files with extended options
     * @return map of lower-case file path name to extended process option
     */
    private static Map<String, String> getExtendedOptionsMap(
            List<FileProperties> extendCompilerOptionFilePropertiesList) {
        Map<String, String> filePathNameExtendedCompilerProcessOptionMap = new HashMap<String, String>();

        /* To check if any files has extended process options */
        for (FileProperties extendedFileProperties : extendCompilerOptionFilePropertiesList) {
            // Keys are lower-case path plus file name, so entries differing only in case, or
            // listed twice, collapse and the later option wins.
            filePathNameExtendedCompilerProcessOptionMap.put(
                    Paths.get(extendedFileProperties.getFilePath().toString(), extendedFileProperties.getFileName()).toString().toLowerCase(),
                    extendedFileProperties.getProcessOption());
        }
        return filePathNameExtendedCompilerProcessOptionMap;
    }


    /**
     * Cuts the project path from the input path.
     * @param inputPath input path
     * @param projectPath project path
     * @return the relative path with forward slashes
     */
    public static  String getRelativePath(Path inputPath, String projectPath){
        String relativeFilePath;
        // Path.startsWith compares whole path elements, so C:\proj2 is not under C:\proj. The text
        // removed ends in the platform separator: with projectPath C:\proj, C:\proj\src\drv becomes
        // src/drv. A path equal to projectPath has no trailing backslash to remove and comes back
        // whole.
        if(inputPath.startsWith(Paths.get(projectPath))){
            relativeFilePath = inputPath.toString().replace(projectPath + Utility.getPathSeparator(), "").replace("\\", "/");
        } else {
            // Paths outside the project keep their full form with forward slashes, e.g. D:\lib
            // becomes D:/lib.
            relativeFilePath = inputPath.toString().replace("\\", "/");
        }
        return relativeFilePath;
    }

    /**
     * @param dbPath
     * @return Map having unique Tool ID and the Tool ID
     */
    public static Map<String, Integer> getTargetDefinedCompilerToolsMap(
            String dbPath) {
        // Keys are the unique tool ids of tools that have a CMP_OPT option for CCOMP;
        // getSourceFilesForCompilation uses only the keys.
        Map<String, Integer> uniqueToolIds = DataAccessManager.getInstance()
                .getToolInfoForProcessNameAndToolOptionName(dbPath, "CCOMP",
                        "CMP_OPT");
        return uniqueToolIds;
    }

    /**
     * Method to get all the input file details for all processes.
     *
     * @param dbPath
     * @param selectedResources
     * @param projectPath
     * @return Map with Unique tool id and map of process names and FileProperties
     *         objects.
     */
    public static Map<String, Map<String, List<FileProperties>>> getSourceFilesForCompilation(final String dbPath,
                                                                                                           final String selectedResources, final String projectPath) {

        Map<String, Map<String, List<FileProperties>>> compilerSourceFilesPropertiesListMap = new HashMap<String, Map<String, List<FileProperties>>>();

        SelectedResourceValidator selectedResourceValidator = null;

        // An empty selection means no filtering, so every file from the database is kept.
        if (!selectedResources.isEmpty())
            selectedResourceValidator = new SelectedResourceValidator(selectedResources, dbPath, projectPath);

        Map<String, Integer> uniqueToolIds = CompileProcessUtility
                .getTargetDefinedCompilerToolsMap(dbPath);

        for (Map.Entry<String, Integer> entry : uniqueToolIds.entrySet()) {
            String compilerUniqueToolID = entry.getKey();
            Map<String, List<FileProperties>> processNameFilePropertiesListMap = new HashMap<>();

            // The three process names are distinct keys, so putAll never overwrites a list from an
            // earlier call.
            processNameFilePropertiesListMap.putAll(getProcessNameFilePropertiesListMap(dbPath, "CCOMP",
                    compilerUniqueToolID, selectedResourceValidator, projectPath));

            processNameFilePropertiesListMap.putAll(getProcessNameFilePropertiesListMap(dbPath, "ASSEMBLE",
                    compilerUniqueToolID, selectedResourceValidator, projectPath));

            processNameFilePropertiesListMap.putAll(getProcessNameFilePropertiesListMap(dbPath, "MCSASM",
                    compilerUniqueToolID, selectedResourceValidator, projectPath));

            // Tools with no CCOMP, ASSEMBLE or MCSASM files are left out. A tool whose files were
            // all removed by the selection still gets an entry, with empty lists.
            if (!processNameFilePropertiesListMap.isEmpty())
                compilerSourceFilesPropertiesListMap.put(compilerUniqueToolID, processNameFilePropertiesListMap);

        }

        return compilerSourceFilesPropertiesListMap;
    }

    /**
     * Method to get process name and FileProperties List map
     *
     * @param dbPath
     * @param processName
     * @param compilerUniqueToolID
     * @param selectedResourceValidator
     * @param projectPath
     * @return map of the process name to its (selected) files
     */
    private static Map<String, List<FileProperties>> getProcessNameFilePropertiesListMap(final String dbPath,
                                                                                                  final String processName, final String compilerUniqueToolID,
                                                                                                  final SelectedResourceValidator selectedResourceValidator, final String projectPath) {

        Map<String, List<FileProperties>> processNameFilePropertiesListMap = new HashMap<>();

        List<FileProperties> filePropertiesList = DataAccessManager.getInstance()
                .getFilePropertiesFromProcessNameCompilerToolID(dbPath, processName, compilerUniqueToolID, projectPath);

        // No entry is added when the database has no files for this process. With a selection, an
        // entry is added even if no file passes.
        if (!filePropertiesList.isEmpty()) {
            if (selectedResourceValidator != null) {
                /* To validate the selected cbd files list */
                List<FileProperties> selectedFilePropertiesList = new ArrayList<FileProperties>();
                for (FileProperties fileProperties : filePropertiesList) {

                    if (selectedResourceValidator.isValid(fileProperties)) {
                        selectedFilePropertiesList.add(fileProperties);
                    }
                }
                processNameFilePropertiesListMap.put(processName, selectedFilePropertiesList);
            } else {
                processNameFilePropertiesListMap.put(processName, filePropertiesList);
            }
        }

        return processNameFilePropertiesListMap;
    }

    /**
     * @param dbPath
     * @param projectPath
     * @return List<FileProperties> Method to get the header files of a project
     */
    public static List<FileProperties> getHeaderFilesForCompilation(
            String dbPath, String projectPath) {

        List<FileProperties> headerFilePropertiesList = new ArrayList<FileProperties>();


        // The result holds C headers, then C++ headers, then assembler includes. A file listed
        // under more than one process appears once per process.
        headerFilePropertiesList.addAll(DataAccessManager
                .getInstance().getFilePropertiesFromProcessName(dbPath,
                        "CHEADER", projectPath));


        headerFilePropertiesList.addAll(DataAccessManager
                .getInstance().getFilePropertiesFromProcessName(dbPath,
                        "CPPHEADER", projectPath));

        /* List of Files with ASMINCLUDE process */
        headerFilePropertiesList.addAll(DataAccessManager
                .getInstance().getFilePropertiesFromProcessName(dbPath,
                        "ASMINCLUDE", projectPath));

        return headerFilePropertiesList;

    }

    /**
     * @param dbPath
     * @param projectPath
     * @return List<FileProperties> Method to get the objects and libraries for linking.
     */
    public static List<FileProperties> getObjectsAndLibrayFilesForLink(String dbPath, String projectPath) {
        /* initializing the list for further use */
        List<FileProperties> filePropertiesList = new ArrayList<FileProperties>();
        /* get the files with LINK process */
        List<FileProperties> linkFilePropertiesList = DataAccessManager.getInstance()
                .getFilePropertiesFromProcessName(dbPath, "LINK", projectPath);
        for (FileProperties fileProperties : linkFilePropertiesList) {
            String processOption = fileProperties.getProcessOption();
            // Only LINK files with option LINK_OBJECTS or LINK_LIBS, in any case, are kept; other
            // LINK options are dropped.
            if ((processOption.equalsIgnoreCase("LINK_OBJECTS"))
                    || (processOption.equalsIgnoreCase("LINK_LIBS"))) {
                filePropertiesList.add(fileProperties);
            }
        }
        return filePropertiesList;
    }

}
