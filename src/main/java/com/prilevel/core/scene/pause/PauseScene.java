/*
 * Pause overlay scene. It uses the asset manager passed in rather than creating one, and it builds
 * its UI in activated instead of init. activated reads the pause skin, builds a stage from a JSON
 * layout and attaches the resume, restart and exit handlers. It then registers the stage with the
 * input multiplexer. render draws only the widgets, and no update override advances actions or
 * tweens.
 */
package com.prilevel.core.scene.pause;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.music.MusicManager;
import com.prilevel.framework.assets.JsonConfigurationManager;
import com.prilevel.framework.assets.skin.ZeSkin;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.hud.stage.GdxStageBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.score.ScoreService;

public class PauseScene extends ZeScene {

    private final GdxRenderContext renderContext;
    private final MusicManager musicManager;
    private final SceneManager sceneManager;
    private final ScoreService scoreService;
    private final AchievementsManager achievementsManager;

    private final InputMultiplexer inputMultiplexer;

    public PauseScene(GdxRenderContext renderContext, SceneManager sceneManager, MusicManager musicManager,
                      AssetManager assetManager, ScoreService scoreService, AchievementsManager achievementsManager) {
        // The caller's asset manager must already hold data/skins/pause-scene.json; this class
        // queues nothing itself.
        super(renderContext, assetManager);
        this.renderContext = renderContext;
        this.musicManager = musicManager;
        this.sceneManager = sceneManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;
        this.inputMultiplexer = new InputMultiplexer();
    }

    @Override
    public void activated() {
        final Skin skin = getAssetManager().get("data/skins/pause-scene.json", ZeSkin.class);
        final JsonConfigurationManager jsonConfigurationManager = new JsonConfigurationManager();
        // The layout is read from JSON on each activation, and a new stage is built from it.
        final GdxStageBuilder stageBuilder = jsonConfigurationManager.load("data/config/pause-hud-config.json", GdxStageBuilder.class);
        final Stage stage = stageBuilder.build(skin, renderContext, null);
        // The built stage replaces the container's stage, so the getWidget lookups below resolve
        // against this layout.
        getWidgetContainer().setStage(stage);

        // The resume handler needs only the scene manager; restart and exit also need the services
        // that new scenes are built from.
        getWidgetContainer().getWidget("resume", Button.class).addListener(new PauseResumeListener(sceneManager));
        getWidgetContainer().getWidget("restart", Button.class).addListener(
                new RestartListener(renderContext, sceneManager, musicManager, scoreService, achievementsManager));
        getWidgetContainer().getWidget("exit", Button.class).addListener(new PauseExitListener(renderContext,
                sceneManager, musicManager, scoreService, achievementsManager));

        // The multiplexer is what getInputProcessor returns, so the buttons receive input only
        // after activated has run.
        this.inputMultiplexer.addProcessor(getWidgetContainer().getStage());
    }

    @Override
    public void render() {
        getWidgetContainer().render();
    }

    @Override
    public void init() {
        // Only defers to the base class; all UI setup is done in activated.
        super.init();
    }

    @Override
    public InputProcessor getInputProcessor() {
        return this.inputMultiplexer;
    }
}
