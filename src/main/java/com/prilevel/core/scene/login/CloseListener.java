/*
 * Change listener that pops the current scene from the scene manager when its actor, the login
 * screen's close button, fires a change event.
 */
package com.prilevel.core.scene.login;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.framework.scene.SceneManager;

public class CloseListener extends ChangeListener {

    private final SceneManager sceneManager;
    public CloseListener(SceneManager sceneManager) {
        this.sceneManager = sceneManager;
    }

    @Override
    public void changed(final ChangeEvent event, final Actor actor) {
        sceneManager.pop();
    }
}
