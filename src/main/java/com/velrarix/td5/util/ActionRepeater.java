package com.velrarix.td5.util;

/**
 * This interface will provide a contract between the caller of an action which has to be repeated and
 * the actual executor of this action itself.	
 */
public interface ActionRepeater {
	/**
	 * Any exception thrown counts as a failed attempt and leads to a retry.
	 */
	void execute() throws Exception;
}
