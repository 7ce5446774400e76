package com.velrarix.td5.dto.db;

/**
 *
 * CMI InfoBean, to store CMI related info and to exchange it from DB DAO and UI.
 *
 */
public class CMInfoBean {
    /**
     * Fields are protected, so subclasses and classes in this package can bypass the setters. All
     * four values, including date and revision, are plain strings with no format check.
     */
    protected String author;
    protected String date;
    protected String workfile;
    protected String revision;

    /**
     * Gets the value of the author property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAuthor() {
        return author;
    }

    /**
     * Sets the value of the author property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAuthor(final String value) {
        author = value;
    }

    /**
     * Gets the value of the date property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDate() {
        // Returned exactly as stored; no parsing is done, so its format is whatever the caller
        // set.
        return date;
    }

    /**
     * Sets the value of the date property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDate(final String value) {
        date = value;
    }

    /**
     * Gets the value of the workfile property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkfile() {
        return workfile;
    }

    /**
     * Sets the value of the workfile property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkfile(final String value) {
        workfile = value;
    }

    /**
     * Gets the value of the revision property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRevision() {
        return revision;
    }

    /**
     * Sets the value of the revision property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRevision(final String value) {
        revision = value;
    }

}
