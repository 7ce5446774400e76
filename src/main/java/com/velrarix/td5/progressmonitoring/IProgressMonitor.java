/*
 * Start and end calls for one main task and its named sub-tasks.
 */
package com.velrarix.td5.progressmonitoring;

public interface IProgressMonitor {

	void startMainTask(String taskName, int steps);

	void endMainTask();

	void startSubTask(String taskName, int steps);

	void endSubTask(String taskName);

}
