package com.velrarix.td5.exceptions;

/**
 * Unchecked, so callers need not declare it. errorCode stays -1 and params stay null unless a
 * constructor that takes them is used.
 */
public class TD5Exception extends RuntimeException {

    /**
     * The serial version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * -1 means no code was supplied; only the two constructors taking an int change it.
     */
    private int errorCode = -1;
    /**
     * The list of params to bind.
     */
    private Object[] params;

    /**
     * Creates a new TD5Exception object.
     */
    public TD5Exception() {
        // The no-argument form gives an empty message rather than null, so message readers always
        // get a string from it.
        super("");
    }

    /**
     * Creates a new TD5Exception object.
     * 
     * @param message
     *            The message to pass to super.
     */
    public TD5Exception(String message) {
        super(message);
    }

    /**
     * Creates a new TD5Exception object.
     * 
     * @param message
     *            The message to pass to super.
     * @param cause
     *            The exception that was caught.
     */
    public TD5Exception(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a new TD5Exception object.
     * 
     * @param message
     *            the message to pass to super
     * @param errorcode
     *            the error code
     */
    public TD5Exception(String message, int errorcode) {
        super(message);
        this.errorCode = errorcode;
    }

    /**
     * Creates a TD5Exception with message and a list of params.
     * 
     * @param message
     *            String message to initialize the exception with(optional)
     * @param params
     *            Object[] the parameters to bind into the message.
     */
    public TD5Exception(String message, Object[] params) {
        super(message);
        // The array is stored as passed, not copied, so later changes by the caller show through
        // getParams.
        this.params = params;
    }

    /**
     * Creates a TD5Exception with message, a list of params and the error Code.
     * 
     * @param message
     *            String message to initialize the exception with(optional)
     * @param params
     *            Object[] the parameters to bind into the message.
     * @param errorCode
     *            the error code
     */
    public TD5Exception(String message, Object[] params, int errorCode) {
        super(message);
        this.params = params;
        this.errorCode = errorCode;
    }

    /**
     * Creates a TD5Exception that wraps another exception.
     * 
     * @param message
     *            String message to initialize the exception with
     * @param params
     *            Object[] the parameters to bind into the message.
     * @param cause
     *            Throwable the exception to wrap.
     */
    public TD5Exception(String message, Object[] params, Throwable cause) {
        // This form keeps params and cause but leaves errorCode at -1.
        super(message, cause);
        this.params = params;
    }

    /**
     * Gets the parameters to bind into the message.
     * 
     * @return the list of parameters
     */
    public Object[] getParams() {
        return params;
    }

    /**
     * @return the errorCode
     */
    public int getErrorCode() {
        return errorCode;
    }
}
