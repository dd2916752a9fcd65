/*
 * Checks ZeSceneManager against a log of life-cycle calls. Each RecordingScene writes its name and
 * the call into a shared list, so one assertion fixes the whole order. A scene is activated when
 * it comes on top and initialized on its first update only. It is deactivated when covered or
 * removed, and disposed when popped or replaced. A second test expects a pop after one push over
 * the entry scene to throw.
 */
package com.prilevel.framework.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.prilevel.framework.ZeroException;
import com.prilevel.framework.logging.DefaultLogger;
import com.prilevel.framework.logging.LogLevel;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.logging.NoopAppender;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ZeSceneManagerTest {
    private final List<String> events = new ArrayList<String>();

    @BeforeClass
    public static void initLogging() {
        // Runs once for the class, before any manager is made. The ERROR level and the no-op
        // appender keep the run quiet.
        LoggerFactory.init(new DefaultLogger("root", LogLevel.ERROR, new NoopAppender()));
    }

    private class RecordingScene extends LoadedScene {
        private final String name;
        /**
         * Starts false so the manager runs init on the first update. LoadedScene always reports
         * true, which would skip init altogether.
         */
        private boolean initialized;

        RecordingScene(String name) {
            this.name = name;
        }

        @Override
        public boolean isInitialized() {
            return initialized;
        }

        @Override
        public void init() {
            initialized = true;
            events.add(name + ".init");
        }

        @Override
        public void update(float delta) {
            events.add(name + ".update");
        }

        @Override
        public void activated() {
            events.add(name + ".activated");
        }

        @Override
        public void deactivated() {
            events.add(name + ".deactivated");
        }

        @Override
        public void dispose() {
            events.add(name + ".dispose");
        }
    }

    @Test
    public void pushPopAndReplaceActivateAndDisposeInOrder() {
        // The entry scene never shows in the log. It is not activated on construction, and it is
        // not deactivated when menu covers it.
        ZeSceneManager manager = new ZeSceneManager(new RecordingScene("loading"));
        RecordingScene menu = new RecordingScene("menu");
        manager.push(menu);
        manager.update(0.1f);
        manager.push(new RecordingScene("credits"));
        manager.update(0.1f);
        // Pop deactivates credits, disposes it and reactivates menu. Menu is already initialized,
        // so its next update brings no second init.
        manager.pop();
        manager.update(0.1f);
        RecordingScene game = new RecordingScene("game");
        // Replace deactivates and disposes menu before game is activated, and game is initialized
        // on its first update.
        manager.replace(game);
        manager.update(0.1f);

        assertEquals(List.of(
                "menu.activated", "menu.init", "menu.update",
                "menu.deactivated", "credits.activated", "credits.init", "credits.update",
                "credits.deactivated", "credits.dispose", "menu.activated", "menu.update",
                "menu.deactivated", "menu.dispose", "game.activated", "game.init", "game.update"), events);
        assertSame(game, manager.getCurrent());
        assertEquals(1, manager.getScenes().size());
    }

    @Test(expected = ZeroException.class)
    public void poppingTheEntrySceneThrows() {
        ZeSceneManager manager = new ZeSceneManager(new RecordingScene("loading"));
        manager.push(new RecordingScene("menu"));
        manager.pop();
    }
}
