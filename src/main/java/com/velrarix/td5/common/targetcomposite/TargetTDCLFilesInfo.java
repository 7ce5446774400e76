/*
 * Bundles a TargetTDCLFilesCreatorInfo with two composite-list hierarchy maps. Each map is keyed
 * by composite-list path string and holds CompositeListInfoDTO lists, the same shape
 * TargetTDCLContentResolver.resolveTargetTDCLContent returns. The class only stores what its
 * setters receive: it derives neither map from the other and checks nothing. Every getter
 * therefore returns null until its setter has run, and callers get back the same map and list
 * objects that were passed in.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.targetcomposite.dto.CompositeListInfoDTO;

import java.util.List;
import java.util.Map;

// Data transfer object holding the target's composite list files and hierarchy info
public class TargetTDCLFilesInfo {
  private TargetTDCLFilesCreatorInfo targetTDCLFilesCreatorInfo;
  private Map<String, List<CompositeListInfoDTO>> compositeListRelativeHierarchyInfoMap;
  private Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap;

  public TargetTDCLFilesCreatorInfo getTargetTDCLFilesCreatorInfo() {
    return targetTDCLFilesCreatorInfo;
  }

  public void setTargetTDCLFilesCreatorInfo(TargetTDCLFilesCreatorInfo targetTDCLFilesCreatorInfo) {
    this.targetTDCLFilesCreatorInfo = targetTDCLFilesCreatorInfo;
  }

  public Map<String, List<CompositeListInfoDTO>> getCompositeListRelativeHierarchyInfoMap() {
    return compositeListRelativeHierarchyInfoMap;
  }

  public void setCompositeListRelativeHierarchyInfoMap(Map<String, List<CompositeListInfoDTO>> compositeListRelativeHierarchyInfoMap) {
    this.compositeListRelativeHierarchyInfoMap = compositeListRelativeHierarchyInfoMap;
  }

  public Map<String, List<CompositeListInfoDTO>> getCompositeListHierarchyInfoMap() {
    return compositeListHierarchyInfoMap;
  }

  public void setCompositeListHierarchyInfoMap(Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap) {
    this.compositeListHierarchyInfoMap = compositeListHierarchyInfoMap;
  }
}
