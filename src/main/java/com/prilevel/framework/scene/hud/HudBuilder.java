/*
 * Builds an actor of type T from a skin and a render context, and adds any tweens it creates to
 * the shared hudTweens list.
 */
package com.prilevel.framework.scene.hud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.HudTween;

import java.util.ArrayList;

public interface HudBuilder<T extends Actor> {
    T build(Skin skin, GdxRenderContext renderContext, ArrayList<HudTween> hudTweens);
}
