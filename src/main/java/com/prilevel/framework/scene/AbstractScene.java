package com.prilevel.framework.scene;

/**
 * Base scene: the name is the class name, and the life-cycle steps do nothing unless a scene
 * overrides them.
 */
public abstract class AbstractScene implements Scene {

    @Override
    public void update(float delta) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void activated() {
    }

    @Override
    public void deactivated() {
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
