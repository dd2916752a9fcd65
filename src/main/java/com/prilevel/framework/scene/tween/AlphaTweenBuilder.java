/*
 * Builds a tween that fades an actor's alpha to a set value, using the shared ease, duration and
 * repeat.
 */
package com.prilevel.framework.scene.tween;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class AlphaTweenBuilder extends AbstractTweenBuilder
{
    private float alpha;

    @Override
    public HudTween build(Actor actor) {
        HudTween hudTween = new HudTween(this.getName(), this.getRunType());
        // Only alpha changes, because HudTweenAccessor keeps the actor's red, green and blue.
        final Tween tween = Tween.to(actor, HudTweenAccessor.ALPHA, getDuration()).target(alpha).ease(getEaseType());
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
