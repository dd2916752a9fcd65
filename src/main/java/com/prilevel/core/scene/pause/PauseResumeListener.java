/*
 * Resume handler for the pause scene. Each event only calls pop on the scene manager and builds no
 * new scene; exit and restart add a replace after the same pop.
 */
package com.prilevel.core.scene.pause;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.framework.scene.SceneManager;

public class PauseResumeListener extends ChangeListener {
    private SceneManager sceneManager;

    public PauseResumeListener(SceneManager sceneManager) {
        this.sceneManager = sceneManager;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        sceneManager.pop();
    }
}
