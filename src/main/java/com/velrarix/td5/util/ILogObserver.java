package com.velrarix.td5.util;

/**
 * This interface is used by {@link ActionRepeater} implemented classes to log the current
 * execution flow.
 */
public interface ILogObserver {
	/**
	 * Called before each pause after a failed attempt, never after the final one.
	 */
	void logData();
}
