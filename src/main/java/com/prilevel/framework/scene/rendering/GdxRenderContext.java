/*
 * Owns the libGDX drawing objects that renderers share: a sprite batch, a polygon sprite batch, a
 * shape renderer, a scaled viewport and one projection matrix that is reused on each projection
 * change. Renderers get these through getters, and dispose releases the three drawing objects.
 */
package com.prilevel.framework.scene.rendering;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.prilevel.framework.render.RenderContext;
import com.prilevel.framework.scene.Viewport;

public class GdxRenderContext implements RenderContext {

    private final Matrix4 projectionMatrix;
    private final SpriteBatch spriteBatch;
    private final PolygonSpriteBatch polygonSpriteBatch;
    private final ShapeRenderer shapeRenderer;
    private final Viewport viewport;

    public GdxRenderContext(float viewportScale) {
        this.projectionMatrix = new Matrix4();
        this.spriteBatch = new SpriteBatch();
        this.shapeRenderer = new ShapeRenderer();
        this.viewport = new Viewport(viewportScale);
        this.polygonSpriteBatch = new PolygonSpriteBatch();
    }

    public void setProjection2D(float x, float y) {
        // The camera offset is multiplied by the viewport scale, but the width and height are the
        // screen size unscaled. With scale 2, setProjection2D(10, 5) puts the ortho origin at (20,
        // 10).
        setProjection2D(viewport.getScale() * x, viewport.getScale() * y, viewport.getScreenWidth(), viewport.getScreenHeight());
    }

    public void setProjection2D(float x, float y, float width, float height) {
        // Only the sprite batch is given this matrix. The polygon batch and the shape renderer are
        // not updated here.
        projectionMatrix.setToOrtho2D(x, y, width, height);
        spriteBatch.setProjectionMatrix(projectionMatrix);
    }

    public Viewport getViewport() {
        return viewport;
    }

    public SpriteBatch getSpriteBatch() {
        return spriteBatch;
    }

    public ShapeRenderer getShapeRenderer() {
        return shapeRenderer;
    }

    public PolygonSpriteBatch getPolygonSpriteBatch() {
        return polygonSpriteBatch;
    }

    /**
     * Releases the batches and the shape renderer.
     */
    public void dispose() {
        spriteBatch.dispose();
        polygonSpriteBatch.dispose();
        shapeRenderer.dispose();
    }
}
