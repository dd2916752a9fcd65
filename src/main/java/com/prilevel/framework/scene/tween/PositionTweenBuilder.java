/*
 * Builds a tween that moves an actor to a set position, using the shared ease, duration and
 * repeat.
 */
package com.prilevel.framework.scene.tween;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.framework.assets.ZeAssetFactory;

public class PositionTweenBuilder extends AbstractTweenBuilder
{
    private Vector2 position;

    @Override
    public HudTween build(Actor actor)
    {
        HudTween hudTween = new HudTween(this.getName(), this.getRunType());
        // The target is multiplied by ZeAssetFactory.getScale(), so position (100, 50) at scale 2
        // moves the actor to (200, 100). The rotation, scale and alpha targets are not scaled.
        final Tween tween = Tween.to(actor, HudTweenAccessor.POSITION, getDuration()).target(position.x * ZeAssetFactory.getScale(), position.y * ZeAssetFactory.getScale()).ease(getEaseType());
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
