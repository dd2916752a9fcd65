package com.prilevel.framework.scene.hud.button;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import java.util.ArrayList;

/**
 * This is the native HUD element mapping
 */
public class GdxImageButtonBuilder extends AbstractHudBuilder {
    @Override
    public Actor build(Skin skin, GdxRenderContext renderContext, ArrayList tweens) {
        ImageButton imageButton = new ImageButton(skin, getStyleName());
        imageButton.setName(getName());
        // The position is multiplied by the viewport scale, as in the other builders; no origin
        // is set.
        float diffFactor = renderContext.getViewport().getScale();
        imageButton.setPosition(getX() * diffFactor, getY() * diffFactor);
        // Tweens are registered before the children build theirs.
        buildTweens(imageButton, tweens);
        buildChildren(skin, renderContext, tweens, imageButton);
        return imageButton;
    }
}
