/*
 * Login screen that shows sign-in state and links to leaderboards and achievements through the
 * score service. init merges the HUD atlas into the skin, builds the widgets and attaches a
 * listener to each button. The connected field caches the last connection state, and updateHud,
 * run at init and on every update, rewrites the buttons and texts only when the service's state
 * differs from it. On a change to connected it also loads achievements and may reveal the
 * leaderboard help group. Input reaches the widgets through a multiplexer holding the stage.
 */
package com.prilevel.core.scene.login;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.PreferencesSettings;
import com.prilevel.framework.assets.LanguagesManager;
import com.prilevel.framework.assets.skin.ZeSkin;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.AbstractTweenBuilder;
import com.prilevel.framework.score.ScoreService;

public class LoginScene extends ZeScene {

    private final PreferencesSettings settings;

    private final GdxRenderContext renderContext;

    private final SceneManager sceneManager;
    private final ScoreService scoreService;
    private final AchievementsManager achievementsManager;
    /**
     * Last connection state the HUD was drawn for; updateHud compares it with the service to
     * decide whether to refresh.
     */
    private boolean connected;

    private final InputMultiplexer inputMultiplexer;


    public LoginScene(GdxRenderContext renderContext, SceneManager sceneManager, AssetManager assetManager, ScoreService scoreService, AchievementsManager achievementsManager) {
        super(renderContext, assetManager);

        settings = new PreferencesSettings();

        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;
        // Starting with the inverse of the real state forces the first updateHud to see a
        // difference and set up every button and label.
        this.connected = !scoreService.isConnected();

        // Queued here so the atlas is ready when init fetches it; init would throw if it were
        // still loading.
        getAssetManager().load("data/textures/hud.atlas", TextureAtlas.class);

        inputMultiplexer = new InputMultiplexer();
    }

    /**
     * Example: when the service goes from disconnected to connected, both buttons become visible
     * and enabled, the title and button text switch to the sign-in strings, achievements load
     * once, and connected becomes true so later frames skip this block.
     */
    private void updateHud() {
        if(this.connected != scoreService.isConnected()) {
            getWidgetContainer().getWidget("leaderboard", Button.class).setVisible(scoreService.isConnected());
            getWidgetContainer().getWidget("leaderboard", Button.class).setDisabled(!scoreService.isConnected());
            getWidgetContainer().getWidget("achievements", Button.class).setVisible(scoreService.isConnected());
            getWidgetContainer().getWidget("achievements", Button.class).setDisabled(!scoreService.isConnected());

            final LanguagesManager languagesManager = LanguagesManager.getInstance();
            String title = languagesManager.getString("signoutText");
            String buttonTitle = languagesManager.getString("signin");
            if(scoreService.isConnected()) {
                title = languagesManager.getString("signinText");
                buttonTitle = languagesManager.getString("signout");

                achievementsManager.loadAchievements();
            }

            getWidgetContainer().getWidget("login-title", Label.class).setText(title);
            getWidgetContainer().getWidget("googlePlayButtonTitle", Label.class).setText(buttonTitle);
            this.connected = scoreService.isConnected();
        }

        // Runs every frame while connected; the group is only shown here, while the show listeners
        // hide it and set the flag.
        if(connected && !settings.isTutorialLeaderboardShowed()) {
            getWidgetContainer().getWidget("leaderBoardHelpGroup", Group.class).setVisible(true);
        }
    }

    @Override
    public void init() {
        final Skin menuSkin = getAssetManager().get("data/skins/login-scene.json", ZeSkin.class);
        final TextureAtlas hudAtlas = getAssetManager().get("data/textures/hud.atlas", TextureAtlas.class);
        // Regions must be added before the widget container init so the widgets built from the
        // config can find them.
        menuSkin.addRegions(hudAtlas);

        getWidgetContainer().init("data/config/login-hud-config.json", menuSkin, renderContext, getTweenManager());

        getWidgetContainer().getWidget("leaderboard", Button.class).addListener(new ShowLeaderboardListener(scoreService, sceneManager, renderContext, getAssetManager(), getWidgetContainer()));
        getWidgetContainer().getWidget("achievements", Button.class).addListener(new ShowAchievementsListener(scoreService, sceneManager, renderContext, getAssetManager(), getWidgetContainer()));
        getWidgetContainer().getWidget("googlePlayButton", Button.class).addListener(new SignInGooglePlayListener(scoreService));
        getWidgetContainer().getWidget("closeButton", Button.class).addListener(new CloseListener(sceneManager));

        // Needs the widgets created above, because it looks up buttons and labels by name.
        updateHud();

        inputMultiplexer.addProcessor(getWidgetContainer().getStage());

        startTweens(AbstractTweenBuilder.RunType.OnStart);
        super.init();
    }

    @Override
    public void render() {
        getWidgetContainer().render();
    }

    /**
     * updateHud runs after the actors and tweens step, so a connection change is reflected within
     * the same frame.
     */
    @Override
    public void update(final float timeDelta) {
        getWidgetContainer().act(timeDelta);
        getTweenManager().update(timeDelta);

        updateHud();
    }


    @Override
    public InputProcessor getInputProcessor() {
        return inputMultiplexer;
    }
}
