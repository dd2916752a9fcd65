/*
 * Draws each Bullet with one of three animations, chosen by the bullet's integer type. The sprite
 * is rotated from the bullet's movement direction and animated on world time. init dereferences
 * all three animation fields, so they must be assigned before it runs.
 */
package com.prilevel.core.scene.game.render;

import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.core.model.Bullet;
import com.prilevel.framework.assets.AsyncAtlasAnimation;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.rendering.GdxRenderer;
import com.prilevel.framework.scene.rendering.SpriteUtils;

public class BulletRenderer extends GdxRenderer<Bullet> {

    /**
     * Used for type 1. The enemy animation is used for type 2, and spear for any other value.
     */
    private AsyncAtlasAnimation player;
    private AsyncAtlasAnimation enemy;
    private AsyncAtlasAnimation spear;

    public BulletRenderer() {
        super(Bullet.class);
    }

    @Override
    public void init(AssetManager assetManager) {
        player.init(assetManager);
        enemy.init(assetManager);
        spear.init(assetManager);
    }

    @Override
    public void render(Bullet bullet, GdxRenderContext renderContext) {
        AsyncAtlasAnimation atlas;
        float angle;

        // Types 1 and 2 are rotated 90 degrees less than the movement angle, while the spear uses
        // the full angle. A bullet moving along +y has angle() 90, so player and enemy bullets
        // draw at 0 and a spear draws at 90.
        if (bullet.getType() == 1) {
            atlas = player;
            angle = bullet.getMovementDirection().angle() - 90;
        } else if (bullet.getType() == 2) {
            atlas = enemy;
            angle = bullet.getMovementDirection().angle() - 90;
        } else {
            atlas = spear;
            angle = bullet.getMovementDirection().angle();
        }

        // World time drives the animation, so all bullets of one type show the same frame at the
        // same moment.
        SpriteUtils.draw(renderContext, atlas, getWorldTime(), bullet.getGeometry().getPosition().x, bullet.getGeometry()
                .getPosition().y, angle);
    }

    @Override
    public void debugRender(Bullet object, GdxRenderContext renderContext) {

    }

}
