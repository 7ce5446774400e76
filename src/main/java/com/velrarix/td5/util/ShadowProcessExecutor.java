package com.velrarix.td5.util;

/**
 * This interface should be passed to {@link ShadowProcessExecutorImpl}
 * for it to create the shadow of a process. This interface should be implemented by any class
 * which wants to execute a certain part of its instructions in a shadow.
 */
public interface ShadowProcessExecutor {
	/**
	 * This method should contain the part of instructions that one wants to execute
	 * in a shadow.
	 * @throws Exception
	 */
	void execute() throws Exception;
}
