/*
 * Formats log records for the console as the bracketed level, left-justified in seven characters,
 * then the message and a line separator, with no timestamp and no stack trace.
 */
package com.velrarix.td5.logger.formatters;

import java.text.MessageFormat;
import java.util.logging.LogRecord;

/**
 * This class is the extended implementation of DefaultFormatter class for Console.
 *
 */
public class ConsoleFormatter extends DefaultFormatter {

    /**
     * Default constructor for formatter
     *
     */
    public ConsoleFormatter() {
        setFormat(DEFAULT_FORMAT);
    }

    public static final String DEFAULT_FORMAT = "%level$-7s%msg$s%n";

    @Override
    public String format(LogRecord record) {
        Object[] arguments = parseArgumentsFromLogRecord(record);
        String out = String.format(getFormat(), arguments);
        if (record.getParameters() != null && record.getParameters().length > 0) {
            out = MessageFormat.format(out, record.getParameters());
        }
        // The null record leaves continuation lines without a timestamp, so "[X]    a#n#b" becomes
        // "[X]    a", a newline, then "[X] b".
        out = handleMultipleLineMessage(out, (String) arguments[0], null);
        return out;
    }

}
