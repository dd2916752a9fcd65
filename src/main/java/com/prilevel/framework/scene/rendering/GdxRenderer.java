/*
 * Base for renderers of one object type drawn with a GdxRenderContext. It keeps the type's Class
 * and a world time that callers set, and subclasses load their assets in init.
 */
package com.prilevel.framework.scene.rendering;

import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.framework.render.Renderer;

public abstract class GdxRenderer<T> implements Renderer<T, GdxRenderContext> {

    private final Class<T> objectType;
    private float worldTime;

    protected GdxRenderer(Class<T> objectType) {
        this.objectType = objectType;
    }

    public Class<T> getObjectType() {
        return objectType;
    }

    public float getWorldTime() {
        return worldTime;
    }

    public void setWorldTime(float worldTime) {
        this.worldTime = worldTime;
    }

    public abstract void init(AssetManager assets);
}
