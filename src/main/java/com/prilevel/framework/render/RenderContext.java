package com.prilevel.framework.render;

/**
 * Base interface from which all renderer 'context' should implement
 */
public interface RenderContext {
}
