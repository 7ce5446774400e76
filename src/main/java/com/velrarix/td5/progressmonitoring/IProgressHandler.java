/*
 * Callbacks that receive the Task object when a main task or sub-task starts or ends.
 */
package com.velrarix.td5.progressmonitoring;

public interface IProgressHandler {

	void mainTaskStarted(Task task);

	void mainTaskEnded(Task task);

	void subTaskStarted(Task task);

	void subTaskEnded(Task task);

}
