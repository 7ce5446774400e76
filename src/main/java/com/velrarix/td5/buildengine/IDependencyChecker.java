package com.velrarix.td5.buildengine;

import com.velrarix.td5.exceptions.TD5Exception;

/**
 * Interface which provides abstract method to check dependency.
 * 
 */
public interface IDependencyChecker {

	/**
	 * Executes the dependency check.
	 * 
	 * @throws TD5Exception the TD5 exception
	 */
	public boolean execute() throws TD5Exception;

}
