/*
 * Runtime exception that carries a version string next to its message; the constructor passes the
 * message up to TD5Exception and stores the version through its setter.
 */
package com.velrarix.td5.exceptions;

public class SwitchOverException extends TD5Exception {

    private String td5Version = null;

    public SwitchOverException(String customErrorMessage, String version) {
        super(customErrorMessage);
        setTd5Version(version);
    }

    public String getTd5Version() {
        return td5Version;
    }

    public void setTd5Version(String td5Version) {
        this.td5Version = td5Version;
    }

}
