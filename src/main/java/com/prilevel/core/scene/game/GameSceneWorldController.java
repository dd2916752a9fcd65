/*
 * Turns touches and drags into a new destination for the player. The screen point is flipped to a
 * bottom-left origin, divided by the viewport scale and converted into world coordinates. Both
 * handlers return true, so the event is consumed.
 */
package com.prilevel.core.scene.game;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.player.Player;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.scene.Viewport;

public class GameSceneWorldController extends InputAdapter{
    private final Viewport viewport;
    private final World world;

    public GameSceneWorldController(Viewport viewport, World world) {
        this.viewport = viewport;
        this.world = world;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Screen Y grows downwards, so it is flipped using the screen height. For example, with
        // screen height 480, a touch at y 100 becomes 380.
        moveDestination(screenX, viewport.getScreenHeight() - screenY);
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        moveDestination(screenX, viewport.getScreenHeight() - screenY);
        return true;
    }

    private void moveDestination(int screenX, int screenY) {
        // Each coordinate is divided by getScale() and truncated by the int cast before the world
        // conversion. For example, scale 2 turns screen x 301 into 150.
        Vector2 position = new Vector2(
                viewport.toWorldX((int)(screenX / viewport.getScale()))
                , viewport.toWorldY((int)(screenY / viewport.getScale()))
        );
        Player player = world.getPlayer();

        player.getDestination().set(position);
    }
}
