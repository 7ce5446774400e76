/*
 * Root JAXB element "LogEntries", holding one "LogEntry" element for each record. Incoming records
 * are typed by the ProcessLogRecord interface and are copied into ProcessLogRecordImpl, the
 * annotated class the marshaller is bound to.
 */
package com.velrarix.td5.logger.record;

import com.velrarix.td5.logger.utility.ProcessLogRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LogEntries")
public class ProcessLogRecords {

    @XmlElement(name = "LogEntry")
    protected List<ProcessLogRecordImpl> processLogRecordImpl;

    /**
     * Gets the value of the processLogRecordImpl property.
     *
     */
    public List<ProcessLogRecordImpl> getProcessLogRecordImpl() {
        // Lazily creates an empty list, so callers never get null.
        if(processLogRecordImpl == null) {
            processLogRecordImpl = new ArrayList<ProcessLogRecordImpl>();
        }
        return this.processLogRecordImpl;
    }

    /**
     * Replaces any earlier contents rather than appending to them.
     */
    public void setProcessLogRecords(List<ProcessLogRecord> processLogRecords) {
        gen(processLogRecords);
    }

    private void gen(List<ProcessLogRecord> processLogRecords) {
        // A fresh list each time; an empty input marshals as an empty LogEntries element, and a
        // null input throws NullPointerException at iterator().
        processLogRecordImpl = new ArrayList<>();
        ProcessLogRecord logreocrd;
        ProcessLogRecordImpl processLogImpl;
        // Iterating in order keeps the XML entries in the same order as the input list.
        Iterator<ProcessLogRecord> it = processLogRecords.iterator();
        while(it.hasNext()) {
            logreocrd = it.next();
            processLogImpl = new ProcessLogRecordImpl();
            processLogImpl.setMessageLevel(logreocrd.getMessageLevel());
            processLogImpl.setGroup(logreocrd.getGroup());
            processLogImpl.setMessageID(logreocrd.getMessageID());
            processLogImpl.setDescription(logreocrd.getDescription());
            processLogImpl.setFilePath(logreocrd.getFilePath());
            processLogImpl.setRelativeFilePath(logreocrd.getRelativeFilePath());
            processLogImpl.setFilePosition(logreocrd.getFilePosition());
            processLogImpl.setComponent(logreocrd.getComponent());
            processLogRecordImpl.add(processLogImpl);
        }

    }

}
