/*
 * Draws each HealthBank as a looping animation faded by the bank's alpha. It then restores an
 * opaque white batch colour so the fade does not affect later sprites.
 */
package com.prilevel.core.scene.game.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.healthbank.HealthBank;
import com.prilevel.framework.assets.AsyncAtlasAnimation;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.rendering.GdxRenderer;
import com.prilevel.framework.scene.rendering.SpriteUtils;

public class HealthBankRenderer extends GdxRenderer<HealthBank> {

	private AsyncAtlasAnimation animation;

	public HealthBankRenderer() {
		super(HealthBank.class);
	}

	@Override
	public void init(AssetManager assetManager) {
		animation.init(assetManager);
	}

	@Override
	public void render( HealthBank bank , GdxRenderContext renderContext ) {
		// Whole seconds modulo 5, plus the fractional part, wraps world time into [0, 5). At 12.3
		// s this is 12 % 5 = 2 plus 0.3, giving 2.3.
		float displayTime = (int) getWorldTime() % 5 + getWorldTime() - (float) Math.floor(getWorldTime());

		Vector2 position = bank.getGeometry().getPosition();

		renderContext.getSpriteBatch().setColor(1, 1, 1, bank.getAlpha());
		SpriteUtils.draw(renderContext, animation, displayTime, position.x, position.y, 0);
		renderContext.getSpriteBatch().setColor(1, 1, 1, 1);
	}

	@Override
	public void debugRender( HealthBank object , GdxRenderContext renderContext ) {
	}

}
