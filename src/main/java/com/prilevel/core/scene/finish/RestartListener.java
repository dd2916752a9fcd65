/*
 * Handles the restart button on the finish screen. It sometimes calls showAdds() and logs the
 * restart on two loggers. It then pops the finish scene and replaces the scene below with a new
 * GameScene, which creates its own asset manager and queues every asset again.
 */
package com.prilevel.core.scene.finish;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.music.MusicManager;
import com.prilevel.core.scene.game.GameScene;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.score.ScoreService;

public class RestartListener extends ChangeListener {

    private final static Logger LOGGER = LoggerFactory.getLogger(RestartListener.class);
    /**
     * Uses a separate logger name ending in .ga, so this output can be configured apart from
     * LOGGER.
     */
    private final static Logger GA_LOGGER = LoggerFactory.getLogger(RestartListener.class.getName() + ".ga");

    private final GdxRenderContext renderContext;
    private final SceneManager sceneManager;
    private final MusicManager musicManager;
    private final ScoreService scoreService;
    private final AchievementsManager achievementsManager;

    public RestartListener(GdxRenderContext renderContext, SceneManager sceneManager, MusicManager musicManager, ScoreService scoreService, AchievementsManager achievementsManager) {
        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.musicManager = musicManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Math.random() lies in [0,1), so the product lies in [0,4) and the int cast yields 0 to
        // 3. The % 4 leaves that value unchanged, so only the value 2 triggers, about one restart
        // in four; for example, 0.6 * 4 = 2.4 becomes 2 and triggers.
        if (((int) (Math.random() * 4)) % 4 == 2) {
            achievementsManager.showAdds();
        }
        LOGGER.info("RESTART");
        GA_LOGGER.info("RESTART");
        // Pop first removes the finish screen, so the replace then swaps out the old GameScene
        // beneath it.
        this.sceneManager.pop();
        this.sceneManager.replace(new GameScene(this.renderContext, this.sceneManager, this.musicManager, this.scoreService, this.achievementsManager));
    }

}
