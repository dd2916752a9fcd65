/*
 * Draws a ContactEnemy with one of three animations picked from its state, rotated toward where it
 * looks. Death takes priority over an attack in progress, which takes priority over walking. Each
 * case supplies its own clock, so the chosen animation starts from its first frame at the right
 * moment.
 */
package com.prilevel.core.scene.game.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Attack;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.enemy.ContactEnemy;
import com.prilevel.framework.assets.AsyncAtlasAnimation;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.rendering.GdxRenderer;
import com.prilevel.framework.scene.rendering.SpriteUtils;

public class ContactEnemyRenderer extends GdxRenderer<ContactEnemy> {

	private AsyncAtlasAnimation walk;
	private AsyncAtlasAnimation fire;
	private AsyncAtlasAnimation death;

	private Sprite sprite;

	public ContactEnemyRenderer() {
		super(ContactEnemy.class);
	}

	/**
	 * Only this constructor fills the animation fields, and init dereferences all three of them.
	 */
	public ContactEnemyRenderer( AsyncAtlasAnimation walk , AsyncAtlasAnimation fire , AsyncAtlasAnimation death ) {
		super(ContactEnemy.class);

		this.walk = walk;
		this.fire = fire;
		this.death = death;

		sprite = new Sprite();
	}

	@Override
	public void init( AssetManager assetManager ) {
		walk.init(assetManager);
		fire.init(assetManager);
		death.init(assetManager);
	}

	@Override
	public void render( ContactEnemy enemy , GdxRenderContext renderContext ) {
		Vector2 lookDirection = enemy.getLookDirection();

		AsyncAtlasAnimation atlasAnimation;
		float displayTime;
		// Counting from the death moment starts the death animation at zero when the unit dies,
		// whatever the world time is.
		if (enemy.getState() == Unit.State.DEAD) {
			atlasAnimation = death;
			displayTime = getWorldTime() - enemy.getDeathMoment();
		} else if (enemy.getAttack().getState() == Attack.AttackState.STARTED) {
			atlasAnimation = fire;
			displayTime = enemy.getAttack().getTimeSincePrevAttack();
		} else {
			atlasAnimation = walk;
			// Walking loops on the shared world clock.
			displayTime = getWorldTime();
		}

		// Subtracting 90 turns the look angle into sprite rotation: looking along +x (angle 0)
		// draws at -90.
		SpriteUtils.draw(renderContext, atlasAnimation, displayTime, enemy.getGeometry().getPosition().x, enemy
				.getGeometry().getPosition().y,  lookDirection.angle() - 90);

	}

	@Override
	public void debugRender( ContactEnemy object , GdxRenderContext renderContext ) {

	}

}
