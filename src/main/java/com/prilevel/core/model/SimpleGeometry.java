/*
 * Position plus a size used for range checks between game objects.
 */
package com.prilevel.core.model;

import com.badlogic.gdx.math.Vector2;

public class SimpleGeometry {

    private final Vector2 position = new Vector2();

    private float size;

    public SimpleGeometry() {

    }

    public SimpleGeometry(float size) {
        this.size = size;
    }

    public float distance(SimpleGeometry unit) {
        final float distance = getPosition().dst(unit.getPosition());
        // Gap between edges, not between centres: centres 50 apart with sizes 16 and 10 give 24;
        // overlapping shapes give 0.
        return Math.max(distance - (getSize() + unit.getSize()), 0);
    }

    public Vector2 getPosition() {
        return position;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
