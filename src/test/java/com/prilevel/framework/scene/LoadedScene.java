package com.prilevel.framework.scene;

/**
 * Test helper: a scene with nothing to load, draw or set up.
 */
public class LoadedScene extends AbstractScene {
    @Override
    public void render() {
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void init() {
    }
}
