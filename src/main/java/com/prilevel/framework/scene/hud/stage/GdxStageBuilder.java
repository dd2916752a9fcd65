/*
 * Builds the root Stage at the viewport-scaled width and height and adds one actor per child
 * builder, in list order. It then shifts the stage camera by its gutters to align the content. It
 * passes the same tweens list to each child's build.
 */
package com.prilevel.framework.scene.hud.stage;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.hud.Align;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.HudTween;

import java.util.ArrayList;

/**
 * This is the native HUD element mapping
 */
public class GdxStageBuilder {
    private float width = 800f;
    private float height = 480f;
    private ArrayList<AbstractHudBuilder> children;
    private Align verticalAlign = Align.BOTTOM;
    private Align horizontalAlign = Align.LEFT;

    public Stage build(Skin skin, GdxRenderContext renderContext, ArrayList<HudTween> tweens) {
        float diffFactor = renderContext.getViewport().getScale();
        // The true argument keeps the aspect ratio, which is where the gutter sizes read below
        // come from.
        Stage stage = new Stage(width * diffFactor, height * diffFactor, true);
        if (children != null) {
            for (AbstractHudBuilder child : children) {
                Actor childActor = child.build(skin, renderContext, tweens);
                stage.addActor(childActor);
            }
        }
        Vector3 cameraPosition = stage.getCamera().position;
        // BOTTOM and LEFT, the defaults, leave the camera where it is. CENTER subtracts one gutter
        // and TOP or RIGHT subtract two, so a 20-unit gutter height with TOP lowers the camera y
        // by 40.
        if (verticalAlign == Align.CENTER) {
            cameraPosition.y -= stage.getGutterHeight();
        } else {
            if (verticalAlign == Align.TOP) {
                cameraPosition.y -= (stage.getGutterHeight() * 2);
            }
        }

        if (horizontalAlign == Align.CENTER) {
            cameraPosition.x -= stage.getGutterWidth();
        } else {
            if (horizontalAlign == Align.RIGHT) {
                cameraPosition.x -= (stage.getGutterWidth() * 2);
            }
        }
        return stage;
    }
}
