/*
 * Wraps one asset loaded through a libGDX AssetManager: init queues the load by path and type, and
 * get later fetches the loaded object once and caches it.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.assets.AssetManager;

public class AbstractAsyncAsset<T> implements AsyncAsset {
    private T asset;
    protected AssetManager assetManager;
    private Class<T> assetType;

    /**
     * Left null by the type-only constructor; it must be set before init queues the load.
     */
    protected String path;

    public AbstractAsyncAsset(Class<T> assetType) {
        this.assetType = assetType;
    }

    public AbstractAsyncAsset(String path, Class<T> assetType) {
        this.path = path;
        this.assetType = assetType;
    }

    @Override
    public void init(AssetManager assetManager) {
        this.assetManager = assetManager;
        this.assetManager.load(path, assetType);
    }

    @Override
    public T get() {
        // init must have run and the manager must have finished loading; after the first success
        // the cached object is returned without asking the manager.
        if(asset == null) {
            asset = assetManager.get(path, assetType);
            if (asset == null) {
                throw new RuntimeException("Asset '" + path + "' wasn't loaded");
            }
        }
        return asset;
    }

    public void setAssetType(Class<T> assetType) {
        this.assetType = assetType;
    }

    public String getPath() {
        return path;
    }
}
