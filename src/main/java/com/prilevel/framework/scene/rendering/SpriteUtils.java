/*
 * Static helpers that draw onto the context's sprite batch, so they must be called between that
 * batch's begin and end.
 */
package com.prilevel.framework.scene.rendering;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prilevel.framework.assets.AsyncAtlasAnimation;

public class SpriteUtils
{

    public static void draw(GdxRenderContext renderContext, AsyncAtlasAnimation sprite, float time, float x, float y, float r, float sx, float sy)
    {
        TextureRegion region = sprite.get().getKeyFrame(time);
        // The origin is a fraction of the frame size. Origin 0.5 on a 64-wide frame gives an
        // offset of 32, so at x 10 and scale 2 the left edge lands at 20 - 32 = -12, and rotation
        // and scaling pivot on the scaled point.
        float offsetX = sprite.getOrigin().x * region.getRegionWidth();
        float offsetY = sprite.getOrigin().y * region.getRegionHeight();
        final float scale = renderContext.getViewport().getScale();
        renderContext.getSpriteBatch().draw(region, x * scale - offsetX, y * scale - offsetY, offsetX, offsetY, region.getRegionWidth(), region.getRegionHeight(), sx, sy, r);
    }

    public static void draw(GdxRenderContext renderContext, AsyncAtlasAnimation sprite, float time, float x, float y, float r)
    {
        draw(renderContext, sprite, time, x, y, r, 1, 1);
    }

    public static void draw(GdxRenderContext renderContext, TextureRegion region, float x, float y)
    {
        // Unlike the animation overloads, these coordinates are not multiplied by the viewport
        // scale.
        renderContext.getSpriteBatch().draw(region, x, y);
    }
}
