/*
 * Button handler that, on each change event, builds a new CreditsScene and hands it to the scene
 * manager's push. It forwards the asset manager it was given, so the credits scene works from
 * assets the caller already queued.
 */
package com.prilevel.core.scene.main;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.core.scene.credits.CreditsScene;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

public class CreditsListener extends ChangeListener {
    private final SceneManager sceneManager;
    private final GdxRenderContext renderContext;
    private final AssetManager assetManager;

    public CreditsListener(SceneManager sceneManager, GdxRenderContext renderContext, AssetManager assetManager) {
        this.sceneManager = sceneManager;
        this.renderContext = renderContext;
        this.assetManager = assetManager;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // A new scene instance is built on every event, so repeated presses each push their own
        // CreditsScene.
        sceneManager.push(new CreditsScene(renderContext, sceneManager, assetManager));
    }
}
