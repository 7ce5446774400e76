package com.velrarix.td5.common.build;

import com.velrarix.td5.exceptions.TD5Exception;

/**
 * 
 * Defines the interface made available to clients. Clients and engines can use
 * this interface to call the different types of Executor classes viz:
 * Build-Executors or Service-Executors or any sub-set of actions of these.
 * 
 * Build sequence can be divided into different executors. Such as, a. Initialize b. Cache c.
 * Update Database and so on.
 * 
 * This way we get common structure for Executors, both within the context of
 * Build and outside the build context
 * 
 */
public interface CommandExecutor {

	/**
	 * This is the single entry point for every executor; failures surface as TD5Exception.
	 */
	void execute() throws TD5Exception;

}
