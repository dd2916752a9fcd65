/*
 * Passes the logger and message through the injected Formatter and prints whatever it returns. The
 * formatter decides the layout of the line, and this class decides only where it goes.
 */
package com.prilevel.framework.logging.appender;

import com.prilevel.framework.logging.Appender;
import com.prilevel.framework.logging.Formatter;
import com.prilevel.framework.logging.Logger;

/**
 * Writes each formatted message as one line to standard output.
 */
public class ConsoleAppender implements Appender {
    private final Formatter formatter;

    public ConsoleAppender(Formatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void append(Logger logger, String message) {
        System.out.println(formatter.format(logger, message));
    }
}
