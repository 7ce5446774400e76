/*
 * Maps each sandbox type to a lowercase string, in both directions.
 */
package com.velrarix.td5.constants;

/**
 * Sandbox types, each with its string value.
 *
 */
public enum SelectedSandbox {
	
	NORMAL("normal"),
	VARIANT("variant"),
	BUILD("build"),
	BUILD_LABEL("buildlabel"),
	BUILD_RELEASE("buildrelease");
	
    private final String value;
    
    private SelectedSandbox(String s) {
        value = s;
    }

    /**
     * Checks values in a case-sensitive scan. "normal" returns NORMAL, but "NORMAL" or null throws
     * IllegalArgumentException.
     */
    public static SelectedSandbox fromValue(String v) {
        for (SelectedSandbox c: SelectedSandbox.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
    @Override
    public String toString() {
    	return value;
    }
}
