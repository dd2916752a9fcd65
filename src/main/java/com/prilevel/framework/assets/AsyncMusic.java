/*
 * Music handle; the no-argument form leaves path unset until it is assigned.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.audio.Music;

public class AsyncMusic extends AbstractAsyncAsset<Music> {
    public AsyncMusic() {
        super(Music.class);
    }

    public AsyncMusic(String path) {
        super(path, Music.class);
    }
}
