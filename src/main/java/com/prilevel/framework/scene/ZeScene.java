/*
 * Base scene that polls its AssetManager until loading finishes, tracks whether init has run, and
 * owns its own TweenManager and a WidgetContainer for its HUD. A scene manager polls isLoaded each
 * frame and calls init once loading is done, so subclass work in init can rely on the assets being
 * loaded. An override of init that skips super.init leaves isInitialized false. startTweens asks
 * the container for its tweens of one run type and starts each of them on this scene's tween
 * manager.
 */
package com.prilevel.framework.scene;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.framework.scene.hud.WidgetContainer;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.AbstractTweenBuilder;
import com.prilevel.framework.scene.tween.HudTween;

import java.util.List;

public abstract class ZeScene extends AbstractScene {

    /**
     * One shared processor, handling no input, returned by every scene that does not override
     * getInputProcessor.
     */
    private static final InputAdapter NOOP_INPUT_PROCESSOR = new InputAdapter();
    private final TweenManager tweenManager = new TweenManager();
    private final GdxRenderContext renderContext;
    private final AssetManager assetManager;
    private final WidgetContainer widgetContainer;
    private boolean loaded = false;
    private boolean initialized = false;

    protected ZeScene(GdxRenderContext renderContext, AssetManager assetManager) {
        this.renderContext = renderContext;
        this.assetManager = assetManager;
        this.widgetContainer = new WidgetContainer();
    }

    public InputProcessor getInputProcessor() {
        return NOOP_INPUT_PROCESSOR;
    }

    public WidgetContainer getWidgetContainer() {
        return widgetContainer;
    }

    /**
     * Empty hook that does nothing unless a subclass overrides it.
     */
    protected void renderHUD() {

    }

    public TweenManager getTweenManager() {
        return tweenManager;
    }

    /**
     * Returns the {@link com.badlogic.gdx.assets.AssetManager} instance to be used by this Scene.
     */
    public AssetManager getAssetManager() {
        return assetManager;
    }

    public boolean isLoaded() {
        if (!this.loaded) {
            // Each call advances loading by one step; AssetManager.update returns true only when
            // the queue is finished, and from then on the flag stays set and the manager is no
            // longer polled.
            if (!assetManager.update()) {
                return false;
            }
            this.loaded = true;
        }
        return loaded;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Override this method to implement logic that is executed after all assets are loaded.
     */
    public void init() {
        this.initialized = true;
    }

    public void startTweens(AbstractTweenBuilder.RunType type) {
        // Only tweens whose run type matches are started; if none match, nothing happens.
        List<HudTween> tweens = getWidgetContainer().getTweens(type);
        for (HudTween hudTween : tweens) {
            hudTween.getTween().start(getTweenManager());
        }
    }




}
