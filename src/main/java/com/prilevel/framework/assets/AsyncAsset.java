/*
 * Contract for an asset whose load is queued by init and read by get.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.assets.AssetManager;

public interface AsyncAsset<T> {
    void init(AssetManager assetManager);

    T get();
}
