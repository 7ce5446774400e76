/*
 * Indexes CBD TDCL files by their lower-cased file name so that composite list entries can be
 * matched to the CBD composite info they describe. The constructor groups every relative TDCL path
 * from the supplied map under its file name. resolveCBDCompositeInfoForTargetCBDFiles then walks
 * the composite list names and keeps only those ending in "_cbd.tdcl". For each one it picks the
 * matching info; when one file name occurs under several relative paths, it takes the one whose
 * path, prefixed with "_hierarchical", equals the composite list path. Names with no match raise a
 * TD5Exception.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.targetcomposite.dto.CompositeListInfoDTO;
import com.velrarix.td5.dto.composite.CBDCompositeInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is to provide logic for resolution and getting relative path names for CBD Composite Base File Name
 * being retrieved from CBD Composite list information DTO
 *
 */
public class ActiveTargetCBDTDCLFilesResolver {

  /**
   * Relative TDCL file path to the CBD composite info read from it; it is used only to build the
   * file name index.
   */
  private final Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap;
  private final Map<String, List<CompositeListInfoDTO>> compositeListRelativeHierarchyInfoMap;
  /**
   * Built once in the constructor: each lower-cased file name maps to every relative path with
   * that name, so "a/X_CBD.tdcl" and "b/x_cbd.tdcl" share the key "x_cbd.tdcl".
   */
  Map<String, Map<Path, TDCLCBDCompositeInfo>> tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap = new HashMap<>();

  public ActiveTargetCBDTDCLFilesResolver(Map<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMap, Map<String, List<CompositeListInfoDTO>> compositeListRelativeHierarchyInfoMap) {
    this.cbdFilesTDCLInfoMap = cbdFilesTDCLInfoMap;
    this.compositeListRelativeHierarchyInfoMap = compositeListRelativeHierarchyInfoMap;
    // The index is filled here, so it is complete before any resolution call.
    resolveTDCLFileNamePathList();
  }

  private void resolveTDCLFileNamePathList() {
    for (Map.Entry<Path, TDCLCBDCompositeInfo> cbdFilesTDCLInfoMapEntry : cbdFilesTDCLInfoMap.entrySet()) {
      Path tdclRelativeFileNamePath = cbdFilesTDCLInfoMapEntry.getKey();
      String tdclFileName = tdclRelativeFileNamePath.getFileName().toString().toLowerCase();
      if (tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap.containsKey(tdclFileName)) {
        tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap.get(tdclFileName).put(tdclRelativeFileNamePath, cbdFilesTDCLInfoMapEntry.getValue());
      } else {
        Map<Path, TDCLCBDCompositeInfo> fileNameRelativePathTDCLCBDCompositeInfoMap = new HashMap<>();
        fileNameRelativePathTDCLCBDCompositeInfoMap.put(tdclRelativeFileNamePath, cbdFilesTDCLInfoMapEntry.getValue());
        tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap.put(tdclFileName, fileNameRelativePathTDCLCBDCompositeInfoMap);
      }
    }
  }

  /**
   * Returns CBD base file name to composite info; when two composite lists yield the same base
   * file name, the later put replaces the earlier one.
   */
  public Map<String, CBDCompositeInfo> resolveCBDCompositeInfoForTargetCBDFiles() {
    Map<String, CBDCompositeInfo> cbdCompositeInfoMap = new HashMap<>();
    for (String compositeListRelativePathName : compositeListRelativeHierarchyInfoMap.keySet()) {
      Path compositeListRelativeNamePath = Paths.get(compositeListRelativePathName);
      String tdclFileName = compositeListRelativeNamePath.getFileName().toString().toLowerCase();
      //Only consider the CBD TDCL files and skip others
      if (tdclFileName.endsWith("_cbd.tdcl")) {
        if (tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap.containsKey(tdclFileName)) {
          Map<Path, TDCLCBDCompositeInfo> fileNameRelativePathCBDCompositeInfoMap = tdclFileNameFileNameRelativePathTDCLCBDCompositeInfoMap.get(tdclFileName);
          // A single candidate is taken without comparing its path to the composite list path.
          if (fileNameRelativePathCBDCompositeInfoMap.size() == 1) {
            TDCLCBDCompositeInfo tdclCBDCompositeInfo = fileNameRelativePathCBDCompositeInfoMap.values().iterator().next();
            cbdCompositeInfoMap.put(tdclCBDCompositeInfo.getCbdBaseFileName(), tdclCBDCompositeInfo.getCbdCompositeInfo());
          } else {
            //Multiple TDCL files
            TDCLCBDCompositeInfo tdclCBDCompositeInfo = getValidTDCLCBDCompositeInfoForHierarchicalTDCLInclude(compositeListRelativeNamePath, fileNameRelativePathCBDCompositeInfoMap);
            cbdCompositeInfoMap.put(tdclCBDCompositeInfo.getCbdBaseFileName(), tdclCBDCompositeInfo.getCbdCompositeInfo());
          }
        } else {
          // A CBD TDCL named in a composite list but absent from the supplied TDCL info aborts the
          // whole resolution.
          throw new TD5Exception(Messages.msg_2471, new Object[]{compositeListRelativePathName});
        }
      }
    }
    return cbdCompositeInfoMap;
  }

  private TDCLCBDCompositeInfo getValidTDCLCBDCompositeInfoForHierarchicalTDCLInclude(Path compositeListRelativeNamePath, Map<Path, TDCLCBDCompositeInfo> fileNameRelativePathCBDCompositeInfoMap) {
    for (Map.Entry<Path, TDCLCBDCompositeInfo> fileNameRelativePathCBDCompositeInfoMapEntry : fileNameRelativePathCBDCompositeInfoMap.entrySet()) {
      // Example: the candidate "core/x_cbd.tdcl" becomes "_hierarchical/core/x_cbd.tdcl" and is
      // chosen only for a composite list with exactly that path; a bare "x_cbd.tdcl" list name
      // matches no candidate and reaches the throw below.
      if (Paths.get("_hierarchical").resolve(fileNameRelativePathCBDCompositeInfoMapEntry.getKey()).equals(compositeListRelativeNamePath)) {
        return fileNameRelativePathCBDCompositeInfoMapEntry.getValue();
      }
    }
    throw new TD5Exception(Messages.msg_2471, new Object[]{compositeListRelativeNamePath});
  }
}
