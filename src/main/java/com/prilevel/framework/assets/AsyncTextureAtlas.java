/*
 * TextureAtlas handle loaded by path; AsyncAtlasAnimation uses it to reach its frames.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AsyncTextureAtlas extends AbstractAsyncAsset<TextureAtlas> {
    public AsyncTextureAtlas() {
        super(TextureAtlas.class);
    }

    public AsyncTextureAtlas(String path) {
        super(path, TextureAtlas.class);
    }
}
