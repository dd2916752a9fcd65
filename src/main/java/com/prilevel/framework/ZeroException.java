package com.prilevel.framework;

/**
 * Unchecked exception for misuse of the framework, such as popping the entry scene.
 */
public class ZeroException extends RuntimeException {
    public ZeroException(String message) {
        super(message);
    }
}
