/*
 * Unchecked exception that carries only a message and is raised when a checksum path does not
 * exist.
 */
package com.velrarix.td5.checksum.exception;

public class CheckSumCalcException  extends RuntimeException {
	
	private static final long serialVersionUID = -8520163615174253122L;
	
	public CheckSumCalcException(String message) {
		super(message);

	}
}
