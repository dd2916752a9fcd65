/*
 * Generates fonts for one resolution group from a list of TrueType configs, rendering each config
 * whose comma-separated group list names that group through a single shared FontGenerator.
 */
package com.prilevel.framework.assets.fonts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;

public class FontGeneratorManager {

    public static class FontGeneratorConfig {
        private String pathToTTF;
        private int size;
        private String outputFontName;
        private String group;
    }

    private ArrayList<FontGeneratorConfig> configs;
    private String outputDir = "generated-fonts/";

    public void generate(String resolutionGroup) {

        FontGenerator fontGenerator = new FontGenerator();
        for (FontGeneratorConfig config: configs) {
            // Only the config side is trimmed, so an entry of "hd, sd" matches "sd", but a
            // requested group with spaces never matches.
            for (String group: config.group.split(",")) {
                if (group.trim().equals(resolutionGroup)) {
                    FileHandle font = Gdx.files.internal(config.pathToTTF);
                    fontGenerator.createFont(font, config.outputFontName, config.size);
                }
            }
        }
    }
}
