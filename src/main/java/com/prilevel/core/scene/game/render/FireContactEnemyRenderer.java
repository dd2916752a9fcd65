/*
 * Draws a FireContactEnemy, which has both a fire attack and a contact attack, by layering
 * animations. In the fire-attack and moving cases, the walk animation is drawn first and another
 * animation on top at the same spot. Branches are checked in the order death, fire attack, contact
 * attack or standing still, then moving, so a fire attack in progress hides a contact attack.
 * Rotation uses the raw look angle, without the 90-degree offset the other enemy renderers apply.
 */
package com.prilevel.core.scene.game.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Attack;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.enemy.FireContactEnemy;
import com.prilevel.framework.assets.AsyncAtlasAnimation;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.rendering.GdxRenderer;
import com.prilevel.framework.scene.rendering.SpriteUtils;

public class FireContactEnemyRenderer extends GdxRenderer<FireContactEnemy> {

	private AsyncAtlasAnimation contactAttack;
	private AsyncAtlasAnimation fireAttack;
	private AsyncAtlasAnimation walk;
	private AsyncAtlasAnimation idle;
	private AsyncAtlasAnimation death;

	public FireContactEnemyRenderer() {
		super(FireContactEnemy.class);
	}

	@Override
	public void init( AssetManager assetManager ) {
		contactAttack.init(assetManager);
		fireAttack.init(assetManager);
		walk.init(assetManager);
		idle.init(assetManager);
		death.init(assetManager);
	}

	@Override
	public void render( FireContactEnemy enemy , GdxRenderContext renderContext ) {
		Vector2 lookDirection = enemy.getLookDirection();

		AsyncAtlasAnimation atlasAnimation;
		float timeDisplay;
		if (enemy.getState() == Unit.State.DEAD) {
			atlasAnimation = death;
			timeDisplay = getWorldTime() - enemy.getDeathMoment();
		} else if (enemy.getFireAttack().getState() == Attack.AttackState.STARTED) {
			// Walk frames under the fire-attack overlay follow world time, while the attack plays
			// on its own clock.
			SpriteUtils.draw(renderContext, walk, getWorldTime(), enemy.getGeometry().getPosition().x, enemy.getGeometry()
					.getPosition().y, lookDirection.angle());
			atlasAnimation = fireAttack;
			timeDisplay = enemy.getFireAttack().getTimeSincePrevAttack();
		} else if (enemy.getContactAttack().getState() == Attack.AttackState.STARTED || enemy.getStep().len() == 0) {
			atlasAnimation = contactAttack;
			timeDisplay = enemy.getContactAttack().getTimeSincePrevAttack();
		} else {
			// In the moving case, walk is drawn underneath and idle on top, both on world time.
			timeDisplay = getWorldTime();
			SpriteUtils.draw(renderContext, walk, timeDisplay, enemy.getGeometry().getPosition().x, enemy.getGeometry()
					.getPosition().y, lookDirection.angle());
			atlasAnimation = idle;
		}

		// Drawn after any walk layer so it appears above it in the batch.
		SpriteUtils.draw(renderContext, atlasAnimation, timeDisplay, enemy.getGeometry().getPosition().x, enemy.getGeometry()
				.getPosition().y, lookDirection.angle());
	}

	@Override
	public void debugRender( FireContactEnemy object , GdxRenderContext renderContext ) {

	}
}
