/*
 * Builds a tween that turns an actor to a set rotation, in scene2d's degrees, using the shared
 * ease, duration and repeat.
 */
package com.prilevel.framework.scene.tween;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class RotationTweenBuilder extends AbstractTweenBuilder
{
    private float rotation;

    @Override
    public HudTween build(Actor actor)
    {
        HudTween hudTween = new HudTween(this.getName(), this.getRunType());
        // The target is absolute and is not added to the current rotation, so a value of 90 ends
        // at 90 whatever the start.
        final Tween tween = Tween.to(actor, HudTweenAccessor.ROTATION, getDuration()).target(rotation).ease(getEaseType());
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
