/*
 * Builds Task objects from a name and a step count, and passes each start or end event to the
 * handler. startMainTask must run before any sub-task call, because sub-tasks are added to, and
 * removed by name from, the stored main task.
 */
package com.velrarix.td5.progressmonitoring;

public class ProgressMonitor implements IProgressMonitor {

	private Task mainTask;
	private final IProgressHandler progressHandler;

	public ProgressMonitor(IProgressHandler handler) {

		progressHandler = handler;

	}

	@Override
	public void startMainTask(String name, int steps) {

		Task task = getTask(name, steps);
		setCurrentTask(task);
		progressHandler.mainTaskStarted(task);

	}

	@Override
	public void endMainTask() {

		// Passes the most recently started main task, which stays stored after this call.
		progressHandler.mainTaskEnded(mainTask);

	}

	@Override
	public void startSubTask(String name, int steps) {

		Task subTask = getTask(name, steps);
		getCurrentTask().addSubTask(subTask);
		progressHandler.subTaskStarted(subTask);

	}

	@Override
	public void endSubTask(String name) {

		Task subTask = getCurrentTask().removeSubTask(name);
		progressHandler.subTaskEnded(subTask);

	}

	private Task getTask(String name, int steps) {

		Task task = new Task(name);
		task.setSteps(steps);
		return task;

	}

	private Task getCurrentTask() {

		return this.mainTask;

	}

	private void setCurrentTask(Task currentTask) {

		this.mainTask = currentTask;

	}

}
