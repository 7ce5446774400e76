/*
 * Formats records for the product log file as a clock time with milliseconds, the padded bracketed
 * level and the message. It merges record parameters, appends any attached stack trace and expands
 * #n# markers into timestamped lines.
 */
package com.velrarix.td5.logger.formatters;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.logging.LogRecord;

/**
 * This class is the extended implementation of DefaultFormatter for TD5 Logger file
 *
 */
public class TD5LoggerFormatter extends DefaultFormatter {

    /**
     * Default constructor for formatter
     *
     */
    public TD5LoggerFormatter() {
        setFormat(FILE_FORMAT);
    }

    /**
     * %d$tT:%d$tL becomes %4$tT:%4$tL, both reading the record's Date, so a record at 13:05:09.042
     * prints 13:05:09:042 before the level.
     */
    public static final String FILE_FORMAT = "%d$tT:%d$tL %level$-7s%msg$s%n";

    @Override
    public String format(LogRecord record) {
        Object[] arguments = parseArgumentsFromLogRecord(record);
        String out = String.format(getFormat(), arguments);
        if (record.getParameters() != null && record.getParameters().length > 0) {
            out = MessageFormat.format(out, record.getParameters());
        }
        if (record.getThrown() != null) {
            try {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                record.getThrown().printStackTrace(pw);
                pw.close();
                out += sw.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The stack trace is appended before this call, so a #n# marker inside the throwable's
        // text is split as well.
        out = handleMultipleLineMessage(out, (String) arguments[0], record);
        return out;
    }
}
