/*
 * Unchecked exception carrying only a message, declared by Decomposer.decomposeOptions.
 */
package com.velrarix.td5.buildexecutor;

public class DecomposerException extends RuntimeException {

	private static final long serialVersionUID = 7285572399680852215L;

	public DecomposerException(String message) {
		super(message);
	}
}
