/*
 * Reads a JSON file into an instance of a given class with libGDX's Json.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

public class JsonConfigurationManager {
    public JsonConfigurationManager() {
    }

    /**
     * The name is resolved as an internal file.
     */
    public <T> T load(String fileName, Class<T> type) {
        return load(Gdx.files.internal(fileName), type);
    }

    public <T> T load(FileHandle file, Class<T> type) {
        Json json = new Json();
        return json.fromJson(type, file);
    }
}
