package com.prilevel.framework.render;

/**
 * Base interface of all renderer implementations
 */
public interface Renderer<T,Context extends RenderContext> {
    /**
     * Draws one item using a context of the matching type.
     */
    void render (T drawable, Context context);
    void debugRender (T drawable, Context context);
    float getWorldTime();
    void setWorldTime(float worldTime);

}
