/*
 * Skin handle that also carries the path of the texture atlas the skin should use.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class AsyncSkin extends AbstractAsyncAsset<Skin> {
    private String textureAtlas;

    public AsyncSkin() {
        super(Skin.class);
    }

    public AsyncSkin(String path, String textureAtlas) {
        super(path, Skin.class);
        this.textureAtlas = textureAtlas;
    }

    /**
     * Passes the atlas path in a SkinParameter, so the skin is built against that atlas rather
     * than one found beside the skin file.
     */
    @Override
    public void init(AssetManager assetManager) {
        this.assetManager = assetManager;
        this.assetManager.load(path, Skin.class, new SkinLoader.SkinParameter(textureAtlas));
    }

    @Override
    public String getPath() {
        return path;
    }

    public String getTextureAtlas() {
        return textureAtlas;
    }
}
