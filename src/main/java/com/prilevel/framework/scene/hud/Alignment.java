/*
 * Immutable pair of horizontal and vertical alignments that converts between offsets from an
 * anchor point and absolute viewport coordinates. The constructor rejects values on the wrong
 * axis, so TOP and BOTTOM never appear horizontally and LEFT and RIGHT never vertically.
 * getAbsoluteX and getAbsoluteY add the anchor's share of the viewport width or height (none, half
 * or all). getRelativeX and getRelativeY subtract the same amount from an int coordinate, so for
 * each axis they undo the absolute conversion.
 */
package com.prilevel.framework.scene.hud;

import com.prilevel.framework.scene.Viewport;

import java.util.EnumSet;
import java.util.Set;

/**
 * A horizontal and vertical alignment relative to the viewport.
 */
public class Alignment {

    /**
     * CENTER is allowed on both axes.
     */
    private static final Set<Align> HORIZONTAL_ALIGNS = EnumSet.of(Align.LEFT, Align.RIGHT, Align.CENTER);
    private static final Set<Align> VERTICAL_ALIGNS = EnumSet.of(Align.TOP, Align.BOTTOM, Align.CENTER);


    private final Align horizontal;
    private final Align vertical;

    public Alignment() {
        // The default anchor is the bottom-left corner, where offsets equal plain viewport
        // coordinates.
        this(Align.LEFT, Align.BOTTOM);
    }

    public Alignment(Align horizontal, Align vertical) {
        // Both constructors pass through these checks, so the default branches in the conversion
        // methods cannot be reached by an instance built here.
        if (!HORIZONTAL_ALIGNS.contains(horizontal))
            throw new IllegalArgumentException(horizontal.name() + " is not allowed as horizontal alignment");
        if (!VERTICAL_ALIGNS.contains(vertical))
            throw new IllegalArgumentException(vertical + " is not allowed as vertical alignment");
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public Align getHorizontal() {
        return horizontal;
    }

    public Align getVertical() {
        return vertical;
    }

    public float getAbsoluteX(Viewport viewport, float x) {
        // Example: with a viewport width of 800, RIGHT maps x = -50 to 750 and CENTER maps it to
        // 350.
        switch (horizontal) {
            case CENTER:
                x += viewport.getWidth() / 2.0F;
                break;
            case LEFT:
                break;
            case RIGHT:
                x += viewport.getWidth();
                break;
            default:
                throw new RuntimeException(horizontal.name() + " is not allowed as horizontal alignment");
        }
        return x;
    }

    public float getAbsoluteY(Viewport viewport, float y) {
        // Example: with a viewport height of 480, TOP maps y = -20 to 460, and BOTTOM leaves it
        // unchanged.
        switch (vertical) {
            case CENTER:
                y += viewport.getHeight() / 2.0F;
                break;
            case BOTTOM:
                break;
            case TOP:
                y += viewport.getHeight();
                break;
            default:
                throw new RuntimeException(vertical.name() + " is not allowed as horizontal alignment");
        }
        return y;
    }

    public float getRelativeX(Viewport viewport, int x) {
        float result;
        // Undoes getAbsoluteX: with RIGHT and width 800, x = 750 gives -50.
        switch (horizontal) {
            case CENTER:
                result = x - (viewport.getWidth() / 2.0F);
                break;
            case LEFT:
                result = x;
                break;
            case RIGHT:
                result = x - viewport.getWidth();
                break;
            default:
                throw new RuntimeException(horizontal.name() + " is not allowed as horizontal alignment");
        }
        return result;
    }

    public float getRelativeY(Viewport viewport, int y) {
        float result;
        // Undoes getAbsoluteY: with CENTER and height 480, y = 300 gives 60.
        switch (vertical) {
            case CENTER:
                result = y - (viewport.getHeight() / 2.0F);
                break;
            case BOTTOM:
                result = y;
                break;
            case TOP:
                result = y - viewport.getHeight();
                break;
            default:
                throw new RuntimeException(vertical.name() + " is not allowed as horizontal alignment");
        }
        return result;
    }
}
