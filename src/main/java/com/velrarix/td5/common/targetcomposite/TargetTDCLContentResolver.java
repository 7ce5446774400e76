/*
 * Turns the target's composite lists into a flat hierarchy map in four dependent steps. It writes
 * the include descriptor file, runs GNU preprocessing on it using the cbd tdcl info and the
 * project tdcl paths, parses the preprocessor output into a TargetTreeNode tree, and then flattens
 * that tree. Each step takes the Path or tree produced by the one before, so the order cannot
 * change.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.targetcomposite.dto.CompositeListInfoDTO;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

public class TargetTDCLContentResolver {
  private final TargetDescriptionInfoBean targetDescriptionInfoBean;
  private final BuildProperties selectedBuildProperties;
  private final Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap;
  private final List<Path> projectTDCLFilesRelativePathList;

  public TargetTDCLContentResolver(TargetDescriptionInfoBean targetDescriptionInfoBean, BuildProperties selectedBuildProperties,
      Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap, List<Path> projectTDCLFilesRelativePathList) {
    this.targetDescriptionInfoBean = targetDescriptionInfoBean;
    this.selectedBuildProperties = selectedBuildProperties;
    this.cbdFilesTDCLInfoMap = cbdFilesTDCLInfoMap;
    this.projectTDCLFilesRelativePathList = projectTDCLFilesRelativePathList;
  }

  /**
   * A TD5Exception from any step is not declared here and propagates unchanged, so no later step
   * runs after a failure. The result maps each composite-list path, relative to the tdcl output
   * folder, to the CBD entries beneath it.
   */
  public Map<String, List<CompositeListInfoDTO>> resolveTargetTDCLContent() {
    TargetContentDescriptorFileCreator targetContentDescriptorFileCreator = new TargetContentDescriptorFileCreator(
        targetDescriptionInfoBean, selectedBuildProperties);
    Path targetContentDescriptionFileNamePath = targetContentDescriptorFileCreator
        .createTargetContentDescriptionFile();
    TargetContentDescriptionFileGNUPreProcessExecutor gnuPreProcessExecutor = new TargetContentDescriptionFileGNUPreProcessExecutor(
        selectedBuildProperties, cbdFilesTDCLInfoMap, projectTDCLFilesRelativePathList,
        targetContentDescriptionFileNamePath);
    Path preprocessOutputFileNamePath = gnuPreProcessExecutor.performGNUPreProcessOfTargetContentDescriptionFile();
    GNUCPPCSourceFilePreProParser gnuCPPCSourceFilePreProParser = new GNUCPPCSourceFilePreProParser(
        preprocessOutputFileNamePath);
    TargetTreeNode targetTreeRootNode = gnuCPPCSourceFilePreProParser.parseCSourceFile();
    TargetTreeNodeParser targetTreeNodeParser = new TargetTreeNodeParser(selectedBuildProperties, targetTreeRootNode);
    return targetTreeNodeParser.parseTreeNodeToFlat();
  }
}
