/*
 * Exit handler for the pause scene. Each event calls pop on the scene manager and then replace
 * with a new MainScene built from the captured collaborators. RestartListener uses the same pair
 * of calls with a GameScene instead.
 */
package com.prilevel.core.scene.pause;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.music.MusicManager;
import com.prilevel.core.scene.main.MainScene;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.score.ScoreService;

public class PauseExitListener extends ChangeListener {
    private final GdxRenderContext renderContext;
    private final SceneManager sceneManager;
    private final MusicManager musicManager;
    private final ScoreService scoreService;
    private final AchievementsManager achievementsManager;

    public PauseExitListener(GdxRenderContext renderContext, SceneManager sceneManager, MusicManager musicManager,
                             ScoreService scoreService, AchievementsManager achievementsManager) {
        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.musicManager = musicManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // The order is fixed: pop first, then replace, so replace acts on whatever the manager
        // holds once the pop is done.
        sceneManager.pop();
        // A new MainScene creates its own asset manager and queues its skins and atlases again in
        // its constructor.
        sceneManager.replace(new MainScene(renderContext, sceneManager, musicManager, scoreService, achievementsManager));
    }
}
