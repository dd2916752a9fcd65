/*
 * Deserializes HUD builder configs with libGDX Json, where the class key picks the
 * AbstractHudBuilder subclass, and builds each into a scene2d actor. Each build uses a skin
 * holding a box button style and an image button style, and a mocked render context whose viewport
 * has scale 2. The tests then check a widget's scaled position, finding a child by name, and an
 * origin given as a fraction of the children's size.
 */
package com.prilevel.framework.scene.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Json;
import com.prilevel.framework.scene.Viewport;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import org.junit.Test;

import java.util.ArrayList;

/**
 * Widgets built from HUD configs on a viewport of scale 2.
 */
public class HudBuildersTest {
    /**
     * A button named box in the box style, whose drawable is at least 100x40, so a group of these
     * children has a known size.
     */
    private static final String BOX = "{class: com.prilevel.framework.scene.hud.button.GdxButtonBuilder, name: box, styleName: box}";

    private static Actor build(String json) {
        BaseDrawable box = new BaseDrawable();
        box.setMinWidth(100);
        box.setMinHeight(40);
        Skin skin = new Skin();
        skin.add("box", new Button.ButtonStyle(box, null, null));
        skin.add("image", new ImageButton.ImageButtonStyle());
        GdxRenderContext renderContext = mock(GdxRenderContext.class);
        when(renderContext.getViewport()).thenReturn(new Viewport(2));
        // The mocked context answers only getViewport; any other call on it gets Mockito's
        // defaults, such as null or 0.
        return new Json().fromJson(AbstractHudBuilder.class, json).build(skin, renderContext, new ArrayList());
    }

    @Test
    public void anImageButtonIsPlacedInScaledUnits() {
        Actor button = build("{class: com.prilevel.framework.scene.hud.button.GdxImageButtonBuilder, styleName: image, x: 10, y: 20}");
        // Config units are multiplied by the viewport scale: x 10 becomes 20 and y 20 becomes 40.
        assertEquals(20, button.getX(), 0);
        assertEquals(40, button.getY(), 0);
    }

    @Test
    public void aTableHoldsItsChildren() {
        Group table = (Group) build("{class: com.prilevel.framework.scene.hud.table.GdxTableBuilder, children: [" + BOX + "]}");
        assertNotNull(table.findActor("box"));
    }

    @Test
    public void aVerticalGroupTurnsAboutAFractionOfItsChildrensSize() {
        Actor group = build("{class: com.prilevel.framework.scene.hud.verticalgroup.GdxVerticalGroupBuilder, originX: 0.5, originY: 0.25, children: [" + BOX + ", " + BOX + "]}");
        // Two 100x40 boxes stacked vertically make a group 100 wide and 80 high, so 0.5 of 100
        // gives 50 and 0.25 of 80 gives 20.
        assertEquals(50, group.getOriginX(), 0);
        assertEquals(20, group.getOriginY(), 0);
    }
}
