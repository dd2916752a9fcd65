/*
 * AssetManager loader that parses a JSON file into an object of the class given at construction,
 * using JsonConfigurationManager. All parsing happens in loadSync, and no dependencies are
 * declared.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class AbstractJsonConfigLoader<T> extends AsynchronousAssetLoader<T, AbstractJsonConfigLoader<T>.JsonConfigParameter> {
    private final Class<T> type;

    public AbstractJsonConfigLoader(FileHandleResolver resolver, Class<T> type) {
        super(resolver);
        this.type = type;
    }

    /**
     * No background work; the file is read in loadSync instead.
     */
    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, JsonConfigParameter parameter) {

    }

    @Override
    public T loadSync(AssetManager manager, String fileName, FileHandle file, JsonConfigParameter parameter) {
        // A fresh JsonConfigurationManager, and with it a fresh Json instance, is created for each
        // file.
        JsonConfigurationManager configurationManager = new JsonConfigurationManager();

        return configurationManager.load(file, type);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, JsonConfigParameter parameter) {
        // Null tells the AssetManager there are no dependencies to load first.
        return null;
    }

    /**
     * Empty parameter type that only fills the loader's generic signature; as an inner class it
     * needs an outer loader instance.
     */
    public class JsonConfigParameter extends AssetLoaderParameters<T> { }
}
