/*
 * Writes a list of process log records to a formatted XML file named after the process, inside a
 * given directory. generateLogFile first wraps the list in a ProcessLogRecords object held in a
 * field. It then creates the directory, marshals that object with JAXB and reports success through
 * the shared TD5 logger. Each call replaces the stored wrapper, which getProcessLogRecords returns
 * afterwards. Any file or JAXB failure is rethrown as a TD5Exception whose message names the
 * output file.
 */
package com.velrarix.td5.logger.handlers;

import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.record.ProcessLogRecords;
import com.velrarix.td5.logger.utility.LoggerConstants;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.logger.utility.ProcessLogRecord;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * The process log handler generates the .xml file as per the given file path and store the records
 * 
 */
public class ProcessLogHandler {

    /**
     * Taken from the LoggerManager singleton when this handler is constructed.
     */
    private final Logger td5Logger = LoggerManager.getInstance().getTD5Logger();
    private ProcessLogRecords processLogRecords;

    /**
     * The method generates the log file as per the given file path
     * 
     * @param processLogRecordList
     * @param processLogFilePath
     * @param processName
     * @throws TD5Exception
     */
    public void generateLogFile(final List<ProcessLogRecord> processLogRecordList,
            final String processLogFilePath, final String processName) throws TD5Exception {

        // This must run before marshalling, because the marshaller reads the field it fills.
        initializeRecordData(processLogRecordList);

        // processLogFilePath is a directory that holds the file, not the file itself.
        FileUtil.createDirectories(Paths.get(processLogFilePath));

        // For the directory "out/logs" and the process "build", this gives out/logs/build.xml,
        // using the platform separator.
        String outputFile = Paths.get(processLogFilePath, processName + LoggerConstants.PROCESS_LOG_EXT)
                .toString();
        // try-with-resources closes the stream before the success message is logged, and a failure
        // on close reaches the IOException branch.
        try (OutputStream os = new FileOutputStream(outputFile);) {
            final JAXBContext jaxbContext = JAXBContext.newInstance(ProcessLogRecords.class);
            Marshaller marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.marshal(processLogRecords, os);
        } catch (FileNotFoundException e) {
            throw new TD5Exception(
                    "Unable to create file [" + outputFile + "]." + ExceptionUtilities
                            .getExceptionParams(e, "FileNotFoundException occurred."));
        } catch (IOException e) {
            throw new TD5Exception("Error creating the log file [" + outputFile + "]."
                    + ExceptionUtilities.getExceptionParams(e, "IOException occurred."));
        } catch (JAXBException e) {
            throw new TD5Exception("Error creating the log file [" + outputFile + "]."
                    + ExceptionUtilities.getExceptionParams(e, "JAXBException occurred."));
        }
        this.td5Logger.log(Level.INFO, Messages.msg_2235,
                new Object[] {"Successfully created the log file [" + outputFile + "]."});
    }

    private void initializeRecordData(final List<ProcessLogRecord> logEntries) {
        processLogRecords = new ProcessLogRecords();
        processLogRecords.setProcessLogRecords(logEntries);
    }

    /**
     * Returns null until generateLogFile has run once.
     */
    public ProcessLogRecords getProcessLogRecords() { return processLogRecords; }

}
