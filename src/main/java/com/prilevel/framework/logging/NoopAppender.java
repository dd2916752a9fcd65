package com.prilevel.framework.logging;

/**
 * Noop appender: discards all messages.
 */
public class NoopAppender implements Appender {
    /**
     * Drops every message, so any name resolving to a logger built only with this appender
     * produces no output.
     */
    @Override
    public void append(Logger logger, String message) {
        // ignore
    }
}
