/*
 * Holds the two tracks and the volume used by MusicManager; init queues both tracks, so neither
 * may be null when it runs, and volume defaults to 1.
 */
package com.prilevel.core.music;

import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.framework.assets.AsyncMusic;

public class MusicConfiguration {
	private AsyncMusic main;
	private AsyncMusic game;
	private float volume = 1f;
	
	public void init(AssetManager assetManager) {
		main.init(assetManager);
		game.init(assetManager);
	}
	
	public AsyncMusic getMain() {
		return main;
	}
	public AsyncMusic getGame() {
		return game;
	}
	public float getVolume() {
		return volume;
	}
}
