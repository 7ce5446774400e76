/*
 * Static guards that throw ValidationException with the caller's message when a value is null or
 * empty, plus a plain string equality check.
 */
package com.velrarix.td5.validationsupport;

import java.util.Collection;

public class ValidationSupport {

	public static void isNull (Object obj, String message) throws ValidationException {
		if (null == obj) {
			throw new ValidationException (message);
		}
	}

	public static void isEmpty(Collection<Object> c, String message)
			throws ValidationException {
		// Runs first so isEmpty is never called on null.
		isNull(c, message);
		if (c.isEmpty()) {
			throw new ValidationException(message);
		}

	}

	public static boolean checkConstantEqualsValue(String constant, String value) {

		// A null constant throws NullPointerException; a null value returns false.
		return constant.equals(value);
	}

	public static void isNonEmpty(String str, String message)
			throws ValidationException {
		isNull(str, message);
		if (str.isEmpty()) {
			throw new ValidationException(message);
		}

	}

}
