package com.prilevel.framework.assets.resolver;

/**
 * A resolution descriptor.
 */
public class Resolution {
    /**
     * The horizontal resolution
     */
    private final int portraitWidth;
    /**
     * The vertical resolution
     */
    private final int portraitHeight;
    /**
     * The subdirectory where assets are.
     */
    private final String suffix;

    /**
     * Returned as is by ZeResolutionFileResolver for the chosen descriptor; no range is enforced
     * here.
     */
    private final float scaleFactor;

    /**
     * Creates a new resolution.
     *
     * @param portraitWidth  The horizontal resolution.
     * @param portraitHeight The vertical resolution.
     * @param suffix         The subdirectory where assets are.
     */
    public Resolution(int portraitWidth, int portraitHeight, String suffix, float scaleFactor) {
        // Portrait width and height are compared against the shorter and longer screen sides
        // respectively, whatever the device orientation.
        this.portraitWidth = portraitWidth;
        this.portraitHeight = portraitHeight;
        this.suffix = suffix;
        this.scaleFactor = scaleFactor;
    }

    /**
     * Returns the horizontal resolution.
     */
    public int getPortraitWidth() {
        return portraitWidth;
    }

    /**
     * Returns the vertical resolution.
     */
    public int getPortraitHeight() {
        return portraitHeight;
    }

    /**
     * Returns the subdirectory where assets are.
     */
    public String getSuffix() {
        return suffix;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }
}
