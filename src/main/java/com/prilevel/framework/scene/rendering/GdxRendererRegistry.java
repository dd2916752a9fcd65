/*
 * Initializes every registered renderer with the asset manager. Each renderer must be a
 * GdxRenderer, or the cast throws ClassCastException.
 */
package com.prilevel.framework.scene.rendering;

import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.framework.render.Renderer;
import com.prilevel.framework.render.RendererRegistry;

public class GdxRendererRegistry extends RendererRegistry {
    public void init(AssetManager assets) {
        for (Renderer renderer : this.getRenderers()) {
            ((GdxRenderer) renderer).init(assets);
        }
    }
}
