package com.prilevel.framework.scene;

/**
 * The visible part of the world. The screen is measured in pixels and the world in units; one
 * unit is scale pixels. The position is the world point at the view's lower-left corner.
 */
public class Viewport {
    private final float scale;
    private int screenWidth;
    private int screenHeight;
    private float x;
    private float y;

    public Viewport(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setScreenSize(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Visible width in world units.
     */
    public float getWidth() {
        return screenWidth / scale;
    }

    /**
     * Visible height in world units.
     */
    public float getHeight() {
        return screenHeight / scale;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Turns a distance in world units from the view's left edge into a world x.
     */
    public float toWorldX(int x) {
        return this.x + x;
    }

    /**
     * Turns a distance in world units from the view's bottom edge into a world y.
     */
    public float toWorldY(int y) {
        return this.y + y;
    }
}
