/*
 * Resolves the CBD content of one target description and writes the results to the target
 * database. resolveTargetCBDFilesContent scans the project tree once and submits one
 * ResolveCompositeCallable for each CBD entry of each enabled composite list to a fixed thread
 * pool. It then hands the futures to CBDContentInfoResolver, which turns them into a single
 * CBDContentResolverInfo. For debug builds, the CCOMP and ASSEMBLE process options are tagged
 * "_DEBUG". After that, variants, file rows and CBD attributes are inserted through
 * DataAccessManager, and files_processes.log lists each file with its processes.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.composite.ResolveCompositeCallable;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.common.targetcomposite.dto.CompositeListInfoDTO;
import com.velrarix.td5.dto.cbd.ProcessDefinition;
import com.velrarix.td5.dto.composite.CBDCompositeInfo;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.composite.ResolvedCBDInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.CBDVariantBean;
import com.velrarix.td5.dto.db.CompositeListBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.environment.ProjectEnvironmentVariableManager;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.fileutility.SearchForFilesUsingGlobPattern;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is to provide logic for resolution of CBD content for a Active Targest in a build,
 * scanning through Composite List DTO provided for each target description and
 * populate CBD variant information for content DB table
 */
public class ActiveTargetsCBDContentResolver {

  private final TargetDescriptionInfoBean targetDescriptionInfoBean;
  private final BuildProperties selectedBuildProperties;
  /**
   * Every composite list entry is looked up here by base file name; a missing key stops task
   * submission with msg_2443.
   */
  private final Map<String, CBDCompositeInfo> cbdCompositeInfoMap; //CBD Base File Name and its mapping CBD Composite Info
  private final Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap;//Hierarchical TDCL file_cbd.tdcl name and its composite list information mapping for all CBD content
  private final String projectPath;
  private final String dbPath;
  /**
   * Fetched once in the constructor and shared by every callable and by CBDContentInfoResolver.
   */
  private final Map<String, String> environmentVarMap;
  private final Logger logger;

  public ActiveTargetsCBDContentResolver(TargetDescriptionInfoBean targetDescriptionInfoBean, BuildProperties selectedBuildProperties,
                                         Map<String, CBDCompositeInfo> cbdCompositeInfoMap, Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap) {
    this.targetDescriptionInfoBean = targetDescriptionInfoBean;
    this.selectedBuildProperties = selectedBuildProperties;
    this.cbdCompositeInfoMap = cbdCompositeInfoMap;
    this.compositeListHierarchyInfoMap = compositeListHierarchyInfoMap;
    this.logger = selectedBuildProperties.getLogger();
    this.projectPath = selectedBuildProperties.getProjectPath();
    this.dbPath = selectedBuildProperties.getTargetDBName();
    this.environmentVarMap = ProjectEnvironmentVariableManager.getProjectEnvironmentVariableManager().getSystemPlusProjectEnvironmentVariable(selectedBuildProperties, null);
  }

  /**
   * This method will resolve and get the Selected Targets content from each of the Composite List
   * entry. Each entry will be parallelized to handle content for CBD Variant in it.
   */
  public void resolveTargetCBDFilesContent() {
    logger.log(Level.INFO, Messages.msg_2411);

    // A new pool is created for each call, so separate resolution runs do not share workers.
    ExecutorService executorService = Executors.newFixedThreadPool(Utility.getOptimumNumOfThreads());
    List<Future<ResolvedCBDInfo>> futures;
    try {
      futures = parallelizeCBDContentResolution(executorService);
    } catch (RuntimeException e) {
      // If submission fails part way, for example on an unknown CBD base file name, the pool is
      // shut down at once, cancelling queued tasks and interrupting running ones, before the
      // exception is passed on.
      executorService.shutdownNow();
      throw e;
    }
    CBDContentInfoResolver cbdContentInfoResolver = new CBDContentInfoResolver(selectedBuildProperties, futures, environmentVarMap);

    // The returned object supplies the variant list, file map and attribute list read by every
    // step below.
    CBDContentResolverInfo cbdContentResolverInfo = cbdContentInfoResolver.handleCompositeFileInfoListFutureObjects();

    // This edits the ProcessDefinition objects in place, and it must run before the file table
    // insert and the log so that both see the "_DEBUG" options.
    performConfigurationModificationsBasedOnBuildType(cbdContentResolverInfo);

    addVariantsToDB(cbdContentResolverInfo.getCbdVariantBeansList());
    populateFileInfoToDB(cbdContentResolverInfo);
    populateCBDAttributeInfoToDB(cbdContentResolverInfo);
    logFileProcessOptions(cbdContentResolverInfo);

    logger.log(Level.INFO, Messages.msg_2412);
  }

