package com.velrarix.td5.common.targetcomposite;

import java.util.ArrayList;
import java.util.List;

// Node object to hold composite list hierarchy information in multiple hierarchy
// This node object will contain it's corresponding parent and child nodes
public class TargetTreeNode {
  private List<TargetTreeNode> childNodes;
  private TargetTreeNode parentNode;
  private String compositeListPathName;  // pathName of composite list in which tree node is modelled
  private String cbdBaseFileName;   // cbd file name - if tree node is leaf node
  private List<String> enabledVariantList; // Marked variant(s) for underlying CBD file

  public void setChildNodes(List<TargetTreeNode> childNodes) {
    this.childNodes = childNodes;
  }

  public void setEnabledVariantList(List<String> enabledVariantList) {
    this.enabledVariantList = enabledVariantList;
  }

  public List<TargetTreeNode> getChildNodes() {
    return childNodes;
  }

  public void setChildNode(TargetTreeNode childNode) {
    if (childNodes == null) {
      childNodes = new ArrayList<>();
    }
    childNodes.add(childNode);
  }

  public TargetTreeNode getParentNode() {
    return parentNode;
  }

  public void setParentNode(TargetTreeNode parentNode) {
    this.parentNode = parentNode;
  }

  public String getCompositeListPathName() {
    return compositeListPathName;
  }

  public void setCompositeListPathName(String compositeListPathName) {
    this.compositeListPathName = compositeListPathName;
  }

  public String getCBDBaseFileName() {
    return cbdBaseFileName;
  }

  public void setCBDBaseFileName(String cbdBaseFileName) {
    this.cbdBaseFileName = cbdBaseFileName;
  }

  public List<String> getEnabledVariantList() {
    return enabledVariantList;
  }

  /**
   * The list is created on first use; duplicate variants are kept.
   */
  public void setEnabledVariant(String enabledVariant) {
    if (enabledVariantList == null) {
      enabledVariantList = new ArrayList<>();
    }
    enabledVariantList.add(enabledVariant);
  }
}
