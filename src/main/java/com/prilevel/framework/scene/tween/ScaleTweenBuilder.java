/*
 * Builds a tween that resizes an actor to set x and y scale factors, using the shared ease,
 * duration and repeat.
 */
package com.prilevel.framework.scene.tween;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScaleTweenBuilder extends AbstractTweenBuilder {

    private Vector2 scale;

    @Override
    public HudTween build(Actor actor)
    {
        HudTween hudTween = new HudTween(this.getName(), this.getRunType());
        // The targets are absolute factors and are not multiplied by an asset scale. The vector
        // must be set, since its fields are read without a check.
        final Tween tween = Tween.to(actor, HudTweenAccessor.SCALE, getDuration()).target(scale.x, scale.y).ease(getEaseType());
        if (getRepeat().isReverse())
        {
            tween.repeatYoyo(getRepeat().getCount(), getRepeat().getDelay());
        }
        else
        {
            tween.repeat(getRepeat().getCount(), getRepeat().getDelay());
        }
        hudTween.setTween(tween);
        return hudTween;
    }
}
