/*
 * Restart handler for the pause scene. Each event calls pop on the scene manager and then replace
 * with a new GameScene built from the five collaborators captured at construction. It matches
 * PauseExitListener apart from the scene it builds.
 */
package com.prilevel.core.scene.pause;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.music.MusicManager;
import com.prilevel.core.scene.game.GameScene;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.score.ScoreService;

public class RestartListener extends ChangeListener {
    private final GdxRenderContext renderContext;
    private final SceneManager sceneManager;
    private final MusicManager musicManager;
    private final ScoreService scoreService;
    private final AchievementsManager achievementsManager;

    public RestartListener(GdxRenderContext renderContext, SceneManager sceneManager, MusicManager musicManager,
                           ScoreService scoreService, AchievementsManager achievementsManager) {
        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.musicManager = musicManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // pop comes first, so the following replace acts on whatever the manager holds after the
        // pop.
        sceneManager.pop();
        // A new GameScene is built on every press; this handler reuses nothing from the paused
        // game scene.
        sceneManager.replace(new GameScene(renderContext, sceneManager, musicManager, scoreService, achievementsManager));
    }
}
