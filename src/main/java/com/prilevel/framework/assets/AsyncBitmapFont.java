/*
 * BitmapFont handle whose load is queued from the font path when init is called.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class AsyncBitmapFont extends AbstractAsyncAsset<BitmapFont> {

    public AsyncBitmapFont(AssetManager assetManager, String fontPath) {
        super(fontPath, BitmapFont.class);
    }
}
