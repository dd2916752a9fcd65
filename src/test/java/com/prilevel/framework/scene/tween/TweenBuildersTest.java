/*
 * Builds tween configs from JSON against a fresh Actor and checks the Universal Tween Engine
 * objects that come out: a scale tween's repeat settings, and how group timelines nest.
 */
package com.prilevel.framework.scene.tween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Json;

import org.junit.Test;

public class TweenBuildersTest {
    /**
     * count maps to the repeat count, delay to the repeat delay, and reverse to yoyo.
     */
    private static final String SCALE = "{class: com.prilevel.framework.scene.tween.ScaleTweenBuilder, name: pulse, easeType: LINEAR,"
            + " duration: 1, scale: {x: 2, y: 2}, repeat: {count: 3, delay: 0.5, reverse: true}}";

    private static BaseTween<?> build(String json) {
        return new Json().fromJson(TweenBuilder.class, json).build(new Actor()).getTween();
    }

    @Test
    public void aScaleTweenRepeatsAsConfigured() {
        BaseTween<?> tween = build(SCALE);
        assertEquals(3, tween.getRepeatCount());
        assertEquals(0.5f, tween.getRepeatDelay(), 0);
        assertTrue(tween.isYoyo());
    }

    @Test
    public void aGroupTweenHoldsTweensAndGroups() {
        String group = "{class: com.prilevel.framework.scene.tween.GroupTweenBuilder, name: both, type: Parallel, tweens: [";
        // The string opens an outer group, then an inner group holding one scale tween, then adds
        // a second scale tween. The outer timeline therefore has two children, and the first is
        // the inner timeline with one child.
        Timeline timeline = (Timeline) build(group + group + SCALE + "]}, " + SCALE + "]}");
        assertEquals(2, timeline.getChildren().size());
        assertEquals(1, ((Timeline) timeline.getChildren().get(0)).getChildren().size());
    }
}
