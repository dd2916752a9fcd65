/*
 * Logger that drops messages below its configured level and sends the rest to every appender in
 * its list. Each level method funnels into one private routine that builds the text by appending
 * each parameter's string form after the message, with no placeholder substitution.
 */
package com.prilevel.framework.logging;

import java.util.Arrays;
import java.util.List;

public class DefaultLogger implements Logger {

    private final String name;
    private final LogLevel logLevel;
    private final List<Appender> appenders;

    public DefaultLogger(String name, LogLevel logLevel, Appender appender) {
        this(name, logLevel, Arrays.asList(appender));
    }

    public DefaultLogger(String name, LogLevel logLevel, Appender... appenders) {
        this.name = name;
        this.logLevel = logLevel;
        this.appenders = Arrays.asList(appenders);
    }

    /**
     * The list is stored as given, so later changes to it change where messages go.
     */
    public DefaultLogger(String name, LogLevel logLevel, List<Appender> appenders) {
        this.name = name;
        this.logLevel = logLevel;
        this.appenders = appenders;
    }

    @Override
    public void debug(String message, Object... params) {
        log(LogLevel.DEBUG, message, params);
    }

    @Override
    public void info(String message, Object... params) {
        log(LogLevel.INFO, message, params);
    }

    @Override
    public void warrn(String message, Object... params) {
        log(LogLevel.WARN, message, params);
    }

    @Override
    public void error(String message, Object... params) {
        log(LogLevel.ERROR, message, params);
    }

    private void log(LogLevel logLevel, String message, Object[] params) {
        // Levels compare by enum order with DEBUG lowest, so a logger set to WARN passes WARN and
        // ERROR and drops INFO.
        if (logLevel.ordinal() >= this.logLevel.ordinal()) {
            for (Appender appender: appenders) {
                final StringBuilder stringBuilder = new StringBuilder()
                        .append(message);

                // Parameters are joined without separators: message "x=" with params 3 and 4 gives
                // "x=34".
                for (Object param: params) {
                    stringBuilder.append(param);
                }

                appender.append(this, stringBuilder.toString());
            }

        }
    }

    @Override
    public String getName() {
        return name;
    }
}
