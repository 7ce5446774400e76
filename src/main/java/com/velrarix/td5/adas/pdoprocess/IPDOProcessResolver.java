/*
 * Declares one operation that reads a process definition.
 */
package com.velrarix.td5.adas.pdoprocess;

public interface IPDOProcessResolver {
	public void readProcessDefination();
}
