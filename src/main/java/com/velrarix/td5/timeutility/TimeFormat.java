package com.velrarix.td5.timeutility;

/**
 *
 * This enum contains like different possible 
 * format of time.
 */
public enum TimeFormat {

	/**
	 * Time in millisecond format
	 */
	TIME_IN_MILLI_SEC,
	/**
	 * Time in seconds format
	 */
	TIME_IN_SEC,
	/**
	 * Time in date format 
	 */
	TIME_IN_DATE_FORMAT,
	/**
	 * Whole hours without a day part, e.g. 25 hour(s) 1 minute(s) 1 second(s).
	 */
	TIME_IN_HOUR,
	/**
	 * Compact form such as 1:2:3 hr.
	 */
	TIME_IN_HOUR_SHORTFORM;

	/**
	 * @return {@link TimeFormat}
	 */
	public String value() {
		return name();
	}

	/**
	 * @param v {@link String}
	 * @return {@link TimeFormat}
	 */
	public static TimeFormat fromValue(String v) {
		// valueOf throws IllegalArgumentException for an unknown name.
		return valueOf(v);
	}

}
