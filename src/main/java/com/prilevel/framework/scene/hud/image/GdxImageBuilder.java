/*
 * Builds a skinned Image and sets its origin, viewport-scaled position, name, visibility and
 * rotation, then attaches tweens; unlike the button builders it builds no children.
 */
package com.prilevel.framework.scene.hud.image;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import java.util.ArrayList;

/**
 * This is the native HUD element mapping
 */
public class GdxImageBuilder extends AbstractHudBuilder {
    @Override
    public Image build(Skin skin, GdxRenderContext renderContext, ArrayList tweens) {
        Image image = new Image(skin, getStyleName());
        // Origin uses the image's size as constructed, so originX 1 puts the pivot on its right
        // edge.
        image.setOrigin(getOriginX() * image.getWidth(), getOriginY() * image.getHeight());
        //Hack to move with viewport
        float diffFactor = renderContext.getViewport().getScale();
        image.setPosition(getX() * diffFactor, getY() * diffFactor);
        image.setName(getName());
        image.setVisible(isVisible());
        image.setRotation(getRotation());
        buildTweens(image, tweens);
        return image;
    }
}
