/*
 * Checks MusicManager on the Android media player as Robolectric shadows it. The menu track
 * starts, loops and takes its volume from the settings. Switching music off in the settings brings
 * it to zero, and moving to the game track stops the menu track while the zero volume carries
 * over.
 */
package com.prilevel.core.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.prilevel.core.PreferencesSettings;
import com.prilevel.zeroworlds2.Launches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicManagerTest {

    @Test
    public void theMenuTrackLoopsAtTheSetVolumeAndTheGameTrackTakesOver() throws Exception {
        // Every media source reports a length of 1000 ms and no preparation delay, so the shadow
        // player can open the tracks.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Launches.start();
        PreferencesSettings settings = new PreferencesSettings();
        MusicManager musicManager = new MusicManager(settings);
        MusicConfiguration configuration = Launches.field(musicManager, "configuration");

        musicManager.playMain();
        // Calls update about every 10 ms until the manager's loaded flag turns true, for at most
        // 500 frames.
        for (int frame = 0; frame < 500 && !(Boolean) Launches.field(musicManager, "loaded"); frame++) {
            musicManager.update(0.016f);
            Thread.sleep(10);
        }
        Music main = configuration.getMain().get();
        assertTrue(main.isPlaying());
        assertTrue(main.isLooping());
        assertEquals(0.6f, main.getVolume(), 0.001f);

        // switchMusic flips the stored setting, and setMusicVolume then applies it to the track
        // that is playing.
        settings.switchMusic();
        musicManager.setMusicVolume();
        assertEquals(0f, main.getVolume(), 0.001f);

        musicManager.playGame();
        // The switch to the game track is checked after one update.
        musicManager.update(0.016f);
        assertFalse(main.isPlaying());
        assertTrue(configuration.getGame().get().isPlaying());
        assertEquals(0f, configuration.getGame().get().getVolume(), 0.001f);
    }
}
