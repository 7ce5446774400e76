package com.velrarix.td5.logger.record;

import com.velrarix.td5.logger.utility.MessageSeverity;
import com.velrarix.td5.logger.utility.ProcessLogRecord;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes the fields directly, so the getters and setters play no
 * part in the XML. propOrder sets the element order inside each LogEntry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "messageLevel",
        "group",
        "description",
        "filePath",
        "relativeFilePath",
        "filePosition",
        "component",
        "messageID"
})
@XmlRootElement(name = "LogEntry")
public class ProcessLogRecordImpl implements ProcessLogRecord {

    // The name attributes are the XML contract. Renaming a field leaves the output unchanged, but
    // changing a name attribute does not.
    @XmlElement(name = "Level", required = true)
    protected com.velrarix.td5.logger.utility.MessageSeverity messageLevel;
    @XmlElement(name = "Group", required = true)
    protected String group;
    @XmlElement(name = "Description", required = true)
    protected String description;
    @XmlElement(name = "File", required = true)
    protected String filePath;
    @XmlElement(name = "RelativeFilePath", required = true)
    protected String relativeFilePath;
    // This is a primitive int, so it is never absent. An unset position is written as 0.
    @XmlElement(name = "FilePosition", required = true)
    protected int filePosition;
    @XmlElement(name = "Component", required = true)
    protected String component;
    // This is also a primitive int, so 0 is written when it was never set.
    @XmlElement(name = "MessageID", required = true)
    protected int messageID;

    /**
     * Constructor to support Marshaling
     */
    public ProcessLogRecordImpl() {
        // do nothing due to marshaling
    }

    /**
     * Constructor loads details on process log
     */
    public ProcessLogRecordImpl(MessageSeverity messageLevel, String group,
            int messageID,
            String description, String filePath,
            int filePosition, String component,
            String relativeFilePath) {
        // The argument order differs from the field order: messageID comes third and
        // relativeFilePath last. Swapped String arguments still compile.
        this.messageLevel = messageLevel;
        this.group = group;
        this.description = description;
        this.filePath = filePath;
        this.relativeFilePath = relativeFilePath;
        this.filePosition = filePosition;
        this.component = component;
        this.messageID = messageID;
    }

    // The getters implement ProcessLogRecord. ProcessLogRecords fills new instances through the
    // setters.
    @Override
    public MessageSeverity getMessageLevel() {
        return messageLevel;
    }

    /**
     * Sets the value of the messageLevel property.
     *
     * @param level
     *            possible object is {@link MessageSeverity }
     */
    public void setMessageLevel(MessageSeverity level) {
        this.messageLevel = level;
    }

    /**
     * Gets the value of the group property.
     *
     * possible object is {@link String }
     */
    @Override
    public String getGroup() {
        return group;
    }

    /**
     * Sets the value of the group property.
     *
     *
     *            possible object is {@link String }
     */
    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Gets the value of the filePosition property.
     *
     */
    @Override
    public int getFilePosition() {
        return filePosition;
    }

    /**
     * Sets the value of the filePosition property.
     *
     */
    public void setFilePosition(int filePosition) {
        this.filePosition = filePosition;
    }

    /**
     * Gets the value of the filePath property.
     *
     * possible object is {@link String }
     *
     */
    @Override
    public String getFilePath() {
        return filePath;
    }

    /**
     * Sets the value of the filePath property.
     *
     *
     *            possible object is {@link String }
     *
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Gets the value of the description property.
     *
     * possible object is {@link String }
     *
     */
    @Override
    public String getDescription() {
        return description;

    }

    /**
     * Sets the value of the description property.
     *
     *
     *            possible object is {@link String }
     *
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the value of the component property.
     *
     * possible object is {@link String }
     *
     */
    @Override
    public String getComponent() {
        return component;
    }

    /**
     * Sets the value of the component property.
     *
     *
     *            possible object is {@link String }
     *
     */
    public void setComponent(String component) {
        this.component = component;
    }

    /**
     * Gets the value of the messageID property.
     *
     */
    @Override
    public int getMessageID() {
        return messageID;
    }

    /**
     * Sets the value of the messageID property.
     *
     */
    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    @Override
    public String getRelativeFilePath() {
        return relativeFilePath;
    }

    public void setRelativeFilePath(String relativeFilePath) {
        this.relativeFilePath = relativeFilePath;
    }

}
