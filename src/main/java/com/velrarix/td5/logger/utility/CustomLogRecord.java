package com.velrarix.td5.logger.utility;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * A custom log record that can hold extra information {@code projectIdentifier}
 *
 */
public class CustomLogRecord extends LogRecord {

    /**
     * The unique identifier for the serializable class
     */
    private static final long serialVersionUID = 6952280306176961627L;

    /**
     * This is set if there is a project associated with the log message
     */
    private final String projectIdentifier;

    /**
     * Initialize a {@link CustomLogRecord} object.
     *
     * @param level
     *            an event level
     * @param msg
     *            the string message (or a key in the message catalog)
     * @param projectIdentifier
     *            identifier for a project
     */
    public CustomLogRecord(final Level level, final String msg, final String projectIdentifier) {
        // LogRecord rejects a null level with NullPointerException.
        super(level, msg);
        this.projectIdentifier = projectIdentifier;
    }

    /**
     * Initialize a {@link CustomLogRecord} object.
     *
     * @param level
     *            an event level
     * @param msg
     *            the string message (or a key in the message catalog)
     * @param param
     *            the object that is relevant for the message
     * @param projectIdentifier
     *            identifier for a project
     */
    public CustomLogRecord(final Level level, final String msg, final Object param,
            final String projectIdentifier) {
        super(level, msg);
        this.projectIdentifier = projectIdentifier;
        // A single parameter is wrapped in a one-element array, so a null param gives {null}, not
        // a null parameter array.
        Object[] params = new Object[1];
        params[0] = param;
        super.setParameters(params);
    }

    /**
     * Initialize a {@link CustomLogRecord} object.
     *
     * @param level
     *            an event level
     * @param msg
     *            the string message (or a key in the message catalog)
     * @param params
     *            the object that is relevant for the message
     * @param projectIdentifier
     *            identifier for a project
     */
    public CustomLogRecord(final Level level, final String msg, final Object[] params,
            final String projectIdentifier) {
        super(level, msg);
        this.projectIdentifier = projectIdentifier;
        // The array is passed on as given, and null means the record has no parameters.
        super.setParameters(params);
    }

    /**
     * Initialize a {@link CustomLogRecord} object.
     *
     * @param level
     *            an event level
     * @param msg
     *            the string message (or a key in the message catalog)
     * @param throwable
     *            a throwable object that was raised
     * @param projectIdentifier
     *            identifier for a project
     */
    public CustomLogRecord(final Level level, final String msg, final Throwable throwable,
            final String projectIdentifier) {
        super(level, msg);
        this.projectIdentifier = projectIdentifier;
        super.setThrown(throwable);
    }

    /**
     * Initialize a {@link CustomLogRecord} object.
     *
     * @param level
     *            an event level
     * @param sourceClassName
     *            the class name of the source
     * @param sourceMethodName
     *            the method name from the source
     * @param msg
     *            the string message (or a key in the message catalog)
     * @param projectIdentifier
     *            identifier for a project
     */
    public CustomLogRecord(final Level level, final String sourceClassName, final String sourceMethodName,
            final String msg, final String projectIdentifier) {
        super(level, msg);
        this.projectIdentifier = projectIdentifier;
        // Setting these explicitly stops LogRecord from inferring the caller, so the given values
        // are reported.
        super.setSourceClassName(sourceClassName);
        super.setSourceMethodName(sourceMethodName);
    }

    /**
     * Get the identifier for the project associated with the log message.
     *
     * @return {@code String} project identifier
     */
    public String getProjectIdentifier() { return projectIdentifier; }

    /**
     * Checks if the log record project identifier matches the given identifier.
     *
     * @param projectIdentifier
     *            The identifier to compare
     * @return {@code true} if the project identifiers match
     */
    public boolean isProjectIdentifierMatching(final String projectIdentifier) {
        // A record without an identifier never matches, not even for a null argument. Otherwise
        // String.equals applies, so a null argument never matches either.
        if(this.projectIdentifier == null) {
            return false;
        }
        return this.projectIdentifier.equals(projectIdentifier);
    }

}
