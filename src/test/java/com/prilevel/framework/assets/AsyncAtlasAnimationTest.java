/*
 * Checks the rotation origin that AsyncAtlasAnimation.Builder gives the animations it builds. The
 * default is half the frame in each direction; otherwise it is the vector passed to setOrigin. The
 * same builder is reused, so an origin set later applies to every build that follows.
 */
package com.prilevel.framework.assets;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class AsyncAtlasAnimationTest {

    @Test
    public void aBuiltAnimationTurnsAboutTheFrameCentreUnlessGivenAnOrigin() {
        AsyncAtlasAnimation.Builder builder = new AsyncAtlasAnimation.Builder()
                .setAssetManager(new AssetManager()).setAtlas("data/textures/game.atlas").setRegion("player");
        Vector2 origin = builder.build().getOrigin();
        assertEquals(0.5f, origin.x, 0);
        assertEquals(0.5f, origin.y, 0);

        builder.setOrigin(new Vector2(0.5f, 0.2f));
        assertEquals(0.2f, builder.build().getOrigin().y, 0);
    }
}
