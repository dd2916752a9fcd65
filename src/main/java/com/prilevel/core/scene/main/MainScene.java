/*
 * Main menu scene. The constructor only queues skins and atlases on a fresh asset manager. init
 * later reads them back, builds the HUD from a JSON layout and wires each button to its handler.
 * It also sets the toggle states from saved settings, routes input through the stage, starts the
 * OnStart tweens and loads achievements. update advances widget actions and tweens each frame, and
 * render draws the widgets. The same asset manager is passed to the credits and login handlers, so
 * the scenes they open use skins queued here.
 */
package com.prilevel.core.scene.main;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.PreferencesSettings;
import com.prilevel.core.music.MusicManager;
import com.prilevel.framework.assets.ZeAssetFactory;
import com.prilevel.framework.assets.skin.ZeSkin;
import com.prilevel.framework.assets.skin.ZeSkinLoader;
import com.prilevel.framework.rate.ZeSettings;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.AbstractTweenBuilder;
import com.prilevel.framework.score.ScoreService;

public class MainScene extends ZeScene {
    /**
     * Separate PreferencesSettings instance used only for the login tutorial flag; sound and music
     * toggles go through setting below.
     */
    private final PreferencesSettings settings = new PreferencesSettings();

    private final GdxRenderContext renderContext;
    private final SceneManager sceneManager;
    private final MusicManager musicManager;
    private final ScoreService scoreService;
    private final AchievementsManager achievementsManager;

    private final ZeSettings setting;

    private final InputMultiplexer inputMultiplexer;

    public MainScene(GdxRenderContext renderContext, SceneManager sceneManager, MusicManager musicManager, ScoreService scoreService,
                     AchievementsManager achievementsManager) {
        // Each MainScene gets its own asset manager from ZeAssetFactory, so every instance queues
        // these assets again.
        super(renderContext, ZeAssetFactory.createAssetManager());
        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.musicManager = musicManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;
        this.setting = new PreferencesSettings();

        // load only queues the asset; init reads it with get, so loading must have finished before
        // init runs.
        getAssetManager().load("data/skins/main-scene.json",
                ZeSkin.class,
                new ZeSkinLoader.ZeSkinParameter("data/textures/main-hud.atlas"));
        getAssetManager().load("data/textures/main-background.atlas", TextureAtlas.class);

        // Skins for other scenes are queued on this scene's manager, which init hands to
        // CreditsListener and ShowLoginListener.
        getAssetManager().load("data/skins/credits-scene.json",
                ZeSkin.class,
                new ZeSkinLoader.ZeSkinParameter("data/textures/hud.atlas"));
        getAssetManager().load("data/skins/login-scene.json",
                ZeSkin.class,
                new ZeSkinLoader.ZeSkinParameter("data/textures/main-hud.atlas"));
        getAssetManager().load("data/skins/leaderboard-scene.json",
                ZeSkin.class,
                new ZeSkinLoader.ZeSkinParameter("data/textures/hud.atlas"));

        // Starts empty; init adds the stage, so before init getInputProcessor returns a
        // multiplexer with no processors.
        this.inputMultiplexer = new InputMultiplexer();
    }

    @Override
    public void deactivated() {
    }

    @Override
    public void update(float timeDelta) {
        // Both use the same frame delta, so widget actions and tweens stay in step.
        getWidgetContainer().act(timeDelta);
        getTweenManager().update(timeDelta);
    }

    @Override
    public void render() {
        getWidgetContainer().render();
    }

    @Override
    public void init() {
        musicManager.playMain();

        final Skin skin = getAssetManager().get("data/skins/main-scene.json", ZeSkin.class);

        final TextureAtlas textureAtlas = getAssetManager().get("data/textures/main-background.atlas", TextureAtlas.class);
        // Merging the background atlas into the main skin lets the HUD config refer to background
        // regions through a single skin.
        skin.addRegions(textureAtlas);

        // Widgets exist only after this call, so every getWidget lookup below depends on it.
        getWidgetContainer().init("data/config/main-hud-config.json", skin, renderContext, getTweenManager());

        getWidgetContainer().getWidget("playButton", Button.class).addListener(
                new MainPlayListener(sceneManager, renderContext, musicManager, scoreService, achievementsManager));
        getWidgetContainer().getWidget("creditsButton", Button.class).addListener(new CreditsListener(sceneManager, renderContext, getAssetManager()));
        // Checked means off: with sound enabled, setChecked(false) is applied. The state is set
        // before the listener is attached, so the change event setChecked can fire does not flip
        // the stored setting at startup.
        getWidgetContainer().getWidget("soundButton", Button.class).setChecked(!setting.isSoundEnabled());
        getWidgetContainer().getWidget("musicButton", Button.class).setChecked(!setting.isMusicEnabled());
        getWidgetContainer().getWidget("musicButton", Button.class).addListener(new MusicListener(setting, musicManager));
        getWidgetContainer().getWidget("soundButton", Button.class).addListener(new SoundListener(setting));
        getWidgetContainer().getWidget("twitterButton", Button.class).addListener(new TwitterListener());
        getWidgetContainer().getWidget("facebookButton", Button.class).addListener(new FacebookListener());

        // The login handler gets the widget container so it can hide the tutorial hint on this
        // scene.
        getWidgetContainer().getWidget("play_service", Button.class).addListener(
                new ShowLoginListener(renderContext, sceneManager, getAssetManager(), scoreService, getWidgetContainer(), achievementsManager));
        // The hint shows until the tutorial flag is set, which ShowLoginListener does on its first
        // press.
        getWidgetContainer().getWidget("leaderBoardHelpGroup", Group.class).setVisible(!settings.isTutorialLoginShowed());

        // Only the widget stage is registered, so all menu input goes through scene2d listeners.
        this.inputMultiplexer.addProcessor(getWidgetContainer().getStage());

        startTweens(AbstractTweenBuilder.RunType.OnStart);

        achievementsManager.loadAchievements();

        // The base init runs last, after the widgets, tweens and achievements are set up.
        super.init();
    }

    @Override
    public InputProcessor getInputProcessor() {
        return this.inputMultiplexer;
    }
}
