package com.velrarix.td5.util;

/**
 * Tells which operating system the tool runs on.
 */
public final class OsUtil {

	private OsUtil() {
	}

	/**
	 * @return true when the os.name system property names Windows
	 */
	public static boolean isWindows() {
		return System.getProperty("os.name").toLowerCase().startsWith("windows");
	}
}
