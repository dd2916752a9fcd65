/*
 * Credits screen built from a JSON HUD description. init() takes the skin from the asset manager,
 * builds the widgets, hooks the back button to pop this scene and starts tweens of the OnStart run
 * type. Each frame, update() only advances tweens and render() only draws the widget container, so
 * no world is drawn. Input goes through a multiplexer that holds just the widget stage.
 */
package com.prilevel.core.scene.credits;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.assets.skin.ZeSkin;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.AbstractTweenBuilder;

public class CreditsScene extends ZeScene {

    private final GdxRenderContext renderContext;
    private final SceneManager sceneManager;
    private final InputMultiplexer inputMultiplexer;

    public CreditsScene(GdxRenderContext renderContext, SceneManager sceneManager, AssetManager assetManager) {
        super(renderContext, assetManager);

        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.inputMultiplexer = new InputMultiplexer();
    }

    @Override
    public void update(float timeDelta) {
        getTweenManager().update(timeDelta);
    }

    @Override
    public void render(){
        getWidgetContainer().render();
    }

    @Override
    public void activated() {}

    @Override
    public void init() {

        // AssetManager.get needs the credits skin to be loaded already, or libGDX throws.
        Skin skin = getAssetManager().get("data/skins/credits-scene.json", ZeSkin.class);
        getWidgetContainer().init("data/config/credits-hud-config.json", skin, renderContext, getTweenManager());

        // The HUD config must define a widget named backButton, and the container must be built
        // first, or this lookup has nothing to find.
        getWidgetContainer().getWidget("backButton", Button.class).addListener(new BackListener(this.sceneManager));

        startTweens(AbstractTweenBuilder.RunType.OnStart);

        // The multiplexer stays empty until this line runs, so input arriving before init reaches
        // no widget.
        inputMultiplexer.addProcessor(getWidgetContainer().getStage());

        // The parent init runs last, after widgets, listeners and tweens are all in place.
        super.init();

    }

    @Override
    public InputProcessor getInputProcessor() {
        return this.inputMultiplexer;
    }
}
