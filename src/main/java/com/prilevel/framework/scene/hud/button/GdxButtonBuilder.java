/*
 * Builds a skinned scene2d Button and sets its style, name and origin, plus a position scaled by
 * the viewport. It then attaches tweens and child actors.
 */
package com.prilevel.framework.scene.hud.button;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import java.util.ArrayList;

/**
 * This is the native HUD element mapping
 */
public class GdxButtonBuilder extends AbstractHudBuilder {
    @Override
    public Button build(Skin skin, GdxRenderContext renderContext, ArrayList tweens) {
        Button button = new Button(skin, getStyleName());
        button.setName(getName());
        float diffFactor = renderContext.getViewport().getScale();
        // Origin is a fraction of the button's constructed size; for example, originX 0.5 on a
        // 100-wide button gives 50.
        button.setOrigin(getOriginX() * button.getWidth(), getOriginY() * button.getHeight());
        button.setPosition(getX() * diffFactor, getY() * diffFactor);
        buildTweens(button, tweens);
        buildChildren(skin, renderContext, tweens, button);
        return button;
    }
}
