/*
 * Prepares the composite list files a target build needs, in two stages that
 * createTDCLFilesForTarget runs in order. First, each cbd file listed in the configuration is
 * handed to a TargetCompositeCallable on a fixed thread pool. The results are gathered in
 * submission order and kept only for target or composite types; any other type stops the build.
 * Then every project .tdcl file from the configuration is checked and copied into the
 * "_hierarchical" output folder, mirroring its location under the project path. Both results are
 * returned in one TargetTDCLFilesCreatorInfo.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.dto.composite.CBDCompositeInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

// Creates .tdcl composite list files for all cbd files of the build configuration
// copy project composite list files (if any) from build config file
// Return collection of cbd and project composite list files
public class TargetTDCLFilesCreator {
  private final String projectPath;
  /**
   * Points to <tdcl output folder>/_hierarchical; the cbd callables get it as their output base,
   * and project lists are copied beneath it.
   */
  private final Path tdclFilesBaseOutputFolderForHierarchicalFilesCopy;
  private final Logger logger;
  private final BuildProperties selectedBuildProperties;

  public TargetTDCLFilesCreator(TargetDescriptionInfoBean targetDescriptionInfoBean, BuildProperties selectedBuildProperties) {
    this.projectPath = selectedBuildProperties.getProjectPath();
    this.selectedBuildProperties = selectedBuildProperties;
    this.logger = selectedBuildProperties.getLogger();
    this.tdclFilesBaseOutputFolderForHierarchicalFilesCopy = Paths.get(
        TargetCompositeUtilities.getTDCLFilesOutputFolderPathName(selectedBuildProperties),
        "_hierarchical");
  }

  // Create .tdcl composite list files for all cbd files of the build configuration
  // copy .tdcl composite list files from build configuration file
  public TargetTDCLFilesCreatorInfo createTDCLFilesForTarget() throws TD5Exception {
    TargetTDCLFilesCreatorInfo targetTDCLFilesCreatorInfo = new TargetTDCLFilesCreatorInfo();

    // Parallelization
    Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap = createTDCLFilesForAllCBDFiles();
    targetTDCLFilesCreatorInfo.setCbdFilesTDCLInfoMap(cbdFilesTDCLInfoMap);

    List<Path> projectTDCLFilesRelativePathList = copyAllProjectCompositeList();
    targetTDCLFilesCreatorInfo.setProjectTDCLFilesRelativePathList(projectTDCLFilesRelativePathList);

    return targetTDCLFilesCreatorInfo;
  }

  private Map<Path, TDCLCBDCompositeInfo> createTDCLFilesForAllCBDFiles() throws TD5Exception {
    logger.log(Level.INFO, Messages.msg_2401);

    // Pool size comes from Utility.getOptimumNumOfThreads. The pool is handed to the shutdown
    // helper once all tasks are submitted, and the futures are read only after that.
    ExecutorService executorService = Executors.newFixedThreadPool(Utility.getOptimumNumOfThreads());
    List<Future<TDCLCBDCompositeInfo>> futures = parallelizeCBDTDCLResolution(executorService);
    Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap = handleCBDCompositeInfoFutureObjects(futures);

    logger.log(Level.INFO, Messages.msg_2402);

    return cbdFilesTDCLInfoMap;
  }

  private List<Future<TDCLCBDCompositeInfo>> parallelizeCBDTDCLResolution(ExecutorService executorService) {
    List<Future<TDCLCBDCompositeInfo>> futures = new ArrayList<>();
    List<String> cbdFilesList = selectedBuildProperties.getConfigurationFilesManager().getCbdFilesList();
    // One task per cbd path, so each future's index matches its cbd's index in the list; this
    // fixes the map's order later.
    for (String cbdFilePathName: cbdFilesList) {
      Callable<TDCLCBDCompositeInfo> targetCompositeCallableWorker = new TargetCompositeCallable(projectPath, cbdFilePathName, tdclFilesBaseOutputFolderForHierarchicalFilesCopy);
      futures.add(executorService.submit(targetCompositeCallableWorker));
    }
    TargetCompositeUtilities.handleExecutorServiceShutdown(executorService);
    return futures;
  }

  private Map<Path, TDCLCBDCompositeInfo> handleCBDCompositeInfoFutureObjects(List<Future<TDCLCBDCompositeInfo>> futures)
      throws TD5Exception {
    // LinkedHashMap keeps cbd list order. If two cbds yield the same relative tdcl path, the later
    // value replaces the earlier one but keeps the first position.
    Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap = new LinkedHashMap<>();
    for (Future<TDCLCBDCompositeInfo> future: futures) {
      TDCLCBDCompositeInfo tdclCBDCompositeInfo;
      try {
        if (future == null) {  // Continue to next future object in collection
          continue;
        }
        // Blocks until that cbd task finishes. A task that threw surfaces here as
        // ExecutionException and stops collection of the remaining futures.
        tdclCBDCompositeInfo = future.get();
        if (tdclCBDCompositeInfo == null) {  // Continue to next future object in collection
          continue;
        }

        CBDCompositeInfo cbdCompositeInfo = tdclCBDCompositeInfo.getCbdCompositeInfo();
        // A null CBDCompositeInfo is skipped silently, while a non-null one of the wrong type
        // throws from the check instead of being skipped.
        if (cbdCompositeInfo != null && isTargetOrCompositeTypeCBD(cbdCompositeInfo) ) {
          cbdFilesTDCLInfoMap.put(tdclCBDCompositeInfo.getTDCLRelativeFileNamePath(), tdclCBDCompositeInfo);
        }

      } catch (InterruptedException e) {
        // Restores the interrupt flag, which the interrupted wait cleared, before converting to
        // TD5Exception.
        Thread.currentThread().interrupt();
        throw new TD5Exception(Messages.msg_2424, new Object[]{e.getMessage()}, e);
      } catch (ExecutionException e) {
        // Reports the task's own failure message rather than the wrapper's.
        throw new TD5Exception(Messages.msg_2424, new Object[]{e.getCause().getMessage()}, e);
      }
    }
    return cbdFilesTDCLInfoMap;
  }

  // Check whether the cbd file is of target or composite type
  private boolean isTargetOrCompositeTypeCBD(CBDCompositeInfo cbdCompositeInfo) throws TD5Exception {
    // The method returns true or throws; it never returns false. The comparison ignores case, so
    // "Target" or "COMPOSITE" pass, "platform" gets its own message, and any other type, such as
    // "library", is reported by name.
    String compositeType = cbdCompositeInfo.getCompositeType();
    if ( ! (compositeType.equalsIgnoreCase("composite") || compositeType.equalsIgnoreCase("target"))) {
      // Composite type is of 'platform'
      if (compositeType.equalsIgnoreCase("platform")) {
        // Stop the build process
        throw new TD5Exception(Messages.msg_2422, new Object[]{cbdCompositeInfo.getCbdFileAbsolutePathName()});
      }
      // Stop the build process
      throw new TD5Exception(Messages.msg_2423,
          new Object[]{compositeType, cbdCompositeInfo.getCbdFileAbsolutePathName()});
    }
    return true;
  }

  // copy project's composite list files( *.tdcl files present in project configuration file) to own output folder
  private List<Path> copyAllProjectCompositeList() throws TD5Exception {
    List<Path> projectTDCLFilesRelativePathList = new ArrayList<>();
    List<String> compositeFilesList = selectedBuildProperties.getConfigurationFilesManager().getTdclFilesList();
    for ( String filePathName : compositeFilesList ) {
      Path fileNamePath = Paths.get(filePathName);
      validateProjectCompositeListName(fileNamePath);
      // Path.relativize needs both paths to be absolute or both relative. For example, project /p
      // and list /p/lists/a.tdcl give lists/a.tdcl, which is copied into
      // <out>/_hierarchical/lists, while /p/a.tdcl has no parent and lands in <out>/_hierarchical.
      Path tdclRelativeFileNamePath = Paths.get(projectPath).relativize(fileNamePath);

      // files directly in the project folder have no parent and go to the base output folder
      Path tdclRelativeParentPath = tdclRelativeFileNamePath.getParent();
      String outputDirectory = (tdclRelativeParentPath == null ? tdclFilesBaseOutputFolderForHierarchicalFilesCopy
          : tdclFilesBaseOutputFolderForHierarchicalFilesCopy.resolve(tdclRelativeParentPath)).toString();

      // A failed copy stops the whole loop, so lists already copied stay in the output folder and
      // no partial list is returned.
      if (! FileManager.copyFile(filePathName, outputDirectory)) {
        // copy failed
        throw new TD5Exception(Messages.msg_2417, new Object[]{filePathName, outputDirectory});
      }
      // The stored path is relative to the project, matching the relative layout under
      // _hierarchical.
      projectTDCLFilesRelativePathList.add(tdclRelativeFileNamePath);
    }
    return projectTDCLFilesRelativePathList;
  }

  private void validateProjectCompositeListName(Path fileNamePath) throws TD5Exception {
    // Lowercasing makes the suffix check case-insensitive, so "Main_CBD.TDCL" is rejected just
    // like "main_cbd.tdcl"; the check is made on the whole path string.
    String compositeListFileName = fileNamePath.toString().toLowerCase();
    if (compositeListFileName.endsWith("_cbd.tdcl")) { // cbd tdcl file suffix
      throw new TD5Exception(Messages.msg_2459, new Object[]{fileNamePath, "_cbd.tdcl"});
    }
    if (compositeListFileName.endsWith("_target.tdcl")) { // target tdcl file suffix
      throw new TD5Exception(Messages.msg_2459, new Object[]{fileNamePath, "_target.tdcl"});
    }
  }

}
