/*
 * Holds an error message and an optional array of parameters; the one-argument constructor leaves
 * the parameters null.
 */
package com.velrarix.td5.dto.error;

public class ErrorInfo {
	
	private final String message;
	private Object params[];
	
	public ErrorInfo(String message) {
		this.message = message;
	}

	public ErrorInfo(String message, Object params[]) {
		this(message);
		this.params=params;
	}
	
	public Object[] getParams() {
		return params;
	}
	
	public String getMessage() {
		return message;
	}
	
	
}
