/*
 * Command outcomes; FAILED's -1 also serves as a TD5Exception error code.
 */
package com.velrarix.td5.commandline.utils;

public enum Status {
	SUCCES(0), FAILED(-1), UNCERTAIN(1);

	private final int	value;

	private Status(int v) {
		value = v;
	}

	public int value() {
		return value;
	}

}
