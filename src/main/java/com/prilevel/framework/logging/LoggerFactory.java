package com.prilevel.framework.logging;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used for creating {@link Logger} for a class.
 */
public class LoggerFactory {
    /**
     * name of root loggger
     */
    private static final String ROOT_LOGGER_NAME = "root";
    /**
     * default {@link LoggerFactory}
     */
    private static volatile LoggerFactory defaultLoggerFactory;
    /**
     * loggers that register
     */
    private final Map<String, Logger> loggers;

    /**
     * A later logger with the same name replaces an earlier one. A missing "root" throws before
     * init assigns, so the previous factory stays in place.
     */
    private LoggerFactory(List<Logger> loggers) {
        this.loggers = new HashMap<>(loggers.size());
        for (Logger logger: loggers) {
            this.loggers.put(logger.getName(), logger);
        }
        if (!this.loggers.containsKey(ROOT_LOGGER_NAME)) {
            throw new RuntimeException("Root logger is required");
        }
    }

    /**
     * Create a {@link Logger} for specified {@link Class}.
     *
     * @param clazz {@link Class} that needs logging
     * @param <T>   type of {@link Class}
     * @return suitable {@link Logger}
     */
    public static <T> Logger getLogger(Class<T> clazz) {
        return getLogger(clazz.getName());
    }

    /**
     * Create a {@link Logger} for specified klass.
     *
     * @param klass {@link Class} that needs logging
     * @param <T>   type of klass
     * @return suitable {@link Logger}
     */
    public static <T> Logger getLogger(String klass) {
        // Calling this before init throws, so every class that fetches a logger in a field
        // initialiser must be created after init.
        if (defaultLoggerFactory == null) {
            throw new RuntimeException("LoggerFactory is not initialized");
        }
        return defaultLoggerFactory.findLogger(klass);
    }

    private Logger findLogger(String klass) {
        String loggerName = klass;
        // Walks up the package hierarchy: "com.a.B" tries "com.a.B", "com.a", "com", then falls
        // back to "root".
        while (!loggerName.equals(ROOT_LOGGER_NAME)) {
            Logger logger = loggers.get(loggerName);
            if (logger != null) {
                return logger;
            }

            int lastDotIndex = loggerName.lastIndexOf('.');
            if (lastDotIndex != -1) {
                loggerName = loggerName.substring(0, lastDotIndex);
            } else {
                loggerName = ROOT_LOGGER_NAME;
            }
        }
        return loggers.get(ROOT_LOGGER_NAME);
    }

    /**
     * Replaces the factory; loggers already handed out keep their old instances.
     */
    public static void init(List<Logger> loggers) {
        defaultLoggerFactory = new LoggerFactory(loggers);
    }

    public static void init(Logger... loggers) {
        defaultLoggerFactory = new LoggerFactory(Arrays.asList(loggers));
    }
}
