/*
 * Drives the libGDX application lifecycle. create builds the render context, music, scenes and
 * input routing; render then updates and draws the scene stack each frame; and pause stacks a
 * pause scene over a running game. The rate, score and achievement services arrive through the
 * constructor and are handed to the main and pause scenes. create has to run before the other
 * callbacks, since resize, render, pause and dispose use the fields it fills.
 */
package com.prilevel.core;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.core.music.MusicManager;
import com.prilevel.core.scene.game.GameScene;
import com.prilevel.core.scene.loading.LoadingScene;
import com.prilevel.core.scene.main.MainScene;
import com.prilevel.core.scene.pause.PauseScene;
import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.assets.JsonConfigurationManager;
import com.prilevel.framework.assets.ZeAssetFactory;
import com.prilevel.framework.assets.fonts.FontGeneratorManager;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.rate.RateService;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.ZeSceneManager;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.HudTweenAccessor;
import com.prilevel.framework.score.ScoreService;

public class ZeWorld implements ApplicationListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZeWorld.class);
    private final RateService rateService;
    private final ScoreService scoreService;
    private final AchievementsManager achievementsManager;
    private final FPSLogger fpsLogger;

    private ZeWorldInputProcessor inputProcessor;
    private GdxRenderContext renderContext;
    private MusicManager musicManager;
    private ZeSceneManager sceneManager;

    public ZeWorld(RateService rateService, ScoreService scoreService, AchievementsManager achievementsManager) {
        this.rateService = rateService;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;
        this.fpsLogger = new FPSLogger();
    }

    @Override
    public void create() {

        // Asked once per create; when PreferencesSettings backs the service, this call also counts
        // the launch.
        if (rateService.isRateRequired()) {
            rateService.rate();
        }

        // Lets Tween animate scene2d actors through HudTweenAccessor, and caps a single tween at
        // three combined attributes.
        Tween.registerAccessor(Actor.class, new HudTweenAccessor());
        Tween.setCombinedAttributesLimit(3);

        renderContext = new GdxRenderContext(ZeAssetFactory.getScale());
        // The viewport starts at the current screen size; later changes come in through resize.
        renderContext.getViewport().setScreenSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // A separate settings instance over the same preferences store, used here for the startup
        // sound state and by the music manager.
        PreferencesSettings preferences = new PreferencesSettings();
        AsyncSound.setEnableSound(preferences.isSoundEnabled());

        musicManager = new MusicManager(preferences);

        LoadingScene loadingScene = new LoadingScene(renderContext, ZeAssetFactory.createAssetManager());

        // Block until the loading scene's assets are ready
        while (!loadingScene.isLoaded()) {

        }

        // The loading scene is activated and initialised by hand before it becomes the root of the
        // scene stack.
        loadingScene.activated();
        loadingScene.init();

        sceneManager = new ZeSceneManager(loadingScene);
        // MainScene is pushed above the loading scene and receives the music, score and
        // achievement services.
        sceneManager.push(new MainScene(renderContext, sceneManager, musicManager, scoreService, achievementsManager));

        inputProcessor = new ZeWorldInputProcessor(sceneManager, renderContext.getViewport());

        Gdx.input.setInputProcessor(inputProcessor);

        JsonConfigurationManager config = new JsonConfigurationManager();
        // Fonts are generated from a JSON config for the current resolution group, after the
        // scenes and input are set up.
        FontGeneratorManager fontManager = config.load("data/config/font-generator-config.json",
                FontGeneratorManager.class);

        fontManager.generate(ZeAssetFactory.getResolutionGroup());

        LOGGER.info("Application started");
    }

    @Override
    public void resize(int width, int height) {
        LOGGER.debug("resized width: ", width, ", ", height);
        // Only the current scene is resized, and only when it has a widget container; the cast
        // requires the current scene to be a ZeScene.
        if (((ZeScene) sceneManager.getCurrent()).getWidgetContainer() != null) {
            ((ZeScene) sceneManager.getCurrent()).getWidgetContainer()
                    .resizeScreen(renderContext.getViewport(), width, height);
        }
    }

    @Override
    public void render() {
        // The same frame delta drives the scene update and the music update. Clearing comes
        // between update and draw, so each frame is drawn on transparent black.
        float dt = Gdx.graphics.getDeltaTime();
        sceneManager.update(dt);
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        sceneManager.render();
        musicManager.update(dt);

        fpsLogger.log();
    }

    @Override
    public void pause() {
        // The class must match exactly, so a subclass of GameScene would not get a pause scene.
        // The pause scene reuses the game scene's asset manager.
        if (sceneManager.getCurrent().getClass() == GameScene.class) {
            sceneManager.push(
                    new PauseScene(renderContext, sceneManager, musicManager,
                            ((ZeScene) sceneManager.getCurrent()).getAssetManager(), scoreService, achievementsManager));
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Only the render context is released here.
        renderContext.dispose();
    }
}
