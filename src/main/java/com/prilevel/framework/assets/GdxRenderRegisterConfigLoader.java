/*
 * Loads a GdxRendererRegistry from JSON and then calls its init with the loading AssetManager.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.prilevel.framework.scene.rendering.GdxRendererRegistry;

public class GdxRenderRegisterConfigLoader extends AbstractJsonConfigLoader<GdxRendererRegistry> {
    public GdxRenderRegisterConfigLoader(FileHandleResolver resolver) {
        super(resolver, GdxRendererRegistry.class);
    }

    @Override
    public GdxRendererRegistry loadSync(AssetManager manager, String fileName, FileHandle file, JsonConfigParameter parameter) {
        GdxRendererRegistry registry = super.loadSync(manager, fileName, file, parameter);
        // Runs inside loadSync, so the registry is initialised before the AssetManager hands it
        // out.
        registry.init(manager);
        return registry;
    }
}
