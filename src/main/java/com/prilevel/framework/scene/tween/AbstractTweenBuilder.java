/*
 * Holds the settings shared by single tween builders: name, ease, duration, run type and repeat,
 * which are read through getters only. Subclasses build a Tween from these settings and wrap it in
 * a HudTween that carries the name and run type. The ease is stored as an EaseType and turned into
 * a Tween Engine equation through a fixed lookup table.
 */
package com.prilevel.framework.scene.tween;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Elastic;
import aurelienribon.tweenengine.equations.Expo;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Quart;
import aurelienribon.tweenengine.equations.Quint;
import aurelienribon.tweenengine.equations.Sine;

import java.util.EnumMap;
import java.util.Map;

public abstract class AbstractTweenBuilder implements TweenBuilder {

    private String name;
    /**
     * Kept as the enum and converted by getEaseType, which returns null when it is unset because
     * EnumMap.get yields null for an absent key.
     */
    private EaseType easeType;
    private float duration;
    private RunType runType;
    /**
     * Subclasses read its fields without a null check, so a builder must have a repeat before
     * build is called.
     */
    private Repeat repeat;

    /**
     * Holds one equation for each of the 28 EaseType constants, filled by an instance initializer
     * in an anonymous EnumMap subclass. LINEAR maps to Linear.INOUT.
     */
    private final static Map<EaseType, TweenEquation> EASE_MAPPING = new EnumMap<EaseType, TweenEquation>(EaseType.class) {
        {
            put(EaseType.QUADIN, Quad.IN);
            put(EaseType.QUADOUT, Quad.OUT);
            put(EaseType.QUADINOUT, Quad.INOUT);
            put(EaseType.BACKIN, Back.IN);
            put(EaseType.BACKOUT, Back.OUT);
            put(EaseType.BACKINOUT, Back.INOUT);
            put(EaseType.EXPOIN, Expo.IN);
            put(EaseType.EXPOOUT, Expo.OUT);
            put(EaseType.EXPOINOUT, Expo.INOUT);
            put(EaseType.LINEAR, Linear.INOUT);
            put(EaseType.CUBICIN, Cubic.IN);
            put(EaseType.CUBICOUT, Cubic.OUT);
            put(EaseType.CUBICINOUT, Cubic.INOUT);
            put(EaseType.QUARTIN, Quart.IN);
            put(EaseType.QUARTOUT, Quart.OUT);
            put(EaseType.QUARTINOUT, Quart.INOUT);
            put(EaseType.QUINTIN, Quint.IN);
            put(EaseType.QUINTOUT, Quint.OUT);
            put(EaseType.QUINTINOUT, Quint.INOUT);
            put(EaseType.ELASTICIN, Elastic.IN);
            put(EaseType.ELASTICOUT, Elastic.OUT);
            put(EaseType.ELASTICINOUT, Elastic.INOUT);
            put(EaseType.BOUNCEIN, Bounce.IN);
            put(EaseType.BOUNCEOUT, Bounce.OUT);
            put(EaseType.BOUNCEINOUT, Bounce.INOUT);
            put(EaseType.SINEIN, Sine.IN);
            put(EaseType.SINEOUT, Sine.OUT);
            put(EaseType.SINEINOUT, Sine.INOUT);
        }
    };

    public String getName() {
        return name;
    }

    public TweenEquation getEaseType() {
        return EASE_MAPPING.get(easeType);
    }

    public float getDuration() {
        return duration;
    }

    public RunType getRunType() {
        return runType;
    }

    public Repeat getRepeat() {
        return repeat;
    }

    /**
     * Count and delay are passed to the tween's repeat call. When reverse is set, repeatYoyo is
     * used instead of repeat, so every other cycle plays backwards.
     */
    public static class Repeat {
        private int count;
        private float delay;
        private boolean reverse;

        public int getCount() {
            return count;
        }

        public float getDelay() {
            return delay;
        }

        public boolean isReverse() {
            return reverse;
        }
    }

    /**
     * Copied unchanged into each HudTween this class builds.
     */
    public static enum RunType {
        None, OnStart, OnEnd
    }

    public static enum EaseType {
        QUADIN, QUADOUT, QUADINOUT,
        CUBICIN, CUBICOUT, CUBICINOUT,
        QUARTIN, QUARTOUT, QUARTINOUT,
        QUINTIN, QUINTOUT, QUINTINOUT,
        BACKIN, BACKOUT, BACKINOUT,
        ELASTICIN, ELASTICOUT, ELASTICINOUT,
        BOUNCEIN, BOUNCEOUT, BOUNCEINOUT,
        SINEIN, SINEOUT, SINEINOUT,
        EXPOIN, EXPOOUT, EXPOINOUT,
        LINEAR
    }
}
