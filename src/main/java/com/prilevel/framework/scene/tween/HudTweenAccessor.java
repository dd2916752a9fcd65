/*
 * Lets Tween Engine read and write an Actor's position, rotation, scale and alpha, chosen by the
 * tween type constant. The engine calls getValues for the start values and setValues with the
 * interpolated values.
 */
package com.prilevel.framework.scene.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class HudTweenAccessor implements TweenAccessor<Actor> {

	public static final int POSITION = 1;
	public static final int ROTATION = 2;
	public static final int SCALE = 3;
	public static final int ALPHA = 4;

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		// The return value tells the engine how many slots were filled: 2 for POSITION and SCALE,
		// 1 for ROTATION and ALPHA, and 0 with nothing written for any other type.
		int valuesLength = 0;

		switch(tweenType) {
			case POSITION:
				valuesLength = 2;
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				break;
			case ROTATION:
				valuesLength = 1;
				returnValues[0] = target.getRotation();
				break;

			case SCALE:
				valuesLength = 2;
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				break;
			case ALPHA:
				valuesLength = 1;
				final Color color = target.getColor();
				returnValues[0] = color.a;
				break;
		}

		return valuesLength;
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch(tweenType) {
			case POSITION:
				target.setPosition(newValues[0], newValues[1]);
				break;

			case ROTATION:
				target.setRotation(newValues[0]);
				break;

			case SCALE:
				target.setScale(newValues[0], newValues[1]);
				break;
			case ALPHA:
				final Color color = target.getColor();
				// Keeps the current red, green and blue, so only transparency changes.
				target.setColor(color.r, color.g, color.b, newValues[0]);
				break;
		}
	}
}
