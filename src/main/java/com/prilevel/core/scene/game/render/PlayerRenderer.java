/*
 * Draws the player in up to three layers: a marker at the movement destination, a fire overlay
 * while the attack animation is still running, and the body animation on top. The body animation
 * is chosen in the order death, then damage while its animation has not finished, then idle. A
 * single float serves as the clock for whichever animation is chosen.
 */
package com.prilevel.core.scene.game.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.player.Player;
import com.prilevel.framework.assets.AsyncAtlasAnimation;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.rendering.GdxRenderer;
import com.prilevel.framework.scene.rendering.SpriteUtils;

public class PlayerRenderer extends GdxRenderer<Player> {

	private AsyncAtlasAnimation idle;
	private AsyncAtlasAnimation fire;
	private AsyncAtlasAnimation death;
	private AsyncAtlasAnimation damage;
	private AsyncAtlasAnimation destionation;

	private boolean started;

	public PlayerRenderer() {
		super(Player.class);
	}

	@Override
	public void init(AssetManager assetManager) {
		death.init(assetManager);
		fire.init(assetManager);
		idle.init(assetManager);
		damage.init(assetManager);
		destionation.init(assetManager);
	}

	@Override
	public void render(Player player, GdxRenderContext renderContext) {
		Vector2 positionDestination = player.getDestination();

		// epsilonEquals with tolerance 1 compares each axis separately. The marker is hidden once
		// the player is within 1 unit of the target on both x and y.
		if (!positionDestination.epsilonEquals(player.getGeometry().getPosition(), 1)) {
			SpriteUtils.draw(renderContext, destionation, getWorldTime(), positionDestination.x, positionDestination.y, 0);
		}

		Vector2 lookDirection = player.getLookDirection();
		// This value is also the test time for the damage animation. The death and idle branches
		// overwrite it.
		float receiveDamageDeltaTime = getWorldTime() - player.getReceiveDamageTime();

		AsyncAtlasAnimation atlasAnimation;
		if (player.getState() == Unit.State.DEAD) {
			atlasAnimation = death;
			receiveDamageDeltaTime = getWorldTime() - player.getDeathMoment();
		} else if (!damage.get().isAnimationFinished(receiveDamageDeltaTime)) {
			atlasAnimation = damage;
		} else {
			atlasAnimation = idle;
			// A standing player freezes the idle animation at time 1, while a moving player
			// follows world time.
			receiveDamageDeltaTime = player.getStep().len() ==0 ? 1 : getWorldTime() ;
		}

		Vector2 playerPosition = player.getGeometry().getPosition();
		float hatRotation = lookDirection.angle();
		// The fire overlay shows for as long as the fire animation runs after the last attack, and
		// never on a dead player. It is drawn before the body, so the body covers it.
		if (!fire.get().isAnimationFinished(player.getAttack().getTimeSincePrevAttack()) && player.getState() != Unit
				.State.DEAD) {
			SpriteUtils.draw(renderContext, fire, player.getAttack().getTimeSincePrevAttack(), playerPosition.x, playerPosition.y, hatRotation - 90);
		}

		SpriteUtils.draw(renderContext, atlasAnimation, receiveDamageDeltaTime, playerPosition.x, playerPosition.y, hatRotation - 90);
	}

	/**
	 * Gives code in this package access to the death animation.
	 */
	AsyncAtlasAnimation getDeathAnimation() {
		return death;
	}

	@Override
	public void debugRender(Player object, GdxRenderContext renderContext) {

	}

}
