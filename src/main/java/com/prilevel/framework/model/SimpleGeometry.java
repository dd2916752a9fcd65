package com.prilevel.framework.model;

import com.badlogic.gdx.math.Vector2;

/**
 * A simple geometry with size and position.
 * <br/>
 * Other components that need size and position should get the data from here.
 */
public class SimpleGeometry {
    /**
     * Position of the object
     */
    private final Vector2 position = new Vector2();
    /**
     * Size of the object
     */
    private float size;

    /**
     * Size stays 0 until set, so isHit is always false for it.
     */
    public SimpleGeometry() {

    }

    /**
     * Creates a new circle.
     *
     * @param size radius of the shape
     */
    public SimpleGeometry(float size) {
        this.size = size;
    }

    /**
     * Returns distance (subtracting sizes of both objects) between two objects.
     *
     * @param unit the other object
     * @return the distance, at least {@code 0}
     */
    public float distance(SimpleGeometry unit) {
        float distance = getPosition().dst(unit.getPosition());
        // Gap between the edges, clamped at 0. Example: centres (0,0) and (10,0) with sizes 2 and
        // 3 give 5.
        return Math.max(distance - (getSize() + unit.getSize()), 0);
    }

    /**
     * Checks if this shape contains a point.
     *
     * @param x coordinate x
     * @param y coordinate y
     * @return true iff the point p is inside this shape
     */
    public boolean isHit(float x, float y) {
        // Strict comparison: a point exactly on the edge is not a hit.
        return position.dst(x, y) < size;
    }

    /**
     * Returns the live vector; changing it moves the object.
     */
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
