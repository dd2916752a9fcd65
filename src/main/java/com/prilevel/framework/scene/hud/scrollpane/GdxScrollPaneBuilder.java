/*
 * Builds a ScrollPane around one actor built from the widget builder. The pane is sized from width
 * and height (400 each by default) scaled by the viewport, then given name, visibility, origin,
 * position and tweens.
 */
package com.prilevel.framework.scene.hud.scrollpane;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import java.util.ArrayList;

/**
 * This is the native HUD element mapping
 */
public class GdxScrollPaneBuilder extends AbstractHudBuilder {
    private float width = 400f;
    private float height = 400f;
    private AbstractHudBuilder widget;

    @Override
    public ScrollPane build(Skin skin, GdxRenderContext renderContext, ArrayList tweens) {
        // The nested widget is built first because the ScrollPane constructor takes it, so widget
        // must not be null.
        Actor nestedWidget = widget.build(skin, renderContext, tweens);
        ScrollPane scrollPane = new ScrollPane(nestedWidget, skin, getStyleName());
        scrollPane.setName(getName());
        float diffFactor = renderContext.getViewport().getScale();
        scrollPane.setSize(width * diffFactor, height * diffFactor);
        scrollPane.setVisible(isVisible());
        // Origin follows setSize, so it uses the scaled size; with scale 2 and originX 0.5, width
        // 400 becomes 800 and the origin is 400.
        scrollPane.setOrigin(getOriginX() * scrollPane.getWidth(), getOriginY() * scrollPane.getHeight());
        scrollPane.setPosition(getX() * diffFactor, getY() * diffFactor);
        buildTweens(scrollPane, tweens);
        return scrollPane;
    }
}
