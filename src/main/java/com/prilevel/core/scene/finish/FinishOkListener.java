/*
 * Handles the OK button on the finish screen. It calls showAdds(), pops the top scene and replaces
 * the scene beneath it with a fresh MainScene. The five constructor arguments are stored only to
 * be passed on to that MainScene.
 */
package com.prilevel.core.scene.finish;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.music.MusicManager;
import com.prilevel.core.scene.main.MainScene;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.score.ScoreService;

public class FinishOkListener extends ChangeListener {

    private final GdxRenderContext renderContext;
    private final SceneManager sceneManager;
    private final MusicManager musicManager;
    private final ScoreService scoreService;
    private final AchievementsManager achievementsManager;

    public FinishOkListener(GdxRenderContext renderContext, SceneManager sceneManager, MusicManager musicManager, ScoreService scoreService, AchievementsManager achievementsManager) {
        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.musicManager = musicManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        achievementsManager.showAdds();
        // Order matters: pop first removes the FinishScene that GameScene pushed. The replace that
        // follows then acts on the GameScene below rather than on the finish screen.
        this.sceneManager.pop();
        this.sceneManager.replace(new MainScene(this.renderContext, this.sceneManager, this.musicManager, this.scoreService, this.achievementsManager));
    }

}
