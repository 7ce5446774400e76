package com.velrarix.td5.exceptions.util;

import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.MessageBindUtility;

/**
 * This class is utility class providing the common functions which can be used
 * in exception handling.
 * 
 */
public class ExceptionUtilities {

	/**
	 * <PRE>
	 * 
	 * Returns the trimmed message of the exception. For a TD5Exception the
	 * parameters of the exception are bound into the message.
	 * </PRE>
	 * 
	 * @param exc
	 *            that occurred
	 * @param defaultMessage
	 *            - message used when the exception has no message
	 * 
	 * @return the message bound with the parameters.
	 * 
	 */
	public static String getExceptionMessage(Exception exc, String defaultMessage) {
		String message;
		try {
			message = exc.getMessage();
		} catch (Exception e) {
			message = exc.getMessage();
		}
		// A null message falls back to defaultMessage, which is neither trimmed nor bound. A
		// non-null one is trimmed first, so a blank message becomes an empty string, not the
		// default.
		if (message != null) {
			message = message.trim();
			if (exc instanceof TD5Exception) {
				Object[] params = ((TD5Exception) exc).getParams();
				if (null != params) {
					// Only a TD5Exception with non-null params is bound; any other exception
					// returns the trimmed text as is.
					message = bindMessage(message, params);
				}
			}
		} else {
			message = defaultMessage;
		}
		return message;
	}

	/**
	 * This method is used to get the array of objects which contains the error
	 * message of the exception.
	 * 
	 * @param exc
	 *            for which we need to bind the parameters for generating the
	 *            error message
	 * @return associated message from the exception.
	 * 
	 */
	public static Object[] getExceptionParams(Exception exc) {
		// Passes an empty default, so a null exception message yields a one-element array holding
		// an empty string.
		return getExceptionParams(exc, "");
	}

	/**
	 * <PRE>
	 * 
	 * This method is used to get the array of objects which contains the error message
	 * of the exception, or the default message if the exception has none.
	 * </PRE>
	 * 
	 * @param exc
	 *            for which we need to bind the parameters for generating the
	 *            error message
	 * @param defaultMessage
	 * @return associated message from the exception
	 */
	public static Object[] getExceptionParams(Exception exc, String defaultMessage) {
		// Always a one-element array, so the resolved text is the single binding for a message
		// lookup.
		return new Object[] { getExceptionMessage(exc, defaultMessage) };

	}

	public static String bindMessage(String message, Object[] bindings) {

		return MessageBindUtility.bind(message, bindings);
	}
}
