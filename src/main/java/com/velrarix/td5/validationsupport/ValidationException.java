/*
 * Checked exception carrying only a message, thrown when a validation check fails.
 */
package com.velrarix.td5.validationsupport;

public class ValidationException extends Exception {
private static final long serialVersionUID = 1L;

public ValidationException (String message) {
super (message);
}
}
