/*
 * Builds a skinned scene2d List from string items with no item selected, then sets its name,
 * origin, viewport-scaled position and tweens; it builds no children.
 */
package com.prilevel.framework.scene.hud.list;

import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import java.util.ArrayList;

/**
 * This is the native HUD element mapping
 */
public class GdxListBuilder extends AbstractHudBuilder {
    private ArrayList<String> items;

    @Override
    public List build(Skin skin, GdxRenderContext renderContext, ArrayList tweens) {
        // items must be set because toArray is called on it directly; an empty list gives a list
        // widget with no entries.
        List list = new List(items.toArray(), skin, getStyleName());
        list.setSelectedIndex(-1);
        list.setName(getName());
        float diffFactor = renderContext.getViewport().getScale();
        list.setOrigin(getOriginX() * list.getWidth(), getOriginY() * list.getHeight());
        list.setPosition(getX() * diffFactor, getY() * diffFactor);
        buildTweens(list, tweens);
        return list;
    }
}
