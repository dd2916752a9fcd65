/*
 * Handler for the play-service button. Each press hides the tutorial hint group in the main
 * scene's widget container and records in preferences that the tutorial was shown. It then pushes
 * a new LoginScene built on the main scene's asset manager, where the login skin was queued.
 */
package com.prilevel.core.scene.main;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.PreferencesSettings;
import com.prilevel.core.scene.login.LoginScene;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.hud.WidgetContainer;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.score.ScoreService;

public class ShowLoginListener extends ChangeListener {
    /**
     * A separate instance from MainScene's own settings object; MainScene reads the flag only in
     * init.
     */
    private final PreferencesSettings settings = new PreferencesSettings();
    private final GdxRenderContext renderContext;
    private final SceneManager sceneManager;
    private final AssetManager assetManager;
    private final ScoreService scoreService;
    private final WidgetContainer widgetContainer;
    private final AchievementsManager achievementsManager;

    public ShowLoginListener(GdxRenderContext renderContext, SceneManager sceneManager,
                             AssetManager assetManager, ScoreService scoreService,
                             WidgetContainer widgetContainer, AchievementsManager achievementsManager) {
        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.assetManager = assetManager;
        this.scoreService = scoreService;
        this.widgetContainer = widgetContainer;
        this.achievementsManager = achievementsManager;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // The hint is hidden right away because MainScene checks the flag only when it
        // initialises, not on later frames.
        this.widgetContainer.getWidget("leaderBoardHelpGroup", Group.class).setVisible(false);
        // Written before the push, so the flag is recorded even if the login scene is left early.
        this.settings.setTutorialLoginShowed();
        // The asset manager is the main scene's, so the login skin queued there is available to
        // the new scene.
        sceneManager.push(new LoginScene(renderContext, sceneManager, assetManager, scoreService, achievementsManager));
    }
}
