/*
 * Toggle handler for the music control: each event flips the music setting and then asks the music
 * manager to reapply its volume. setMusicVolume takes no argument, so it is called after the
 * switch to act on the new state.
 */
package com.prilevel.core.scene.main;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.core.music.MusicManager;
import com.prilevel.framework.rate.ZeSettings;

public class MusicListener extends ChangeListener {
    private final ZeSettings setting;
    private final MusicManager musicManager;

    public MusicListener(ZeSettings setting, MusicManager musicManager) {
        this.setting = setting;
        this.musicManager = musicManager;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        this.setting.switchMusic();
        this.musicManager.setMusicVolume();
    }
}