  /**
   * Does nothing unless Utility.isDebugBuild accepts the build type. Example: a process named
   * "ccomp" with option "O2" becomes "O2_DEBUG", and a second call leaves it unchanged because the
   * option already contains "_DEBUG".
   */
  public void performConfigurationModificationsBasedOnBuildType(CBDContentResolverInfo cbdContentInfoResolver) {

    String buildType = this.selectedBuildProperties.getBuildType();

    if(!Utility.isDebugBuild(buildType))
      return;

    String[] debugCompatibleProcesses = { "CCOMP", "ASSEMBLE" };

    Map<String, CompositeFileInfo> fileAndCompositeInformation = cbdContentInfoResolver.getFilePathNameCompositeFileInfoMap();

    for (Map.Entry<String, CompositeFileInfo> entry : fileAndCompositeInformation.entrySet())
    {
      CompositeFileInfo cbdInfo = entry.getValue();
      
      for(ProcessDefinition processDefinition : cbdInfo.getProcessDefinitionsSet())
      {
        String processDefinitionName = processDefinition.getProcessName();
        String processDefinitionOption = processDefinition.getProcessOption();

        // The process name match ignores case, but the "_DEBUG" check on the next line does not,
        // so an option of "o2_debug" still gets the suffix.
        boolean isDebugProcessCompatible = Arrays.stream(debugCompatibleProcesses).anyMatch(processDefinitionName::equalsIgnoreCase);

        if(isDebugProcessCompatible && !processDefinitionOption.contains("_DEBUG"))
        {
          processDefinition.setProcessOption(processDefinitionOption + "_DEBUG");
        }
      }
    }
  }


  /**
   * Lists every file under projectPath with the glob "**"; an empty result raises msg_2431, and a
   * NullPointerException or IOException from the search is wrapped as msg_2473.
   */
  private SearchForFilesUsingGlobPattern performDetailedProjectSearchForFiles() throws TD5Exception {
    try {
      SearchForFilesUsingGlobPattern searchForProjectFilesResult = FileManager.searchForFilesUsingGlobPatternDetailed(projectPath, "glob:**");
      if (searchForProjectFilesResult.getFileList().size() < 1) {
        throw new TD5Exception(Messages.msg_2431, new Object[]{projectPath});
      }
      return searchForProjectFilesResult;
    } catch (NullPointerException | IOException e) {
      throw new TD5Exception(Messages.msg_2473, ExceptionUtilities.getExceptionParams(e), e);
    }
  }

  /**
   * THis method is used to handle parallel execution for resolution of CBD content for
   * composite lists entry under each target description for all targets mentioned under
   * a build
   *
   * @param executorService executor the resolution tasks are submitted to
   * @return futures of the submitted resolution tasks
   */
  private List<Future<ResolvedCBDInfo>> parallelizeCBDContentResolution(ExecutorService executorService) {
    List<Future<ResolvedCBDInfo>> futures = new ArrayList<>();
    // Read once from the target database and used for every entry below.
    Map<String, String> cbdCompositeCompilerToolUniqueIDMap = TargetCompositeUtilities.getCompositeCompilerToolMappingInfo(dbPath);


    // A single scan supplies the file list and the name-to-paths map, and both are passed to every
    // callable, so the tree is not walked for each composite list.
    SearchForFilesUsingGlobPattern searchForProjectFilesResult = performDetailedProjectSearchForFiles();
    List<String> projectFilesList = searchForProjectFilesResult.getFileList();
    Map<String, List<String>> projectFileNameFilePathNameListMap = searchForProjectFilesResult.getFileNameFilePathNameListMap();

    for (CompositeListBean compositeListBean : targetDescriptionInfoBean.getCompositeListBeans()) {

      if (!compositeListBean.isDisabled()) {
        // Only the trimmed file name is used as the key; for example " lists/app.tdcl" becomes
        // "app.tdcl", so lists with the same name in different folders share one hierarchy entry.
        String targetContentCompositeListName = Paths.get(compositeListBean.getCompositeListName().trim()).getFileName().toString();

        // Composite lists missing from the hierarchy map are skipped silently, unlike unknown CBD
        // base file names, which throw.
        if (compositeListHierarchyInfoMap.containsKey(targetContentCompositeListName)) {

          List<CompositeListInfoDTO> targetContentCompositeListInfoDTOList = compositeListHierarchyInfoMap.get(targetContentCompositeListName);

          for (CompositeListInfoDTO compositeListInfoDTO : targetContentCompositeListInfoDTOList) {

            if (compositeListInfoDTO != null) {
              String cbdBaseFileName = compositeListInfoDTO.getCBDBaseFileName();
              // This throws before the callable is built; tasks already submitted stay in the
              // pool, and the caller shuts it down.
              CBDCompositeInfo cbdCompositeInfo = getValidCBDCompositeInfoForCBDBaseFileName(cbdBaseFileName);
              // An unmapped base file name gets an empty ID rather than an error.
              String compilerToolID = getValidCompilerToolIDForCBDBaseFileName(cbdCompositeCompilerToolUniqueIDMap, cbdBaseFileName);

              Callable<ResolvedCBDInfo> resolveCompositeCallableWorker = new ResolveCompositeCallable(projectPath, targetContentCompositeListName, cbdCompositeInfo, compositeListInfoDTO.getEnabledVariantList(), projectFilesList, projectFileNameFilePathNameListMap, compilerToolID, environmentVarMap);
              futures.add(executorService.submit(resolveCompositeCallableWorker));
            }

          }
        }
      }
    }
    // Runs only after every task has been submitted; the returned futures are consumed later by
    // CBDContentInfoResolver.
    TargetCompositeUtilities.handleExecutorServiceShutdown(executorService);
    return futures;
  }


