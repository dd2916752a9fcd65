package com.prilevel.framework.scene.hud.verticalgroup;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import java.util.ArrayList;

public class GdxVerticalGroupBuilder extends AbstractHudBuilder {
    private ArrayList<String> items;

    @Override
    public VerticalGroup build(Skin skin, GdxRenderContext renderContext, ArrayList tweens) {
        final VerticalGroup verticalGroup = new VerticalGroup();
        verticalGroup.setName(this.getName());

        final float scale = renderContext.getViewport().getScale();
        // Position is in unscaled units and is multiplied by the viewport scale, so x 10 at scale
        // 2 lands at 20.
        verticalGroup.setPosition(this.getX() * scale, this.getY() * scale);

        buildTweens(verticalGroup, tweens);
        buildChildren(skin, renderContext, tweens, verticalGroup);
        // Origin values are fractions of the group's preferred width and height, read once the
        // children are added, so 0.5 on a 200-wide group gives 100.
        verticalGroup.setOrigin(this.getOriginX() * verticalGroup.getPrefWidth(), this.getOriginY() * verticalGroup.getPrefHeight());

        return verticalGroup;
    }

}
