package com.prilevel.framework.logging;

/**
 * LoggerFactory keys loggers by getName, so names are dot-separated class-name prefixes or "root".
 * Implementations must keep the "warrn" spelling to override it.
 */
public interface Logger {
    /**
     * log data with {@link LogLevel#DEBUG}
     *
     * @param message log that needs to be logged
     * @param params  parameters that bound to message
     */
    void debug(String message, Object... params);

    /**
     * log data with {@link LogLevel#INFO}
     *
     * @param message log that needs to be logged
     * @param params  parameters that bound to message
     */
    void info(String message, Object... params);

    /**
     * log data with {@link LogLevel#WARN}
     *
     * @param message log that needs to be logged
     * @param params  parameters that bound to message
     */
    void warrn(String message, Object... params);

    /**
     * log data with {@link LogLevel#ERROR}
     *
     * @param message log that needs to be logged
     * @param params  parameters that bound to message
     */
    void error(String message, Object... params);

    /**
     * Get the name of logger
     *
     * @return logger name
     */
    String getName();
}
