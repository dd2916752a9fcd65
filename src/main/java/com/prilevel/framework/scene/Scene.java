/*
 * Scene lifecycle: per-frame update and render, load and init checks, activation callbacks and
 * disposal.
 */
package com.prilevel.framework.scene;

public interface Scene {
    void update(float delta);

    void render();

    boolean isLoaded();

    boolean isInitialized();

    void init();

    void dispose();

    void activated();

    void deactivated();

    String getName();
}
