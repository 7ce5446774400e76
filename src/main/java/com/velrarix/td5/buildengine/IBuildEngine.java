package com.velrarix.td5.buildengine;

/**
 * Build engine operations.
 */
public interface IBuildEngine {

  /**
   * Method to perform shadow copy
   */
  public void performShadowCopy();

  /**
   * Executes the given build rules.
   *
   * @param ruleNames names of the rules to execute
   */
  public void executeRules(String[] ruleNames);

}
