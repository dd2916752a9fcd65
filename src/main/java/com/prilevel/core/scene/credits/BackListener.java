/*
 * Listener for the credits back button: any change event calls pop on the SceneManager. The
 * listener keeps no other state, so a single instance can be shared.
 */
package com.prilevel.core.scene.credits;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.framework.scene.SceneManager;

public class BackListener extends ChangeListener {

    private final SceneManager sceneManager;

    public BackListener(SceneManager sceneManager) {
        this.sceneManager = sceneManager;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        this.sceneManager.pop();
    }

}
