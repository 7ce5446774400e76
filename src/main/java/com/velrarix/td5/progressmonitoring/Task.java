package com.velrarix.td5.progressmonitoring;

import java.util.ArrayList;
import java.util.List;

/**
 * A task that a ProgressMonitor reports: its name, its number of steps and the sub tasks started
 * under it.
 */
public class Task {
	private final String name;
	private int steps;
	private final List<Task> subTasks = new ArrayList<Task>();

	public Task(String name) {
		this.name = name;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public void addSubTask(Task subTask) {
		subTasks.add(subTask);
	}

	/**
	 * Removes the first sub task of the given name.
	 * @return the removed sub task, or null if none has that name
	 */
	public Task removeSubTask(String subTaskName) {
		for (Task subTask : subTasks) {
			if (subTask.name.equals(subTaskName)) {
				subTasks.remove(subTask);
				return subTask;
			}
		}
		return null;
	}
}
