/*
 * Change handler for the play control. Each event builds a new GameScene from the five
 * collaborators captured at construction and passes it to the scene manager's replace, not push as
 * the credits handler does. The handler keeps no state of its own between events.
 */
package com.prilevel.core.scene.main;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.music.MusicManager;
import com.prilevel.core.scene.game.GameScene;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.score.ScoreService;

public class MainPlayListener extends ChangeListener {
    private final SceneManager sceneManager;
    private final GdxRenderContext renderContext;
    private final MusicManager musicManager;
    /**
     * Assigned only in the constructor, like the final fields around it, and forwarded unchanged
     * to each GameScene.
     */
    private ScoreService scoreService;
    private final AchievementsManager achievementsManager;

    public MainPlayListener(SceneManager sceneManager, GdxRenderContext renderContext, MusicManager musicManager, ScoreService scoreService,
                            AchievementsManager achievementsManager) {
        this.sceneManager = sceneManager;
        this.renderContext = renderContext;
        this.musicManager = musicManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // All five services go to the game scene exactly as received, in this order.
        sceneManager.replace(new GameScene(renderContext, sceneManager, musicManager, scoreService, achievementsManager));
    }
}
