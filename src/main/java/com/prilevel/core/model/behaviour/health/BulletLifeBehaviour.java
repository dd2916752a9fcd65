/*
 * On each update, removes the bullet from the world once its lifetime reads zero or it has
 * attacked; otherwise it counts the lifetime down by the frame's elapsed time.
 */
package com.prilevel.core.model.behaviour.health;

import com.prilevel.core.model.world.World;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.model.Behaviour;

public class BulletLifeBehaviour implements Behaviour<BulletLife> {

    private final static Logger LOGGER = LoggerFactory.getLogger(BulletLifeBehaviour.class);
    private World world;

    public BulletLifeBehaviour(World world) {
        this.world = world;
    }

    @Override
    public void apply(BulletLife lifeComponent, float dt) {
        if (lifeComponent.getLifeTime() == 0 || lifeComponent.isAttack()) {
            world.removeGameObject(lifeComponent.getBullet());
            LOGGER.info("remove bullet %s", lifeComponent);

        } else {
            // Example: a lifetime of 1.0 with dt 0.25 reads 0.75, 0.5, 0.25 and then 0.0 on
            // successive updates, and the next update removes the bullet.
            lifeComponent.setLifeTime(lifeComponent.getLifeTime() - dt);
        }
    }

    @Override
    public Class<BulletLife> getComponentType() {
        return BulletLife.class;
    }

}
