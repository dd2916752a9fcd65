/*
 * Keeps a stack of scenes in a list whose index 0 is the current scene, and drives it each frame.
 * update waits until the current scene's assets are loaded, activates it once (running init if it
 * has not run), then updates it. render draws the stack from the last element to the first and
 * shows the loading scene after more than 100 ms with nothing drawn. push, pop and replace
 * deactivate the current scene first, and pop and replace also dispose it. Each of these leaves
 * currentActivated false, so the next update activates whichever scene is now on top. At least one
 * scene must be pushed before update runs.
 */
package com.prilevel.framework.scene;

import com.prilevel.framework.ZeroException;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class ZeSceneManager implements SceneManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZeSceneManager.class);
    private static final Logger SCENE_NAME_LOGGER = LoggerFactory.getLogger(ZeSceneManager.class.getName() + ".view");
    private static final Logger GA_SCENE_NAME_LOGGER = LoggerFactory.getLogger(ZeSceneManager.class.getName() + ".view.ga");
    /**
     * Milliseconds with nothing from the stack drawn before the loading scene is rendered instead.
     */
    private static final long LOADING_SCENE_DELAY = 100L;
    /**
     * Time of the last frame in which any stack scene was drawn; it starts at 0, so on the first
     * frame with nothing drawn the delay has already passed.
     */
    private long renderMoment;

    private final List<Scene> scenes;
    private final Scene loadingScene;

    /**
     * True once the scene at index 0 has received activated(); cleared by deactivateCurrent when
     * the top changes.
     */
    private boolean currentActivated;

    public ZeSceneManager(Scene loadingScene) {
        this.scenes = new ArrayList<Scene>();
        this.currentActivated = false;
        this.loadingScene = loadingScene;
    }

    public void update(float delta) {
        if (this.getCurrent().isLoaded()) {
            if (!this.currentActivated) {
                this.activateCurrent();
            }
            getCurrent().update(delta);
        }
    }

    public void render() {
        long now = System.currentTimeMillis();
        boolean rendered = false;
        //Now we render from bottom to top
        for (int i = scenes.size() - 1; i >= 0; i--) {
            Scene scene = scenes.get(i);
            //Render loaded scenes below the current, or every scene once the current is activated
            if (scene.isLoaded() && scene != this.getCurrent() || this.currentActivated) {
                scene.render();
                rendered = true;
                // Any draw restarts the countdown for the loading scene.
                renderMoment = now;
            }
        }
        //If none has been rendered for a while, render the LoadingScene
        if (!rendered && now - renderMoment > LOADING_SCENE_DELAY) {
            loadingScene.render();
        }
    }

    public void push(Scene scene) {
        if (getCurrent() != null) {
            this.deactivateCurrent();
        }
        // Inserting at index 0 makes the new scene current; the earlier scenes shift down and are
        // still drawn beneath it.
        scenes.add(0, scene);
        LOGGER.info("Scene pushed: ", scene.getName());
    }

    public void pop() {
        // Refuses to remove the last remaining scene, so the stack always keeps a current scene.
        if (scenes.size() <= 1) {
            throw new ZeroException("Entry scene shouldn't be popped");
        }
        Scene prev = getCurrent();
        // Deactivate and dispose act through getCurrent, so they must run while the outgoing scene
        // is still at index 0, before it is removed.
        this.deactivateCurrent();
        getCurrent().dispose();
        scenes.remove(0);
        LOGGER.info("Scene popped: ", prev.getName());
        LOGGER.info("Scene actived: ", getCurrent().getName());
    }

    public void replace(Scene scene) {
        Scene prev = getCurrent();
        // The old top is deactivated and disposed in place; the new scene takes index 0 and is
        // activated by a later update.
        this.deactivateCurrent();
        getCurrent().dispose();
        scenes.set(0, scene);
        LOGGER.info("Scene replaced ", prev.getName(), " with ", getCurrent().getName());

    }

    private void deactivateCurrent() {

        // Does nothing when the top was never activated, so deactivated() only reaches a scene
        // that has received activated().
        if (this.currentActivated) {
            getCurrent().deactivated();
            this.currentActivated = false;
            LOGGER.info("Scene deactivated: ", getCurrent().getName());
        }
    }

    private void activateCurrent() {
        // activated() runs before init, and init runs only on the first activation, so a scene
        // that becomes current again after a pop is not initialized twice. The name is also logged
        // to the .view and .view.ga child loggers.
        getCurrent().activated();
        if (!getCurrent().isInitialized()) {
            getCurrent().init();
        }
        SCENE_NAME_LOGGER.info(getCurrent().getName());
        GA_SCENE_NAME_LOGGER.info(getCurrent().getName());
        this.currentActivated = true;
        LOGGER.info("Scene activated: ", getCurrent().getName());
    }

    public Scene getCurrent() {
        // Null on an empty stack; push checks for this before deactivating.
        return scenes.isEmpty() ? null : this.scenes.get(0);
    }

    public List<Scene> getScenes() {
        // Returns the live list, with index 0 as the current scene.
        return scenes;
    }
}
