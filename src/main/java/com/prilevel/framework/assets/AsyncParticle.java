/*
 * ParticleEffect handle loaded by path through the base class's init and get.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class AsyncParticle extends AbstractAsyncAsset<ParticleEffect> {
    public AsyncParticle() {
        super(ParticleEffect.class);
    }

    public AsyncParticle(String path) {
        super(path, ParticleEffect.class);
    }
}
