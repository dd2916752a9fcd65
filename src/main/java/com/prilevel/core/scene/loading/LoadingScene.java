/*
 * Loading screen whose skin is queued on the asset manager as soon as the scene is built, using a
 * separate texture atlas. init reads that skin back, so loading must be complete before init runs,
 * then builds the HUD from its config and starts the on-start tweens. render advances tweens with
 * the frame delta from Gdx.graphics before drawing the widgets.
 */
package com.prilevel.core.scene.loading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.AbstractTweenBuilder;

public class LoadingScene extends ZeScene {

    private final GdxRenderContext renderContext;

    public LoadingScene(GdxRenderContext renderContext, AssetManager assetManager) {
        super(renderContext, assetManager);

        this.renderContext = renderContext;

        final SkinLoader.SkinParameter skinParameter = new SkinLoader.SkinParameter("data/textures/loading.atlas");
        getAssetManager().load("data/skins/loading-scene.json", Skin.class, skinParameter);
    }

    @Override
    public void activated() {

    }

    @Override
    public void init() {
        final Skin skin = getAssetManager().get("data/skins/loading-scene.json", Skin.class);

        getWidgetContainer().init("data/config/loading-hud-config.json", skin, renderContext, getTweenManager());
        startTweens(AbstractTweenBuilder.RunType.OnStart);
        super.init();
    }

    @Override
    public void render() {
        getTweenManager().update(Gdx.graphics.getDeltaTime());
        getWidgetContainer().render();
    }
}
