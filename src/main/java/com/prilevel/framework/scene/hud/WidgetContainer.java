/*
 * Owns a scene's HUD stage and the tweens built along with it. init loads a GdxStageBuilder from a
 * JSON file, builds the stage and fills the tweens list. Widgets are then found by id, tweens by
 * name or run type, and act and render pass straight to the stage. The stage is null until init or
 * setStage runs, so act, render and getWidget need one of them first, while resizeScreen skips a
 * missing stage. Calling init again adds more tweens to the same list.
 */
package com.prilevel.framework.scene.hud;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.assets.JsonConfigurationManager;
import com.prilevel.framework.scene.Viewport;
import com.prilevel.framework.scene.hud.stage.GdxStageBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.AbstractTweenBuilder;
import com.prilevel.framework.scene.tween.HudTween;

import java.util.ArrayList;
import java.util.List;

public class WidgetContainer {

    private Stage stage;
    private final ArrayList<HudTween> tweens = new ArrayList<HudTween>();

    public WidgetContainer() {

    }

    public void init(String hudFileName, Skin skin, GdxRenderContext renderContext, TweenManager tweenManager) {
        JsonConfigurationManager jsonConfigurationManager = new JsonConfigurationManager();
        GdxStageBuilder stageBuilder = jsonConfigurationManager.load(hudFileName, GdxStageBuilder.class);
        // The builder adds its tweens to this container's list while it creates the actors.
        stage = stageBuilder.build(skin, renderContext, tweens);
    }

    public <T extends Actor> T getWidget(String id, Class<T> type) {
        // findActor searches the root group for the first actor with this name; the type argument
        // only fixes T, so a type mismatch fails with a ClassCastException where the caller uses
        // the result.
        return (T)stage.getRoot().findActor(id);
    }



    public BaseTween getTween(String name) {
        for (HudTween hudTween : tweens) {
            // This comparison also handles null, so a null name matches a tween without a name;
            // the first match in build order is returned, or null if none matches.
            if (name == null ? hudTween.getName() == null : name.equals(hudTween.getName())) {
                return hudTween.getTween();
            }
        }
        return null;
    }

    public List<HudTween> getTweens(AbstractTweenBuilder.RunType runType) {
        // Returns a new list, so changing it does not change the container's tweens.
        List<HudTween> returnTweens = new ArrayList<HudTween>();
        for (HudTween tween : tweens) {
            if (tween.getRunType() == runType) {
                returnTweens.add(tween);
            }
        }
        return returnTweens;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }


    public void act(float delta) {
        stage.act(delta);
    }

    public void render() {
        stage.draw();
    }

    public void resizeScreen(Viewport viewport, float width, float height) {
        if (stage != null) {
            // The stage uses an 800x480 virtual size multiplied by the viewport scale, keeps the
            // aspect ratio, and covers the screen from 0,0 at width by height; for example, a
            // scale of 2 gives 1600x960.
            stage.setViewport(800 * viewport.getScale(), 480 * viewport.getScale(), true, 0, 0, width, height);
        }
    }
}
