package com.prilevel.framework.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.Locale;

/**
 * The game's texts by language, from one JSON file that maps each language code to its texts by
 * key. A text the device's language lacks comes in English, and a key no language has stands for
 * itself.
 */
public class LanguagesManager {
    private static final String STRINGS_FILE = "data/config/strings.json";
    private static final String DEFAULT_LANGUAGE = "en";
    private static LanguagesManager instance;

    private final JsonValue languages;

    private LanguagesManager(JsonValue languages) {
        this.languages = languages;
    }

    public static synchronized LanguagesManager getInstance() {
        if (instance == null) {
            instance = new LanguagesManager(new JsonReader().parse(Gdx.files.internal(STRINGS_FILE)));
        }
        return instance;
    }

    public String getString(String key) {
        String text = find(Locale.getDefault().getLanguage(), key);
        if (text == null) {
            text = find(DEFAULT_LANGUAGE, key);
        }
        return text == null ? key : text;
    }

    private String find(String language, String key) {
        JsonValue texts = languages.get(language);
        return texts == null ? null : texts.getString(key, null);
    }
}
