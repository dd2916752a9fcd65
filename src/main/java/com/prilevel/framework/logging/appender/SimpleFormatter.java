/*
 * Prefixes each message with the time of day to the millisecond and the logger name, as in
 * "[12:05:09.031] root - started".
 */
package com.prilevel.framework.logging.appender;

import com.prilevel.framework.logging.Formatter;
import com.prilevel.framework.logging.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Simple {@link Formatter} that print log with time.
 */
public class SimpleFormatter implements Formatter {
    private final DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS");

    @Override
    public String format(Logger logger, String msg) {
        return "[" + formatDate(new Date()) + "] " + logger.getName() + " - " + msg;
    }

    /**
     * SimpleDateFormat is not thread-safe, so the shared instance is only used under this lock.
     */
    private synchronized String formatDate(Date date) {
        return dateFormat.format(date);
    }
}
