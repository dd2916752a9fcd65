/*
 * Draws a FireEnemy with a death, fire or walk animation, chosen by state in that priority. The
 * sprite is rotated to its look direction minus 90 degrees. init must receive the AssetManager
 * first, as it prepares each of the three animations that render chooses between.
 */
package com.prilevel.core.scene.game.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Attack;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.enemy.FireEnemy;
import com.prilevel.framework.assets.AsyncAtlasAnimation;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.rendering.GdxRenderer;
import com.prilevel.framework.scene.rendering.SpriteUtils;

public class FireEnemyRenderer extends GdxRenderer<FireEnemy> {

    private AsyncAtlasAnimation walk;
    private AsyncAtlasAnimation fire;
    private AsyncAtlasAnimation death;

    public FireEnemyRenderer() {
        super(FireEnemy.class);
    }

    @Override
    public void init(AssetManager assetManager) {
        walk.init(assetManager);
        fire.init(assetManager);
        death.init(assetManager);
    }

    @Override
    public void render(FireEnemy enemy, GdxRenderContext renderContext) {
        Vector2 lookDirection = enemy.getLookDirection();

        AsyncAtlasAnimation atlasAnimation;
        float displayTime;

        // Death takes priority over an attack in progress. The death clock starts at the death
        // moment, so the animation begins at its first frame.
        if (enemy.getState() == Unit.State.DEAD) {
            atlasAnimation = death;
            displayTime = getWorldTime() - enemy.getDeathMoment();
        } else if(enemy.getAttack().getState() == Attack.AttackState.STARTED) {
            atlasAnimation = fire;
            displayTime = enemy.getAttack().getTimeSincePrevAttack();
        } else {
            atlasAnimation = walk;
            // Walking loops on world time, so all walking fire enemies share the same frame.
            displayTime = getWorldTime();
        }

        // Looking along +y (angle 90) gives a rotation of 0.
        SpriteUtils.draw(renderContext, atlasAnimation, displayTime, enemy.getGeometry().getPosition().x, enemy.getGeometry()
                .getPosition().y, lookDirection.angle() - 90);
    }

    @Override
    public void debugRender(FireEnemy object, GdxRenderContext renderContext) {

    }

}
