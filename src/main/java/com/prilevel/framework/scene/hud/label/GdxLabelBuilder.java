/*
 * Builds a Label that ignores touch, with its text looked up through LanguagesManager by key. Its
 * alignment is mapped from the builder's TextAlign to scene2d Align constants, and it can be
 * wrapped to a fixed width. Tweens are attached and the font is scaled from the viewport width.
 */
package com.prilevel.framework.scene.hud.label;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.prilevel.framework.assets.LanguagesManager;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * This is the native HUD element mapping
 */
public class GdxLabelBuilder extends AbstractHudBuilder {
    /**
     * Alignment choices for the label text; textAlign defaults to Left.
     */
    public enum TextAlign {
        Center,
        Right,
        Left
    }

    /**
     * A width of 0 leaves the label unwrapped at its natural size; any other value is scaled by
     * the viewport and turns wrapping on.
     */
    private float width = 0f;
    private TextAlign textAlign = TextAlign.Left;
    private String text;
    /**
     * All three TextAlign constants have an entry, so the lookup in build finds a value for any
     * non-null textAlign.
     */
    private static final Map<TextAlign, Integer> ALIGN_MAPPING = new EnumMap<TextAlign, Integer>(TextAlign.class) {{
        put(TextAlign.Center, Align.center);
        put(TextAlign.Right, Align.right);
        put(TextAlign.Left, Align.left);
    }};

    @Override
    public Label build(Skin skin, GdxRenderContext renderContext, ArrayList tweens) {
        String valueString = LanguagesManager.getInstance().getString(text);
        Label label = new Label(valueString, skin, getStyleName());
        label.setOrigin(label.getWidth() * getOriginX(), label.getHeight() * getOriginY());
        float diffFactor = renderContext.getViewport().getScale();
        label.setPosition(getX() * diffFactor, getY() * diffFactor);
        label.setAlignment(ALIGN_MAPPING.get(textAlign));
        label.setName(getName());
        label.setVisible(isVisible());
        if (width != 0) {
            label.setWidth(width * diffFactor);
            label.setWrap(true);
        }
        label.setTouchable(Touchable.disabled);
        buildTweens(label, tweens);
        // Same font rule as the text button: 800 over viewport width, so 1600 gives 0.5.
        float diff = 800f / renderContext.getViewport().getWidth();
        label.setFontScale(diff);
        return label;
    }
}
