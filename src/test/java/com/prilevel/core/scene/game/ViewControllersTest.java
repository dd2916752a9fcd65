/*
 * Checks the two controllers that link the screen and the world. The viewport has scale 2 and an
 * 800 x 480 screen, so 400 x 240 world units are visible. GameSceneWorldController turns touches
 * into the player's destination. ViewportFollowingController moves the view after a point and
 * keeps the view inside the world rectangle.
 */
package com.prilevel.core.scene.game;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Json;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.logging.DefaultLogger;
import com.prilevel.framework.logging.LogLevel;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.logging.NoopAppender;
import com.prilevel.framework.scene.Viewport;

import org.junit.Before;
import org.junit.Test;

public class ViewControllersTest {
    private final Viewport viewport = new Viewport(2);

    @Before
    public void setUp() {
        LoggerFactory.init(new DefaultLogger("root", LogLevel.ERROR, new NoopAppender()));
        viewport.setScreenSize(800, 480);
    }

    @Test
    public void aTapSetsThePlayersDestinationInWorldUnits() {
        // A world that has only a default player is enough, since the controller writes the
        // player's destination.
        World world = new Json().fromJson(World.class, "{ player: {} }");
        viewport.setPosition(100, 50);

        GameSceneWorldController controller = new GameSceneWorldController(viewport, world);
        controller.touchDown(200, 80, 0, 0);
        // screen y 80 from the top is 400 pixels from the bottom; pixels halve at scale 2
        assertEquals(new Vector2(200, 250), world.getPlayer().getDestination());

        controller.touchDragged(800, 480, 0);
        // For screen 800,480: 800 / 2 + 100 = 500 in x. Screen y 480 is 0 pixels from the bottom,
        // so y is 0 + 50 = 50.
        assertEquals(new Vector2(500, 50), world.getPlayer().getDestination());
    }

    @Test
    public void followingKeepsTheViewInsideTheWorld() {
        // the visible world is 400 x 240 units
        ViewportFollowingController controller = new ViewportFollowingController(viewport, new Rectangle(0, 0, 1000, 600), 0.33f);

        controller.follow(new Vector2(10, 10));
        // The unclamped x, 10 - 400 * 0.33, would be negative, so the view is held at the world's
        // lower-left corner.
        assertEquals(new Vector2(0, 0), new Vector2(viewport.getX(), viewport.getY()));

        controller.follow(new Vector2(990, 590));
        // Clamped at 1000 - 400 = 600 and 600 - 240 = 360, so the right and top edges of the view
        // sit on the world's edges.
        assertEquals(new Vector2(600, 360), new Vector2(viewport.getX(), viewport.getY()));

        controller.follow(new Vector2(500, 300));
        // Away from the edges, the point sits 0.33 of the view's size from its lower-left corner:
        // 500 - 132 = 368 and 300 - 79.2 = 220.8.
        assertEquals(500 - 400 * 0.33f, viewport.getX(), 0.01f);
        assertEquals(300 - 240 * 0.33f, viewport.getY(), 0.01f);
    }
}
