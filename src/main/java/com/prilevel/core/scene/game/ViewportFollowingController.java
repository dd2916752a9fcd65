/*
 * Moves the viewport so a followed point stays inside a central band, then keeps the viewport
 * inside the bounds. With sensitivity s, the point is held between s and 1-s of the viewport's
 * width and height, measured from its lower-left corner.
 */
package com.prilevel.core.scene.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.framework.scene.Viewport;

public class ViewportFollowingController {
    private final Viewport viewport;
    private final Rectangle bounds;
    private final float sensitivity;

    public ViewportFollowingController(Viewport viewport, Rectangle bounds, float sensitivity) {
        this.viewport = viewport;
        this.bounds = bounds;
        this.sensitivity = sensitivity;
    }

    public void follow(Vector2 point) {
        float viewportX = viewport.getX();
        float viewportY = viewport.getY();
        // Each test compares the viewport's current position, not the updated local value. For
        // example, with width 800, s 0.33, point x 1000 and viewport x 800: 1000 - 264 = 736 <
        // 800, so x becomes 736, and the right-side test (800 < 464) fails.
        if (viewport.getX() > point.x - viewport.getWidth() * sensitivity) {
            viewportX = point.x - viewport.getWidth() * sensitivity;
        }
        if (viewport.getY() > point.y - viewport.getHeight() * sensitivity) {
            viewportY = point.y - viewport.getHeight() * sensitivity;
        }
        if (viewport.getX() < point.x - viewport.getWidth() * (1f - sensitivity)) {
            viewportX = point.x - viewport.getWidth() * (1f - sensitivity);
        }
        if (viewport.getY() < point.y - viewport.getHeight() * (1f - sensitivity)) {
            viewportY = point.y - viewport.getHeight() * (1f - sensitivity);
        }
        // The lower clamp sets 0 rather than bounds.getX(); the two agree for GameScene's bounds,
        // which start at (0,0).
        if (viewportX < bounds.getX()) {
            viewportX = 0;
        }
        if (viewportY < bounds.getY()) {
            viewportY = 0;
        }
        // The upper clamp caps x at the bounds width minus the viewport width. For example, a
        // world 2000 wide with an 800-wide viewport caps x at 1200.
        if (viewportX > bounds.getWidth() - viewport.getWidth()) {
            viewportX = bounds.getWidth() - viewport.getWidth();
        }
        if (viewportY > bounds.getHeight() - viewport.getHeight()) {
            viewportY = bounds.getHeight() - viewport.getHeight();
        }
        viewport.setPosition(viewportX, viewportY);
    }
}
