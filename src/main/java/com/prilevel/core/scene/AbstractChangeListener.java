/*
 * Plays the sound held by clickSound each time a watched actor fires a change event. The sound is
 * fetched through get() on every event rather than once at construction.
 */
package com.prilevel.core.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.framework.assets.AsyncSound;

public class AbstractChangeListener extends ChangeListener {
    private final AsyncSound clickSound;

    public AbstractChangeListener(AsyncSound clickSound) {
        this.clickSound = clickSound;
    }

    public void changed(ChangeEvent event, Actor actor) {
        this.clickSound.get().play();
    }
}
