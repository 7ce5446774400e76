package com.velrarix.td5.dto.db;

/**
 * BuildEnvironmentBean to transfer data from DB to Client
 *
 */
public class BuildEnvironmentBean {
    /**
     * Plain mutable holder with no validation; every setter stores its argument as given. Ids
     * default to 0 and td5Version to null until set.
     */
    private int buildEnvironmentId;
    private String td5Version;
    /**
     * Exposed as isInherited()/setInherited(), following the bean naming for boolean properties
     * rather than the field name.
     */
    private boolean isInherited;
    private int targetId;

    /**
     * @return the buildEnvironmentId
     */
    public int getBuildEnvironmentId() {
        return buildEnvironmentId;
    }

    /**
     * @param buildEnvironmentId the buildEnvironmentId to set
     */
    public void setBuildEnvironmentId(final int buildEnvironmentId) {
        this.buildEnvironmentId = buildEnvironmentId;
    }

    /**
     * @return the td5Version
     */
    public String getTd5Version() {
        return td5Version;
    }

    /**
     * @param td5Version the td5Version to set
     */
    public void setTd5Version(final String td5Version) {
        this.td5Version = td5Version;
    }

    /**
     * @return the isInherited
     */
    public boolean isInherited() {
        return isInherited;
    }

    /**
     * @param isInherited the isInherited to set
     */
    public void setInherited(final boolean isInherited) {
        this.isInherited = isInherited;
    }

    /**
     * @return the targetId
     */
    public int getTargetId() {
        return targetId;
    }

    /**
     * @param targetId the targetId to set
     */
    public void setTargetId(final int targetId) {
        this.targetId = targetId;
    }

}
