/*
 * End-of-run summary screen. Constructing it already has effects: when the score service reports a
 * connection, the run total is submitted, statistics are sent and the current run is reset, all
 * before the scene is shown. init() builds the stage from a JSON config with a skin from the asset
 * manager. It then wires the restart and finish buttons to listeners that leave this scene, and
 * fills four labels from the Score. Drawing and input go only through the widget stage.
 */
package com.prilevel.core.scene.finish;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.model.Score;
import com.prilevel.core.music.MusicManager;
import com.prilevel.framework.assets.JsonConfigurationManager;
import com.prilevel.framework.assets.skin.ZeSkin;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.hud.stage.GdxStageBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.score.ScoreService;

public class FinishScene
        extends ZeScene {

    private final GdxRenderContext renderContext;
    private final SceneManager sceneManager;
    private final Score score;
    private final MusicManager musicManager;
    private final ScoreService scoreService;
    private final AchievementsManager achievementsManager;
    private final InputMultiplexer inputMultiplexer;

    public FinishScene(Score score, GdxRenderContext renderContext,
                       SceneManager sceneManager, MusicManager musicManager, AssetManager assetManager, ScoreService scoreService, AchievementsManager achievementsManager) {
        super(renderContext, assetManager);

        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.score = score;
        this.musicManager = musicManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;

        this.inputMultiplexer = new InputMultiplexer();

        // Runs once per FinishScene instance, at construction. When the service is not connected,
        // nothing is submitted and the run is not reset here.
        if (scoreService.isConnected()){
            this.scoreService.submitScore(this.score.getTotal());
            this.achievementsManager.submitStatistics();
            this.achievementsManager.resetCurrentRun();

        }


    }

    @Override
    public void init(){
        // The skin must already be loaded. GameScene queues data/skins/finish-scene.json on the
        // same asset manager it passes to this scene.
        Skin skin = getAssetManager().get("data/skins/finish-scene.json", ZeSkin.class);
        JsonConfigurationManager jsonConfigurationManager = new JsonConfigurationManager();
        GdxStageBuilder stageBuilder = jsonConfigurationManager.load("data/config/finish-hud-config.json", GdxStageBuilder.class);

        StringBuilder stringBuilder = new StringBuilder();

        // Builds the stage directly instead of through getWidgetContainer().init, passing null as
        // the third argument. The stage is then handed to the widget container so the getWidget
        // lookups below can find the named widgets.
        Stage stage = stageBuilder.build(skin, renderContext, null);
        this.getWidgetContainer().setStage(stage);

        this.getWidgetContainer().getWidget("restart", Button.class).addListener(new RestartListener(renderContext, sceneManager, musicManager, scoreService, achievementsManager));
        this.getWidgetContainer().getWidget("finish", Button.class).addListener(new FinishOkListener(renderContext, sceneManager, musicManager, scoreService, achievementsManager));

        // A single StringBuilder is reused for every label. toString makes a String for setText,
        // and the delete that follows empties the builder so the next value does not append to
        // this one.
        this.getWidgetContainer().getWidget("coins-amount", Label.class).setText(stringBuilder.append(this.score.getCoins()).toString());
        stringBuilder.delete(0, stringBuilder.length());

        this.getWidgetContainer().getWidget("kills-amount", Label.class).setText(stringBuilder.append(this.score.getKills()).toString());
        stringBuilder.delete(0, stringBuilder.length());

        // The remainder of getTime() by 3600 is cast to long and then divided by 60 for the
        // minutes part, while the time as a long modulo 60 gives the seconds part, with no zero
        // padding. For example, 3725 gives 125 and then 2 minutes, plus 3725 % 60 = 5, shown as
        // 2:5.
        this.getWidgetContainer().getWidget("time-amount", Label.class).setText(stringBuilder.append((long)(this.score.getTime() % 3600) / 60).append(":").append((long) this.score.getTime() % 60).toString());
        stringBuilder.delete(0, stringBuilder.length());

        this.getWidgetContainer().getWidget("total-amount", Label.class).setText(stringBuilder.append(this.score.getTotal()).toString());
        stringBuilder.delete(0, stringBuilder.length());

        // rankLabel is hidden, and nothing in this class makes it visible again.
        this.getWidgetContainer().getWidget("rankLabel", Label.class).setVisible(false);

        // Only the stage receives input, so the two buttons are the only interactive parts of this
        // screen.
        inputMultiplexer.addProcessor(this.getWidgetContainer().getStage());

        super.init();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void update(float timeDelta) {

        if (this.scoreService.getScoreResult() != null){
        }

    }

    @Override
    public void render(){



        this.getWidgetContainer().render();

    }

    @Override
    public InputProcessor getInputProcessor() {
        return this.inputMultiplexer;
    }

}
