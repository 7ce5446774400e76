package com.velrarix.td5.buildengine;

import com.velrarix.td5.exceptions.TD5Exception;

/**
 * This interface abstracts different types of actions to be taken while
 * executing a dependency rule for a build process.
 * 
 */
public interface DependencyExecutorActionProvider {

	/**
	 * Copies all the configured input files for the dependency rule input source
	 * path to its input destination path.
	 * 
	 * @throws TD5Exception the TD5 exception
	 */
	public void copyInputFileExecutionStep() throws TD5Exception;

	/**
	 * Sets the expected output files in the BuildProcessExecutionResultBean RuleMatch and executes the Build Process.
	 * 
	 * @throws TD5Exception the TD5 exception
	 */
	public void performBuildProcessExecutionStep() throws TD5Exception;
}
