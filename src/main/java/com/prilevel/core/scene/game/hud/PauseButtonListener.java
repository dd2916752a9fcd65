/*
 * Turns a scene2d change event, such as a pause button press, into opening the pause scene. The
 * constructor stores six shared services. Each event builds a new PauseScene from those services
 * and pushes it onto the SceneManager.
 */
package com.prilevel.core.scene.game.hud;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.music.MusicManager;
import com.prilevel.core.scene.pause.PauseScene;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.score.ScoreService;

public class PauseButtonListener extends ChangeListener {
    private final SceneManager sceneManager;
    private final GdxRenderContext renderContext;
    private final MusicManager musicManager;
    private final AssetManager assetManager;
    private final ScoreService scoreService;
    /**
     * All six references are passed unchanged to every PauseScene this listener creates, so the
     * pause scene works with exactly the services given here.
     */
    private final AchievementsManager achievementsManager;

    public PauseButtonListener(SceneManager sceneManager, GdxRenderContext renderContext, MusicManager musicManager,
            AssetManager assetManager, ScoreService scoreService, AchievementsManager achievementsManager) {
        this.sceneManager = sceneManager;
        this.renderContext = renderContext;
        this.musicManager = musicManager;
        this.assetManager = assetManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // A new PauseScene is built for each event, so two events in a row push two separate
        // scenes.
        sceneManager.push(new PauseScene(renderContext, sceneManager, musicManager, assetManager, scoreService, achievementsManager));
    }
}
