/*
 * Five alignment values, shared by the horizontal and vertical axes.
 */
package com.prilevel.framework.scene.hud;

public enum Align {
    TOP, LEFT, BOTTOM, RIGHT, CENTER
}
