package com.prilevel.framework.assets.fonts;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes bitmap fonts from TrueType files and keeps them by name for the skins.
 */
public class FontGenerator {
    private static final Map<String, BitmapFont> FONTS = new HashMap<String, BitmapFont>();

    /**
     * Makes a font of the given pixel size. A font made again under the same name replaces the
     * earlier one.
     */
    public void createFont(FileHandle ttf, String outputFontName, int size) {
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(ttf);
        BitmapFont font = generator.generateFont(size);
        generator.dispose();
        synchronized (FONTS) {
            FONTS.put(outputFontName, font);
        }
    }

    /**
     * A copy of the fonts made so far, by name.
     */
    public static Map<String, BitmapFont> getFonts() {
        synchronized (FONTS) {
            return new HashMap<String, BitmapFont>(FONTS);
        }
    }
}
