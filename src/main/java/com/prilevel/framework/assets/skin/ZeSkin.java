package com.prilevel.framework.assets.skin;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.assets.fonts.FontGenerator;

import java.util.Map;

/**
 * A skin that knows the fonts FontGenerator made for this resolution, so its JSON styles name
 * them like any other resource.
 */
public class ZeSkin extends Skin {

    public ZeSkin(TextureAtlas atlas) {
        super(atlas);
        for (Map.Entry<String, BitmapFont> font : FontGenerator.getFonts().entrySet()) {
            add(font.getKey(), font.getValue(), BitmapFont.class);
        }
    }

    /**
     * The atlas belongs to the asset manager that loaded it as a dependency, and the fonts to
     * FontGenerator, which shares them between skins, so the skin disposes of neither.
     */
    @Override
    public void dispose() {
    }
}
