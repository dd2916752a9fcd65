package com.prilevel.framework.logging;

/**
 * Used for writing log.
 */
public interface Appender {
    /**
     * Write log
     *
     * @param logger  {@link Logger} that write the log
     * @param message log
     */
    void append(Logger logger, String message);
}
