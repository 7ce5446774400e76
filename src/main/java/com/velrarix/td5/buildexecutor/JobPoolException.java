package com.velrarix.td5.buildexecutor;

/**
 * Unchecked, so methods that throw it need not declare it.
 */
public class JobPoolException  extends RuntimeException {

	
	private static final long serialVersionUID = 2702689391650347046L;

	public JobPoolException() {
		super();
	}

	/**
	 * Exposes RuntimeException's protected constructor so callers can turn off suppression or the
	 * stack trace.
	 */
	public JobPoolException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	/**
	 * Constructs a new {@link JobPoolException} with specified detail message
	 * 
	 * @param message Detail message for indicating occurrence of error (exception)
	 */
	public JobPoolException(String message) {
		super(message);
	}

	/**
	 * Constructs a new {@link JobPoolException} with cause
	 * 
	 * @param cause Cause of exception
	 * @param message Detail message for indicating occurrence of error (exception)
	 */
	public JobPoolException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs a new {@link JobPoolException} with cause
	 * 
	 * @param cause Cause of exception
	 */
	public JobPoolException(Throwable cause) {
		super(cause);
	}
}
