/*
 * Custom java.util.logging levels. PROC_INFO equals INFO's value of 800. WARN and WARNING equal
 * Level.WARNING's 900, and ERR and SEVERE equal Level.SEVERE's 1000. NSINFO uses 1100, above every
 * standard level, while showing the name "INFO".
 */
package com.velrarix.td5.logger.utility;

import java.util.logging.Level;

/**
 * MessageLevel serves custom log levels
 */
public class MessageLevel extends Level {

    public static MessageLevel PROC_INFO = new MessageLevel("PROC_INFO", 800);
    public static MessageLevel NSINFO = new MessageLevel("INFO", 1100);
    /** An error message */
    public static MessageLevel ERR = new MessageLevel("ERR!", 1000);
    public static MessageLevel SEVERE = new MessageLevel("ERR!", 1000);
    /** A warning message */
    public static MessageLevel WARN = new MessageLevel("WARN", 900);
    public static MessageLevel WARNING = new MessageLevel("WARN", 900);
    /** generated UID */
    private static final long serialVersionUID = 3147214439181576836L;

    /**
     * {@inheritDoc}
     */
    protected MessageLevel(final String name, final int value) {
        super(name, value);

    }

}
