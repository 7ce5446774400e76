/*
 * Turns a log record into a fixed argument array and renders it through a pattern written with
 * named tokens. setFormat rewrites tokens such as %level and %msg into positional indexes,
 * parseArgumentsFromLogRecord fills the matching slots, and format applies the pattern, then
 * MessageFormat with the record parameters, then any stack trace. Subclasses reuse the parser and
 * handleMultipleLineMessage, and a pattern must be set before any format call.
 */
package com.velrarix.td5.logger.formatters;

import com.velrarix.td5.logger.utility.LoggerUtility;
import com.velrarix.td5.logger.utility.MessageLevel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * This DefaultFormatter class extends the the java.util.logging.Formatter
 */
public class DefaultFormatter extends Formatter {

    private String format;
    private static final String NEW_LINE = System.getProperty("line.separator");

    @Override
    public String format(LogRecord record) {
        // Parameters are merged after String.format, so {0}-style placeholders in the message text
        // are filled from the record parameters; this is why setFormat rejects braces in the
        // pattern.
        String out = String.format(getFormat(), parseArgumentsFromLogRecord(record));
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
        return out;
    }

    public synchronized String getFormat() {
        return format;
    }

    /**
     * Parse arguments from LogRecord
     *
     * @param record
     *            LogRecord
     * @return arguments
     *
     */
    protected Object[] parseArgumentsFromLogRecord(LogRecord record) {

        // Pattern index %1 reads slot 0, %2 reads slot 1 and so on, up to %8 for slot 7.
        Object[] arguments = new Object[9];

        String levelName = LoggerUtility.getLevelName(record);
        arguments[0] = '[' + levelName + ']';
        // Message Text as provided on exception
        String msgID = record.getMessage();
        arguments[1] = msgID;
        if (msgID != null) {
            String msg = msgID.trim();
            if (msg.length() > 0) {
                // Levels other than WARN, ERR, PROC_INFO, WARNING and SEVERE keep only the text
                // after the first colon: "ID_7: Build done" prints "Build done", while a text with
                // no colon, or ending in one, prints empty.
                if (!record.getLevel().equals(MessageLevel.WARN) &&
                    !record.getLevel().equals(MessageLevel.ERR) &&
                    !record.getLevel().toString().equals(MessageLevel.PROC_INFO.toString()) &&
                    !record.getLevel().toString().equals(Level.WARNING.toString()) &&
                    !record.getLevel().toString().equals(Level.SEVERE.toString())) {

                    int start = msg.indexOf(":") + 1;

                    if (start > 0 && start < msg.length()) {
                        arguments[1] = msg.substring(start).trim();
                    } else {
                        arguments[1] = "";
                    }
                } else {
                    if (record.getLevel().toString().equals(MessageLevel.PROC_INFO.toString())) {
                        arguments[1] = msg;
                    } else {
                        // Warning and error texts stay whole unless they end at their first colon,
                        // so "E1:" prints empty but "Disk full" stays, since indexOf gives -1 and
                        // start becomes 0.
                        int start = msg.indexOf(":") + 1;
                        if (msg.length() > start) {
                            arguments[1] = msg;
                        } else {
                            arguments[1] = "";
                        }
                    }
                }
            } else {
                arguments[1] = msg;
            }
        }

        /*
         * Without a message text, fall back to the message of the attached throwable
         */
        if (arguments[1] == null || record.getMessage().length() == 0) {
            // Reached for a null or empty message; a null message leaves slot 1 null, so the
            // length call is skipped. A text blanked by the colon rule does not fall back here.
            Throwable thrown = record.getThrown();
            if (thrown != null) {
                arguments[1] = thrown.getMessage();
            }
        }

        // Source Method on exception
        if (record.getSourceMethodName() != null) {
            arguments[2] = record.getSourceMethodName();
        } else {
            arguments[2] = "?";
        }
        // TimeStamp On Exception
        arguments[3] = new Date(record.getMillis());

        // Source Class Name
        if (record.getSourceClassName() != null) {
            arguments[4] = record.getSourceClassName();
        } else {
            arguments[4] = "?";
        }
        // Thread ID
        arguments[5] = record.getThreadID();

        // Logger name
        arguments[6] = record.getLoggerName();

        // Source simple Class name
        String sourceClassName = record.getSourceClassName();
        if (null != sourceClassName) {
            // The simple name is the text after the last dot, so "a.b.Foo" gives "Foo"; with no
            // dot or a trailing dot the full name is kept, and a missing name reuses the "?" from
            // slot 4.
            int start = sourceClassName.lastIndexOf(".") + 1;
            if (start > 0 && start < sourceClassName.length()) {
                arguments[7] = sourceClassName.substring(start);
            } else {
                arguments[7] = arguments[4];
            }
        } else {
            arguments[7] = arguments[4];
        }
        return arguments;
    }

    protected String handleMultipleLineMessage(String message, String level, LogRecord record) {
        String msg = message;

        // Each #n# marker becomes a newline followed by the level and, when a record is given, its
        // HH:mm:ss.SSS time.
        if (null != message && message.length() > 0 && message.contains("#n#")) {
            if (null != record) {
                SimpleDateFormat sdfDate = new SimpleDateFormat("HH:mm:ss.SSS");
                Date timeStamp = new Date(record.getMillis());
                String timeStampString = sdfDate.format(timeStamp);
                msg = message.replaceAll("#n#", "\n" + timeStampString + " " + level + " ");
            } else {
                msg = message.replaceAll("#n#", "\n" + level + " ");
            }
        }
        return msg;
    }

    public synchronized DefaultFormatter setFormat(String format) {
        if (format == null || format.length() == 0) {
            throw new IllegalArgumentException("Formatter must not be null");
        }
        // Braces are rejected because the formatted text may go through MessageFormat, which would
        // read them as placeholders.
        if (format.contains("{") || format.contains("}")) {
            throw new IllegalArgumentException("Curly braces not allowed");
        }

        // Tokens map to the slots filled by parseArgumentsFromLogRecord; for example
        // "%level$-7s%msg$s%n" becomes "%1$-7s%2$s" plus the platform line separator. Any %d in
        // the pattern becomes the date slot, so it cannot serve as an integer conversion.
        this.format =
                format.replace("%level", "%1").replace("%msg", "%2").replace("%method", "%3")
                    .replace("%d", "%4").replace("%class", "%5").replace("%thread", "%6")
                    .replace("%logger", "%7").replace("%simpleClass", "%8").replace("%n", NEW_LINE);

        return this;
    }

}
