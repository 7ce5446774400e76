package com.velrarix.td5.common.synclock.exception;

/**
 * This exception signals some problem while getting or releasing a sync lock.
 */
public class SyncLockException extends RuntimeException {
  /**
   * Unchecked, so callers need not declare or catch it.
   */
  public SyncLockException(String message) {
    super(message);
  }

}
