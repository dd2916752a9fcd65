/*
 * Builds a plain Group by attaching tweens first and then building each child in list order. It
 * sizes the group to the largest child width and height, then applies name, color, visibility,
 * origin and a viewport-scaled position.
 */
package com.prilevel.framework.scene.hud.group;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import java.util.ArrayList;

public class GdxGroupBuilder extends AbstractHudBuilder {

    @Override
    public Group build(Skin skin, GdxRenderContext renderContext, ArrayList tweens) {
        Group group = new Group();
        buildTweens(group, tweens);
        Vector2 size = new Vector2();
        if (getChildren() != null) {
            for (AbstractHudBuilder child : getChildren()) {
                Actor childActor = child.build(skin, renderContext, tweens);
                // Width and height track the widest and tallest child separately and ignore child
                // positions, so children of 100x20 and 60x40 give 100x40. With no children the
                // size stays 0x0 and so does the origin.
                size.x = Math.max(size.x, childActor.getWidth());
                size.y = Math.max(size.y, childActor.getHeight());
                group.addActor(childActor);
            }
        }
        group.setName(getName());
        group.setColor(getColor());
        group.setSize(size.x, size.y);
        group.setVisible(isVisible());
        group.setOrigin(getOriginX() * size.x, getOriginY() * size.y);
        //Hack to move with viewport
        float diffFactor = renderContext.getViewport().getScale();
        group.setPosition(getX() * diffFactor, getY() * diffFactor);
        return group;
    }
}
