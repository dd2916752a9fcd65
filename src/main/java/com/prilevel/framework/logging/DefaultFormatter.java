/*
 * Formatter that returns each message unchanged and ignores the logger.
 */
package com.prilevel.framework.logging;

public class DefaultFormatter implements Formatter {
    @Override
    public String format(Logger logger, String msg) {
        return msg;
    }
}
