/*
 * Change listener that pops the top scene off the shared scene manager each time its actor fires a
 * change event, such as a button press.
 */
package com.prilevel.core.scene.leaderboard;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.framework.scene.SceneManager;

public class BackListener extends ChangeListener {

    private final SceneManager sceneManager;

    public BackListener(SceneManager sceneManager) {
        this.sceneManager = sceneManager;
    }

    @Override
    public void changed(final ChangeEvent event, final Actor actor) {
        sceneManager.pop();

    }
}
