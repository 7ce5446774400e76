/*
 * Carries the two results of TargetTDCLFilesCreator.createTDCLFilesForTarget: cbd tdcl info keyed
 * by relative tdcl path in cbd list order, and project-relative paths of the copied project lists.
 * These match the inputs TargetTDCLContentResolver takes, and both fields stay null until their
 * setters run.
 */
package com.velrarix.td5.common.targetcomposite;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

// Data transfer object holding the cbd and project composite list files info
public class TargetTDCLFilesCreatorInfo {
  private Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap;
  private List<Path> projectTDCLFilesRelativePathList;

  public Map<Path, TDCLCBDCompositeInfo> getCbdFilesTDCLInfoMap() {
    return cbdFilesTDCLInfoMap;
  }

  public void setCbdFilesTDCLInfoMap(Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap) {
    this.cbdFilesTDCLInfoMap = cbdFilesTDCLInfoMap;
  }

  public List<Path> getProjectTDCLFilesRelativePathList() {
    return projectTDCLFilesRelativePathList;
  }

  public void setProjectTDCLFilesRelativePathList(List<Path> projectTDCLFilesRelativePathList) {
    this.projectTDCLFilesRelativePathList = projectTDCLFilesRelativePathList;
  }
}
