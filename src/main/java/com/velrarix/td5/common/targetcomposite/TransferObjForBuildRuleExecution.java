package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.exceptions.TD5Exception;

import java.util.LinkedHashMap;
import java.util.Map;

// Singleton data transfer object holding generated files info per build step id
public class TransferObjForBuildRuleExecution {
  /**
   * Created eagerly when the class loads; the instance is shared by all callers for the process
   * lifetime.
   */
  private static TransferObjForBuildRuleExecution INSTANCE = new TransferObjForBuildRuleExecution();
  /**
   * No synchronization here, so concurrent callers must coordinate access themselves.
   */
  private final Map<String, GenFilesInfo> buildInfoGenFilesInfoMap = new LinkedHashMap<>();

  private TransferObjForBuildRuleExecution() {
  }

  // Singleton instance - holds and exposes generated files info
  public static TransferObjForBuildRuleExecution getInstance() {
    return INSTANCE;
  }

  // get buildInfoGenFilesInfoMap entry
  public GenFilesInfo getBuildInfoGenFilesInfoMap(String buildStepID) {
    // Absent keys and keys stored with a null value both return null.
    if (buildInfoGenFilesInfoMap.containsKey(buildStepID)) {
      return buildInfoGenFilesInfoMap.get(buildStepID);
    }
    return null;
  }

  // set buildInfoGenFilesInfoMap entry
  public void setGenFilesInfo(String buildStepID, GenFilesInfo genFilesInfo) throws TD5Exception {
    // Replaces any existing entry for the step id.
    buildInfoGenFilesInfoMap.put(buildStepID, genFilesInfo);
  }

  // clean buildInfoGenFilesInfoMap entry
  public void cleanGenFilesInfoMapEntry(String buildStepID) {
    if (buildInfoGenFilesInfoMap.containsKey(buildStepID)) {
      buildInfoGenFilesInfoMap.remove(buildStepID);
    }
  }
}
