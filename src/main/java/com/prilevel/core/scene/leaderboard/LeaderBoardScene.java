/*
 * Leaderboard screen: builds its HUD from a JSON config and skin, wires the back button to pop the
 * scene, and fills a vertical list with one row per score result from the score service. The rows
 * are built once, in init, so the list shows the results as they were when the scene was
 * initialised. Input reaches the HUD through a multiplexer that holds the widget stage, and update
 * only advances tweens.
 */
package com.prilevel.core.scene.leaderboard;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.utils.StreamUtils;
import com.prilevel.framework.assets.skin.ZeSkin;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.AbstractTweenBuilder;
import com.prilevel.framework.score.ScoreService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LeaderBoardScene extends ZeScene {

    private final GdxRenderContext renderContext;

    private final SceneManager sceneManager;
    private final ScoreService scoreService;
    private final InputMultiplexer inputMultiplexer;

    public LeaderBoardScene(GdxRenderContext renderContext, SceneManager sceneManager, AssetManager assetManager, ScoreService scoreService) {
        super(renderContext, assetManager);

        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        inputMultiplexer = new InputMultiplexer();
        this.scoreService = scoreService;
    }

    @Override
    public void update(float timeDelta) {
        getTweenManager().update(timeDelta);
    }

    @Override
    public void render() {
        getWidgetContainer().render();
    }

    @Override
    public void activated() {

    }

    @Override
    public void init() {
        // The skin must already be loaded in the asset manager, since AssetManager.get throws for
        // assets that have not finished loading; this scene never queues it itself.
        final Skin skin = getAssetManager().get("data/skins/leaderboard-scene.json", ZeSkin.class);
        getWidgetContainer().init("data/config/leaderboard-hud-config.json", skin, renderContext, getTweenManager());

        getWidgetContainer().getWidget("backButton", Button.class).addListener(new BackListener(sceneManager));

        startTweens(AbstractTweenBuilder.RunType.OnStart);

        // Routing input to the stage here is what lets the back button receive clicks through
        // getInputProcessor.
        inputMultiplexer.addProcessor(getWidgetContainer().getStage());
        super.init();


        // An empty result array leaves the list group with no rows; the loop needs a non-null
        // array.
        final ScoreService.ScoreResult[] scoreResults = scoreService.getLeaderboards();

        final VerticalGroup group = getWidgetContainer().getWidget("list2", VerticalGroup.class);
        for (int i = 0; i < scoreResults.length; i++) {
            final ScoreService.ScoreResult scoreResult = scoreResults[i];
            // Each row is a plain Group, so children are placed by absolute x offsets inside it
            // rather than laid out.
            Group row = new Group();
            Image image = new Image(skin, "leaderboard/score_line");

            // The row takes the background image's size so the VerticalGroup spaces rows by the
            // image height; a Group reports no size of its own.
            row.setWidth(image.getWidth());
            row.setHeight(image.getHeight());
            // The rank label keeps x 0, the name sits at x 50 and the score at x 300, so all three
            // lie over the same background image.
            Label rankLabel = new Label(scoreResult.getFormatedRank(), skin, "text");

            Label nameLabel = new Label(scoreResult.getScorerName(), skin, "text");
            nameLabel.setX(50f);
            Label scoreLabel = new Label(scoreResult.getFormattedScore(), skin, "text");
            scoreLabel.setX(300);

            // The image is added first so it draws beneath the three labels.
            row.addActor(image);
            row.addActor(rankLabel);
            row.addActor(nameLabel);
            row.addActor(scoreLabel);
            group.addActor(row);
        }
    }

    @Override
    public InputProcessor getInputProcessor() {
        return inputMultiplexer;
    }

    /**
     * Fetches a URL into the caller's buffer and returns how many bytes were stored; any
     * exception, including a failed connection, yields 0.
     */
    private int download(byte[] buffer, String url) {
        InputStream in = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setUseCaches(true);
            conn.connect();
            in = conn.getInputStream();

            int i = 0;
            while (true) {
                // Each read fills from offset i up to the end of the buffer, so the buffer length
                // caps how much is kept.
                int read = in.read(buffer, i, buffer.length - i);
                if (read == -1) break;
                i += read;
            }
            return i;
        } catch (Exception ex) {
            return 0;
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }
}
