/*
 * Change listener for the achievements button. On each change event it hides the leaderboard help
 * group held by the shared widget container, records in preferences that the tutorial has been
 * shown, and asks the score service to display achievements. The help group is a shared tutorial
 * overlay, so this button dismisses it just as the leaderboard button does.
 */
package com.prilevel.core.scene.login;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.core.PreferencesSettings;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.hud.WidgetContainer;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.score.ScoreService;

public class ShowAchievementsListener extends ChangeListener {

    private final PreferencesSettings settings;

    private final ScoreService scoreService;
    private final SceneManager sceneManager;
    private final AssetManager assetManager;
    private final GdxRenderContext renderContext;
    private final WidgetContainer widgetContainer;

    public ShowAchievementsListener(ScoreService scoreService, SceneManager sceneManager, GdxRenderContext renderContext, AssetManager assetManager, WidgetContainer widgetContainer) {
        settings = new PreferencesSettings();

        this.scoreService = scoreService;
        this.sceneManager = sceneManager;
        this.renderContext = renderContext;
        this.assetManager = assetManager;
        this.widgetContainer = widgetContainer;
    }

    @Override
    public void changed(final ChangeEvent event, final Actor actor) {
        // Hiding the group and setting the preference together stop LoginScene.updateHud, which
        // shows the group only while that flag is unset, from bringing the overlay back.
        widgetContainer.getWidget("leaderBoardHelpGroup", Group.class).setVisible(false);
        settings.setTutorialLeaderboardShowed();

        scoreService.showAchievements();
    }
}
