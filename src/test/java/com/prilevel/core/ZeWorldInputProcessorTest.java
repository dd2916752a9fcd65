/*
 * Checks that ZeWorldInputProcessor sends each event to the scene that is current when the event
 * arrives, not the scene that was current when the processor was built. Scenes are pushed and
 * popped between events. Every scene's processor adds its own name and the event to a shared list,
 * so the list shows which scene received what and in which order.
 */
package com.prilevel.core;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.prilevel.framework.logging.DefaultLogger;
import com.prilevel.framework.logging.LogLevel;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.logging.NoopAppender;
import com.prilevel.framework.scene.Viewport;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.ZeSceneManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ZeWorldInputProcessorTest {
    private final List<String> received = new ArrayList<String>();

    private class InputScene extends ZeScene {
        private final String name;

        InputScene(String name) {
            // The test only asks this scene for its input processor, so both constructor arguments
            // are left null.
            super(null, null);
            this.name = name;
        }

        @Override
        public void render() {
        }

        @Override
        public InputProcessor getInputProcessor() {
            // A new adapter is made on each call and records under the scene's name. InputAdapter
            // returns false for the events not overridden here.
            return new InputAdapter() {
                @Override
                public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                    received.add(name + " down " + screenX + "," + screenY);
                    return true;
                }

                @Override
                public boolean keyDown(int keycode) {
                    received.add(name + " key " + keycode);
                    return true;
                }
            };
        }
    }

    @Test
    public void eachEventGoesToTheSceneOnTopAtThatMoment() {
        // LoggerFactory is set up before any scene manager is made. The ERROR level and the no-op
        // appender keep the run quiet.
        LoggerFactory.init(new DefaultLogger("root", LogLevel.ERROR, new NoopAppender()));
        ZeSceneManager manager = new ZeSceneManager(new InputScene("loading"));
        ZeWorldInputProcessor processor = new ZeWorldInputProcessor(manager, new Viewport(1));

        // Menu is pushed before the first event, so the entry scene "loading" never receives
        // anything.
        manager.push(new InputScene("menu"));
        processor.touchDown(10, 20, 0, 0);
        manager.push(new InputScene("credits"));
        processor.touchDown(30, 40, 0, 0);
        processor.keyDown(4);
        // After the pop, menu is on top again, so the last touch goes back to it.
        manager.pop();
        processor.touchDown(50, 60, 0, 0);

        assertEquals(List.of("menu down 10,20", "credits down 30,40", "credits key 4", "menu down 50,60"), received);
    }
}
