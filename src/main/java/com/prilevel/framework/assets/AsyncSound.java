/*
 * Sound handle with its own volume and a switch, shared by all instances, that turns playback off.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.audio.Sound;

public class AsyncSound extends AbstractAsyncAsset<Sound> {
    private static boolean enableSound = true;

    private float volume = 1f;

    public static void setEnableSound(boolean enable) {
        enableSound = enable;
    }

    public AsyncSound() {
        super(Sound.class);
    }

    public AsyncSound(String path, Float volume) {
        super(path, Sound.class);
        this.volume = volume;
    }

    /**
     * When sound is off it returns -1 without loading or playing anything.
     */
    public long play() {
        return enableSound ? get().play(volume) : -1L;
    }

    public float getVolume() {
        return volume;
    }
}
