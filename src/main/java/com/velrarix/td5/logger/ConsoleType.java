package com.velrarix.td5.logger;

/**
 * This enum contains console types from where logging manager is getting called.
 *
 */
public enum ConsoleType {
    GUI ("Eclipse"),
    CMD ("Command");

    private String value;

    private ConsoleType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the display value exactly and case-sensitively. An unknown value throws
     * IllegalArgumentException, and a null value throws NullPointerException.
     */
    public static ConsoleType fromValue(String v) {
        for (ConsoleType c: ConsoleType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v.toString());
    }
}
