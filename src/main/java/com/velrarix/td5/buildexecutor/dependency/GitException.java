package com.velrarix.td5.buildexecutor.dependency;

/**
 * Unchecked wrapper for an exception that a JGit operation raised.
 */
public class GitException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public GitException(Exception cause) {
		super(cause);
	}
}
