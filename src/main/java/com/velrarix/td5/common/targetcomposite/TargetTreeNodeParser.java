/*
 * Flattens the TargetTreeNode tree built from the preprocessed target content into a map. Each
 * composite list, keyed by its real path relative to the tdcl output folder, maps to the CBD leaf
 * entries found anywhere beneath it. A single post-order walk builds each node's list from its
 * children's lists, then records it under the node's path before returning it to the parent.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.targetcomposite.dto.CompositeListInfoDTO;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Parser for the Target Content Tree Node
public class TargetTreeNodeParser {
  private final TargetTreeNode targetTreeNode;
  /**
   * Insertion order follows the post-order walk, so inner lists are entered before the lists that
   * include them.
   */
  private final Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap = new LinkedHashMap<>();
  private final Path tdclFilesBaseOutputFolder;

  public TargetTreeNodeParser(BuildProperties selectedBuildProperties, TargetTreeNode targetTreeNode) {
    this.targetTreeNode = targetTreeNode;
    this.tdclFilesBaseOutputFolder = Paths.get(TargetCompositeUtilities.getTDCLFilesOutputFolderPathName(selectedBuildProperties));
  }

  // Flattening the tree node structure by recursive post-order traversal
  public Map<String, List<CompositeListInfoDTO>> parseTreeNodeToFlat() {
    flattenTreeNode(targetTreeNode);
    return compositeListHierarchyInfoMap;
  }

  // Flattening the tree node structure by recursive post-order traversal
  private List<CompositeListInfoDTO> flattenTreeNode(TargetTreeNode targetTreeNode) {
    List<CompositeListInfoDTO> compositeListInfoDTOList = new ArrayList<>();
    CompositeListInfoDTO cbdInfoDTO = null;

    // Check whether child node is present
    List<TargetTreeNode> childNodes = targetTreeNode.getChildNodes();
    // A node without children is a leaf; if it has a CBD name, it becomes one DTO carrying that
    // name and, when set, its variants.
    if (childNodes == null) { // leaf node (CBD file) is encountered
      String cbdBaseFileName = targetTreeNode.getCBDBaseFileName();
      if (cbdBaseFileName != null) { // CBD file node present
        cbdInfoDTO = new CompositeListInfoDTO();
        cbdInfoDTO.setCBDBaseFileName(cbdBaseFileName);
        List<String> enabledVariantsList = targetTreeNode.getEnabledVariantList();
        if (enabledVariantsList != null) {
          cbdInfoDTO.setEnabledVariantList(enabledVariantsList);
        }
      }
      compositeListInfoDTOList.add(cbdInfoDTO);
    } else {
      // not a leaf node: recursively goes to the leaf nodes
      for (TargetTreeNode targetTreeChildNode: childNodes) {
        List<CompositeListInfoDTO> compositeListInfoDTOListTmp = flattenTreeNode(targetTreeChildNode);
        // Child results are joined in child order, so a parent's list holds every leaf below it;
        // for example, children yielding [a] and [b, c] give [a, b, c].
        compositeListInfoDTOList.addAll(compositeListInfoDTOListTmp);
      }
    }

    addToCompositeListHierarchyInfoMap(targetTreeNode.getCompositeListPathName(), compositeListInfoDTOList);

    return compositeListInfoDTOList;
  }

  private void addToCompositeListHierarchyInfoMap(String compositeListPathName, List<CompositeListInfoDTO> compositeListInfoDTOList)
      throws TD5Exception{
    Path compositeListRealNamePath = getRealRelativeNamePath(compositeListPathName);
    String compositeListRealPathName = compositeListRealNamePath.toString();
    // The first entry wins: a list reached again along another include path keeps the leaf list
    // recorded on its first visit.
    if (! compositeListHierarchyInfoMap.containsKey(compositeListRealPathName)) {
      compositeListHierarchyInfoMap.put(compositeListRealPathName, compositeListInfoDTOList);
    }
  }

  // real path of the composite list file, relative to the tdcl files output folder
  private Path getRealRelativeNamePath(String compositeListPathName) throws TD5Exception {
    try {
      // toRealPath requires the file to exist and resolves ".." and symbolic links, so
      // "x/../a.tdcl" and "a.tdcl" share one key. A missing file becomes a TD5Exception carrying
      // the given name.
      return tdclFilesBaseOutputFolder.relativize(tdclFilesBaseOutputFolder.resolve(compositeListPathName).toRealPath());
    } catch (IOException e) {
      throw new TD5Exception(Messages.msg_1009, new Object[]{compositeListPathName});
    }
  }
}
