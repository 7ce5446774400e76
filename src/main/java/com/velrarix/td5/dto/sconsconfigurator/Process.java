/*
 * Immutable pairing of a process name with a Value flag; neither argument is checked.
 */
package com.velrarix.td5.dto.sconsconfigurator;

public class Process {
	private final String name;
	private final Value flag;

	public Process(String name, Value flag) {
		this.name = name;
		this.flag = flag;
	}

	public String getName() {
		return name;
	}

	public Value getFlag() {
		return flag;
	}
}
