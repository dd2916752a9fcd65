/*
 * Toggle handler for the sound control. Each event only flips the sound setting in the shared
 * ZeSettings; unlike the music toggle, it makes no music manager call.
 */
package com.prilevel.core.scene.main;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.framework.rate.ZeSettings;

public class SoundListener extends ChangeListener {
    private final ZeSettings setting;

    public SoundListener(ZeSettings setting) {
        this.setting = setting;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        this.setting.switchSound();
    }
}
