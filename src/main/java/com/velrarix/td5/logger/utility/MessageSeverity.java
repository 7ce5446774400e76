/*
 * Five severities, each carrying a number from one to five in declaration order, which getLogLevel
 * returns.
 */
package com.velrarix.td5.logger.utility;

/**
 * Log message severity
 *
 */
public enum MessageSeverity {
    
    INFO(1), WARN(2), ERROR(3), NSINFO(4), PROC_INFO(5);
    
    private int level;
    
    private MessageSeverity(int level) {
        this.level = level;
    }
    
    public int getLogLevel() {
        return this.level;
    }

}
