/*
 * Lists two log contexts, PROJECT and TARGET, with no extra data.
 */
package com.velrarix.td5.logger.utility;

public enum LogContext {

    PROJECT,
    TARGET
}
