package com.prilevel.framework.logging;

/**
 * Used for formatting log.
 */
public interface Formatter {
    /**
     * Format log with custom logic.
     *
     * @param logger  {@link Logger} that format the log
     * @param message log that needs to be formatted
     * @return formatted log
     */
    String format(Logger logger, String message);
}
