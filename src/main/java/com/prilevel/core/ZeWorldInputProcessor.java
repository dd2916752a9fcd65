package com.prilevel.core;

import com.badlogic.gdx.InputProcessor;
import com.prilevel.framework.scene.Viewport;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.ZeSceneManager;

/**
 * The one input processor libGDX knows. Each event goes to the input processor of the scene that
 * is current when the event arrives, so input follows every push, pop and replace.
 */
public class ZeWorldInputProcessor implements InputProcessor {
    private final ZeSceneManager sceneManager;

    /**
     * The viewport is not needed: each scene's own processor maps touches to its world.
     */
    public ZeWorldInputProcessor(ZeSceneManager sceneManager, Viewport viewport) {
        this.sceneManager = sceneManager;
    }

    private InputProcessor current() {
        return ((ZeScene) sceneManager.getCurrent()).getInputProcessor();
    }

    @Override
    public boolean keyDown(int keycode) {
        return current().keyDown(keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return current().keyUp(keycode);
    }

    @Override
    public boolean keyTyped(char character) {
        return current().keyTyped(character);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return current().touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return current().touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return current().touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return current().mouseMoved(screenX, screenY);
    }

    @Override
    public boolean scrolled(int amount) {
        return current().scrolled(amount);
    }
}
