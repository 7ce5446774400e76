package com.velrarix.td5.dto.processdata;

/**
 * A DTO holding a key/value pair of process data for a named process.
 */
public class ProcessData {

    private final String processName;
    private final String key;
    private final String value;

    /**
     * All three values are fixed at construction; null is accepted for any of them.
     */
    public ProcessData(String processName, String key, String value) {
        this.processName = processName;
        this.key = key;
        this.value = value;
    }

    public String getProcessName() {
        return processName;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
