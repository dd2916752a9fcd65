/*
 * Loads a ZeSkin through the AssetManager in two stages. getDependencies makes the manager load
 * the texture atlas named in the ZeSkinParameter before the skin. loadAsync does no work, so the
 * whole skin is built in loadSync: it fetches the finished atlas from the manager, wraps it in a
 * ZeSkin and reads the skin file into it.
 */
package com.prilevel.framework.assets.skin;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * Loads a ZeSkin: the atlas named by the parameter first, as a dependency, then the skin JSON on
 * the rendering thread.
 */
public class ZeSkinLoader extends AsynchronousAssetLoader<ZeSkin, ZeSkinLoader.ZeSkinParameter> {

    public ZeSkinLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, ZeSkinParameter parameter) {
        Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>();
        // Every load of this type must pass a ZeSkinParameter, because a null parameter throws a
        // NullPointerException here.
        dependencies.add(new AssetDescriptor(parameter.textureAtlasPath, TextureAtlas.class));
        return dependencies;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, ZeSkinParameter parameter) {
    }

    @Override
    public ZeSkin loadSync(AssetManager manager, String fileName, FileHandle file, ZeSkinParameter parameter) {
        // The atlas is already in the manager because it was declared as a dependency. The ZeSkin
        // constructor registers the generated fonts before load reads the file, so styles in that
        // file can name those fonts.
        ZeSkin skin = new ZeSkin(manager.get(parameter.textureAtlasPath, TextureAtlas.class));
        skin.load(file);
        return skin;
    }

    public static class ZeSkinParameter extends AssetLoaderParameters<ZeSkin> {
        public final String textureAtlasPath;

        public ZeSkinParameter(String textureAtlasPath) {
            this.textureAtlasPath = textureAtlasPath;
        }
    }
}
