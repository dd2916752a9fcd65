/*
 * Turns a configured description into a HudTween that animates the given actor.
 */
package com.prilevel.framework.scene.tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface TweenBuilder {
    HudTween build(Actor actor);
}
