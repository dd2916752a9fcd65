/*
 * Holds the list of GdxRenderer objects and passes the AssetManager to each one's init.
 * getRenderers returns the live list rather than a copy, and GameScene fills the registry from a
 * JSON config.
 */
package com.prilevel.core.render;

import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.framework.scene.rendering.GdxRenderer;

import java.util.ArrayList;
import java.util.Collection;

public class RendererRegistry {
    private ArrayList<GdxRenderer<?>> renderers = new ArrayList<GdxRenderer<?>>();

    public void init(AssetManager assetManager) {
        for (GdxRenderer<?> renderer : this.getRenderers()) {
            renderer.init(assetManager);
        }

    }

    public Collection<GdxRenderer<?>> getRenderers() {
        return this.renderers;
    }
}
