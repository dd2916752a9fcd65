/*
 * Builds a TextButton whose caption LanguagesManager looks up from the text key, and positions it
 * by viewport scale. It can also offset the label inside its cell, then adds tweens and children
 * and rescales the label font from the viewport width.
 */
package com.prilevel.framework.scene.hud.button;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.prilevel.framework.assets.LanguagesManager;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import java.util.ArrayList;

/**
 * This is the native HUD element mapping
 */
public class GdxTextButtonBuilder extends AbstractHudBuilder {
    private String text;
    private Vector2 textPosition;

    @Override
    public TextButton build(Skin skin, GdxRenderContext renderContext, ArrayList tweens) {
        String textButtonString = LanguagesManager.getInstance().getString(text);
        // When no style name is set, the builder's own name is used as the skin style name.
        TextButton textButton = new TextButton(textButtonString, skin, getStyleName() == null ? getName() : getStyleName());
        textButton.setName(getName());
        textButton.setOrigin(getOriginX() * textButton.getWidth(), getOriginY() * textButton.getHeight());
        //Hack to move with viewport
        float diffFactor = renderContext.getViewport().getScale();
        textButton.setPosition(getX() * diffFactor, getY() * diffFactor);
        // textPosition is optional; without it the label keeps the cell's default placement.
        if (textPosition != null) {
            textButton.getLabelCell().setWidgetX(textPosition.x);
            textButton.getLabelCell().setWidgetY(textPosition.y);
        }
        buildTweens(textButton, tweens);
        buildChildren(skin, renderContext, tweens, textButton);
        // Font scale is 800 divided by the viewport width, so a 1600-wide viewport gives 0.5.
        float diff = 800.0f / renderContext.getViewport().getWidth();
        textButton.getLabel().setFontScale(diff);
        return textButton;
    }
}
