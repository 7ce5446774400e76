package com.velrarix.td5.common.initialization.tools;

import com.velrarix.td5.common.utility.sync.ToolsCopySynchronizer;

/**
 * Static helpers that delegate to the tools copy synchronizer.
 */
public class ToolsCopySynchUtility {

  /**
   * This method is used to get lock on Copy architecture
   *
   * @param projectName project the lock is requested for
   * @return value returned by the synchronizer for the lock request
   */
  public static long getCopyLock(String projectName) {
    // Pure pass-through: the meaning of the returned value comes entirely from
    // ToolsCopySynchronizer.
    return ToolsCopySynchronizer.getCopyLock(projectName);
  }

  /**
   * This method is used to check if any port is in use
   *
   * @return true if the port is in use
   */
  public static boolean isPortInUse() {
    return ToolsCopySynchronizer.isPortInUse();
  }

  /**
   * This method is to release the Copys on lock
   *
   * @return boolean if release was successful
   */
  public static boolean releaseCopyLock() {
    // Takes no project name, so it releases whatever lock the synchronizer currently holds.
    return ToolsCopySynchronizer.releaseCopyLock();
  }

  /**
   * This method is to stop waiting for the release of Copys.
   *
   * @param projectName project that was waiting for the lock
   */
  public static void stopWaitingForLock(String projectName) {
    // No return value, so the caller cannot tell whether a wait was actually stopped.
    ToolsCopySynchronizer.stopWaitingForLock(projectName);
  }
}
