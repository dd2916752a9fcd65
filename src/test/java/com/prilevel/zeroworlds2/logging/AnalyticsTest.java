/*
 * Checks the hits the game sends to the Google Analytics tracker that the launched activity set
 * up. A scene becoming active is a screen view, the settings and social buttons are events, and a
 * finished game sends four events. hitsAfter counts the tracker's sent hits before an action and
 * returns only those added during it, so hits from the launch are left out.
 */
package com.prilevel.zeroworlds2.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.analytics.tracking.android.Tracker;
import com.prilevel.core.PreferencesSettings;
import com.prilevel.core.scene.main.FacebookListener;
import com.prilevel.core.scene.main.TwitterListener;
import com.prilevel.framework.scene.LoadedScene;
import com.prilevel.framework.scene.ZeSceneManager;
import com.prilevel.zeroworlds2.Launches;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private Tracker tracker;

    @Before
    public void setUp() {
        // Launching fills the static tracker holder, and the controller itself is not needed.
        Launches.start();
        tracker = GoogleAnalyticsGameStatistics.trackerHolder.getTracker();
    }

    private List<Map<String, String>> hitsAfter(Runnable action) {
        int before = tracker.getSentHits().size();
        action.run();
        List<Map<String, String>> hits = tracker.getSentHits();
        return hits.subList(before, hits.size());
    }

    @Test
    public void anActivatedSceneIsAScreenView() {
        List<Map<String, String>> hits = hitsAfter(() -> {
            ZeSceneManager manager = new ZeSceneManager(new LoadedScene());
            manager.push(new LoadedScene());
            // A push plus one update gives exactly one appview hit, not one per scene, and the hit
            // is named by the scene's simple class name.
            manager.update(0.016f);
        });
        assertEquals(1, hits.size());
        assertEquals("appview", hits.get(0).get("&t"));
        assertEquals("LoadedScene", hits.get(0).get("&cd"));
    }

    /**
     * These are Measurement Protocol keys: &t is the hit type, &ec the category and &el the label;
     * below, &ea is the action and &ev the value.
     */
    private static void assertEvent(Map<String, String> hit, String category, String label) {
        assertEquals("event", hit.get("&t"));
        assertEquals(category, hit.get("&ec"));
        assertEquals(label, hit.get("&el"));
    }

    @Test
    public void settingsAndSocialButtonsAreEvents() {
        List<Map<String, String>> hits = hitsAfter(() -> {
            // Starting from default settings, switching music sends MUSIC_OFF.
            new PreferencesSettings().switchMusic();
            new FacebookListener().changed(null, null);
            new TwitterListener().changed(null, null);
        });
        assertEquals(3, hits.size());
        assertEvent(hits.get(0), "game", "MUSIC_OFF");
        assertEvent(hits.get(1), "social", "FACEBOOK OPEN");
        assertEvent(hits.get(2), "social", "TWITTER OPEN");
    }

    @Test
    public void aFinishedGameSendsItsFourFigures() {
        // record takes coins, kills, time and total in that order, and sends each as one
        // finish_game event with the figure as its value. 12 + 3 + 40 is 55, not 58, so total is
        // sent as given rather than summed.
        List<Map<String, String>> hits = hitsAfter(() -> GoogleAnalyticsGameStatistics.record(12, 3, 40, 58));
        assertEquals(4, hits.size());
        String[] labels = {"coins", "kills", "time", "total"};
        String[] values = {"12", "3", "40", "58"};
        for (int i = 0; i < 4; i++) {
            assertEvent(hits.get(i), "game", labels[i]);
            assertEquals("finish_game", hits.get(i).get("&ea"));
            assertEquals(values[i], hits.get(i).get("&ev"));
        }
        // &tid carries the tracking id.
        assertTrue(hits.get(0).containsKey("&tid"));
    }
}