  private String getValidCompilerToolIDForCBDBaseFileName(Map<String, String> cbdCompositeCompilerToolUniqueIDMap, String cbdBaseFileName) {
    if (cbdCompositeCompilerToolUniqueIDMap.containsKey(cbdBaseFileName)) {
      return cbdCompositeCompilerToolUniqueIDMap.get(cbdBaseFileName);
    }
    return "";
  }

  private CBDCompositeInfo getValidCBDCompositeInfoForCBDBaseFileName(String cbdBaseFileName) throws TD5Exception {
    if (cbdCompositeInfoMap.containsKey(cbdBaseFileName)) {
      return cbdCompositeInfoMap.get(cbdBaseFileName);
    } else {
      throw new TD5Exception(Messages.msg_2443, new Object[]{cbdBaseFileName});
    }
  }


  private void populateFileInfoToDB(CBDContentResolverInfo cbdContentResolverInfo) throws TD5Exception {
    DataAccessManager.getInstance().insertFileTable(new ArrayList<>(cbdContentResolverInfo.getFilePathNameCompositeFileInfoMap().values()), dbPath, projectPath);
  }

  private void populateCBDAttributeInfoToDB(CBDContentResolverInfo cbdContentResolverInfo) throws TD5Exception {
    DataAccessManager.getInstance().insertCBDAttributTable( cbdContentResolverInfo.getCbdAttributeInfoBeanList(), dbPath);
  }

  /**
   * Writes files_processes.log into the TDCL output folder, truncating any existing file; entries
   * are numbered from 1 in the iteration order of the file map.
   */
  private void logFileProcessOptions(CBDContentResolverInfo cbdContentResolverInfo) throws TD5Exception {
    long fileCount = 0;
    //log the Files and Processes list


    logger.log(Level.INFO, Messages.msg_2409);
    String fileProcessesLogFilePathName = Paths.get(TargetCompositeUtilities.getTDCLFilesOutputFolderPathName(this.selectedBuildProperties), "files_processes.log").toString();

    File outFile = new File(fileProcessesLogFilePathName);
    try (PrintWriter fileProcessesLogFileWriter = new PrintWriter(outFile)) {
      for (CompositeFileInfo compositeFileInfo : new ArrayList<>(cbdContentResolverInfo.getFilePathNameCompositeFileInfoMap().values())) {
        fileProcessesLogFileWriter.println("*****************************************************************************");
        fileCount++;
        // The file path and name are joined with Utility.getPathSeparator().
        fileProcessesLogFileWriter.println(fileCount + ". Project File = [" + compositeFileInfo.getFilePath() + Utility.getPathSeparator() + compositeFileInfo.getFileName() + "].");
        fileProcessesLogFileWriter.println("Is File Disabled = [" + compositeFileInfo.isDisabled() + "]");

        Set<ProcessDefinition> processDefinitionsSet = compositeFileInfo.getProcessDefinitionsSet();
        // A file with no process definitions gets only its name and disabled flag between the
        // separator lines.
        if (processDefinitionsSet != null && processDefinitionsSet.size() > 0) {
          for (ProcessDefinition processDefinition : processDefinitionsSet) {
            fileProcessesLogFileWriter.println("Process Name = [" + processDefinition.getProcessName() + "]");
            fileProcessesLogFileWriter.println("Process Option = [" + processDefinition.getProcessOption() + "]");
            fileProcessesLogFileWriter.println("Is Disabled = [" + processDefinition.isIsDisabled() + "]");
          }
        }
        fileProcessesLogFileWriter.println("*****************************************************************************");
      }
    } catch (IOException e) {
      // A failure to create or open the log file, such as a missing output folder, is wrapped in a
      // TD5Exception with a fixed message.
      throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while creating log file for files and processes."), e);
    }
    logger.log(Level.INFO, Messages.msg_2410);

  }

  private void addVariantsToDB(List<CBDVariantBean> cbdVariantBeansList) {
      DataAccessManager.getInstance().insertCBDVariants(cbdVariantBeansList, dbPath, projectPath);
  }
}
