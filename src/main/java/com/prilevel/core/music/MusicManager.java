/*
 * Plays one looping track at a time. The constructor reads the track configuration from JSON and
 * queues its assets, playMain and playGame only record which track is wanted, and update performs
 * the switch once every queued asset has loaded.
 */
package com.prilevel.core.music;

import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.core.PreferencesSettings;
import com.prilevel.framework.assets.AsyncMusic;
import com.prilevel.framework.assets.JsonConfigurationManager;
import com.prilevel.framework.assets.ZeAssetFactory;

public class MusicManager {

	private long plyabackId = -1;
	private AsyncMusic currentMusic = null;
	private AsyncMusic newMusic = null;
	private boolean loaded;
	private final PreferencesSettings settings;
	private final AssetManager assetManager;
	private MusicConfiguration configuration;

	public MusicManager(PreferencesSettings settings) {
		this.settings = settings;
		this.assetManager = ZeAssetFactory.createAssetManager();
		
		JsonConfigurationManager configurationManager = new JsonConfigurationManager();
		configuration = configurationManager.load("data/config/music-context.json", MusicConfiguration.class);
		configuration.init(assetManager);
	}
	
	public void update(float dt) {
		// assetManager.update returns true once all queued assets are loaded; until then no track
		// can start, so requests just wait.
		if (!loaded) {
			if (!assetManager.update()) {
				return;
			}
			loaded = true;
		}
		
		// Reference comparison: requesting the track already playing does nothing.
		if (currentMusic != newMusic) {
			if (currentMusic != null) {
				stop();
			}
			
			if (newMusic != null) {
				start(newMusic);
			}
		}
	}

	public void playMain() {
		newMusic = configuration.getMain();
	}
	
	public void playGame() {
		newMusic = configuration.getGame();
	}

	/**
	 * Needs a started track, because it dereferences currentMusic. A disabled-music setting mutes
	 * the track with volume 0 rather than stopping it.
	 */
	public void setMusicVolume() {
		currentMusic.get().setVolume(settings.isMusicEnabled() ? configuration.getVolume() : 0f);
	}

	private void start(AsyncMusic music) {
		currentMusic = music;
		currentMusic.get().play();
		currentMusic.get().setLooping(true);
		setMusicVolume();
	}
	
	private void stop() {
		if (currentMusic != null) {
			currentMusic.get().stop();
			currentMusic = null;
		}
	}
	
}
