package com.velrarix.td5.logger.formatters;

import com.velrarix.td5.logger.utility.MessageLevel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * This class is the extended implementation of DefaultFormatter for File logging. This class
 * contains level information which is used to print stacktrace for Warn and Error level messages
 *
 */
public class FileFormatter extends DefaultFormatter {

    /**
     * Default constructor for formatter
     *
     */
    public FileFormatter() {
        // Level stays null with this constructor, so stack traces are never appended.
        setFormat(FILE_FORMAT);
    }

    /**
     * Level of the logger.
     */
    private Level level;

    /**
     * Parameterized constructor for formatter
     *
     * @param level
     *            the log level of the logger
     */
    public FileFormatter(Level level) {
        setFormat(FILE_FORMAT);
        this.level = level;
    }

    /**
     * Time, a colon, then milliseconds, followed by the level padded to 7 and the message. For
     * example: "14:03:07:042 [INFO] text".
     */
    public static final String FILE_FORMAT = "%d$tT:%d$tL %level$-7s%msg$s%n";

    @Override
    public String format(LogRecord record) {
        Object[] arguments = parseArgumentsFromLogRecord(record);
        String out = String.format(getFormat(), arguments);
        if (record.getParameters() != null && record.getParameters().length > 0) {
            out = MessageFormat.format(out, record.getParameters());
        }
        // Decided by the level this formatter was built with, not by the record's level. A stack
        // trace is added only when that level is WARN or ERR.
        if (null != level && (level.equals(MessageLevel.WARN) || level.equals(MessageLevel.ERR))) {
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
        }

        // Runs after the stack trace is appended, so a "#n#" inside the exception text is expanded
        // too. Passing the record puts a timestamp on continuation lines.
        out = handleMultipleLineMessage(out, (String) arguments[0], record);
        return out;
    }
}
