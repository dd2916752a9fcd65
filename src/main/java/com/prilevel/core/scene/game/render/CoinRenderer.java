/*
 * Draws each Coin as a looping idle animation faded by the coin's alpha. The animation clock wraps
 * every five seconds. The batch colour is reset after the draw so the fade does not carry over to
 * later sprites.
 */
package com.prilevel.core.scene.game.render;

import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.core.model.coin.Coin;
import com.prilevel.framework.assets.AsyncAtlasAnimation;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.rendering.GdxRenderer;
import com.prilevel.framework.scene.rendering.SpriteUtils;

public class CoinRenderer extends GdxRenderer<Coin> {

    private AsyncAtlasAnimation idle;

    public CoinRenderer() {
        super(Coin.class);
    }

    public CoinRenderer(AsyncAtlasAnimation idle) {
        super(Coin.class);
        this.idle = idle;
    }

    @Override
    public void init(AssetManager assetManager) {
        idle.init(assetManager);
    }

    @Override
    public void render(Coin coin, GdxRenderContext renderContext) {

        int period = 5000;
        // Wraps world time into [0, 5) seconds using whole milliseconds. At 12.3456 s this gives
        // 12345 % 5000 = 2345, so the clock reads 2.345.
        float deltaTime = (int) (getWorldTime() * 1000f) % period / 1000f;

        // The tint applies to everything the batch draws until it is reset two lines down.
        renderContext.getSpriteBatch().setColor(1, 1, 1, coin.getAlpha());
        SpriteUtils.draw(renderContext, idle, deltaTime, coin.getGeometry().getPosition().x,
                coin.getGeometry().getPosition().y, 0);
        renderContext.getSpriteBatch().setColor(1, 1, 1, 1);

    }

    @Override
    public void debugRender(Coin object, GdxRenderContext renderContext) {

    }

}
