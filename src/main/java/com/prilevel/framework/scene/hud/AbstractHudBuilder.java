/*
 * Base for builders that turn HUD settings into scene2d actors. It holds position, origin,
 * rotation, color, alignment, visibility, a style name, child builders and tween builders, while
 * subclasses implement build. There are no setters here; the values are only read through the
 * getters. buildChildren builds each child recursively into a given group and passes the same
 * hudTweens list down, and buildTweens adds one HudTween per tween builder for an actor, so a
 * single list gathers the tweens of the whole tree.
 */
package com.prilevel.framework.scene.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.HudTween;
import com.prilevel.framework.scene.tween.TweenBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbstractHudBuilder implements HudBuilder {

    /**
     * Maps this package's Align values to scene2d Align constants; HashMap allows a null key, so
     * looking up a missing alignment gives center rather than null.
     */
    protected static HashMap<Align, Integer> alignMap = new HashMap<Align, Integer>() {
        {
            put(null, com.badlogic.gdx.scenes.scene2d.utils.Align.center);
            put(Align.BOTTOM, com.badlogic.gdx.scenes.scene2d.utils.Align.bottom);
            put(Align.CENTER, com.badlogic.gdx.scenes.scene2d.utils.Align.center);
            put(Align.TOP, com.badlogic.gdx.scenes.scene2d.utils.Align.top);
            put(Align.RIGHT, com.badlogic.gdx.scenes.scene2d.utils.Align.right);
            put(Align.LEFT, com.badlogic.gdx.scenes.scene2d.utils.Align.left);
        }
    };
    /**
     * Defaults to left-bottom alignment.
     */
    private Alignment align = new Alignment();
    private boolean visible = true;
    /**
     * Null when there are no children; buildChildren checks for this.
     */
    private ArrayList<AbstractHudBuilder> children;
    private String name;
    private float x;
    private float y;
    private float originX;
    private float originY;
    private float rotation;
    private String styleName;
    /**
     * Opaque white by default, which leaves an actor's colors unchanged.
     */
    private Color color = new Color(1, 1, 1, 1);
    private ArrayList<TweenBuilder> tweens;

    public ArrayList<AbstractHudBuilder> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getStyleName() {
        return styleName;
    }

    public Alignment getAlign() {
        return align;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public ArrayList<TweenBuilder> getTweens() {
        return tweens;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getRotation() {
        return rotation;
    }

    public Color getColor() {
        return color;
    }

    protected void buildTweens(Actor actor, ArrayList<HudTween> hudTweens) {
        // A null tweens list means this element has none, and nothing is added.
        if(tweens!=null){
            for (TweenBuilder tweenBuilder : tweens){
                hudTweens.add(tweenBuilder.build(actor));
            }
        }
    }

    protected void buildChildren(Skin skin, GdxRenderContext renderContext, ArrayList hudTweens, Group parent) {
        if (getChildren() != null) {
            // Children are added to parent in list order, so later children are drawn above
            // earlier ones.
            for (AbstractHudBuilder child : getChildren()) {
                parent.addActor(child.build(skin, renderContext, hudTweens));
            }
        }
    }
}
