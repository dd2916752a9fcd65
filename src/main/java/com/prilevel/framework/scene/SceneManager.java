/*
 * Manages a stack of scenes: renders it and pushes, pops or replaces the current scene.
 */
package com.prilevel.framework.scene;

import java.util.List;

public interface SceneManager {

    void render();

    void pop();

    void push(Scene scene);

    void replace(Scene scene);

    Scene getCurrent();

    List<Scene> getScenes();

}
