package com.prilevel.framework.logging;

/**
 * Used for setting log level which the log should print.
 */
public enum LogLevel {
    /**
     * Declaration order is significant: DefaultLogger compares ordinals, so each level also passes
     * every level declared after it.
     */
    DEBUG,
    INFO,
    WARN,
    ERROR
}
