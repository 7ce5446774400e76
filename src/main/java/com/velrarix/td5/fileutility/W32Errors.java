package com.velrarix.td5.fileutility;

/**
 * Numeric Windows system error codes. The values must match the platform's.
 */
public interface W32Errors {
	// The operation completed successfully.
	public static final int NO_ERROR = 0;
	public static final int ERROR_INVALID_FUNCTION = 1;
	// The system cannot find the file specified.
	public static final int ERROR_FILE_NOT_FOUND = 2;
	// The system cannot find the path specified.
	public static final int ERROR_PATH_NOT_FOUND = 3;
}
