/*
 * Kills an enemy once its damage reaches its health: the world is told of the kill first, and then
 * the component is told to die at the current world time.
 */
package com.prilevel.core.model.behaviour.health;

import com.prilevel.core.model.world.World;
import com.prilevel.framework.model.Behaviour;

public class LifeBehaviour implements Behaviour<Life> {

    final World world;

    public LifeBehaviour(final World world) {
        this.world = world;
    }

    @Override
    public void apply(Life life, float dt) {
        // Equality counts as lethal, so health 10 with damage 10 dies.
        if(life.getHealth() <= life.getDamage())
        {
            world.kill(life.getEnemy());
            life.die(world.getTime());
        }
    }

    @Override
    public Class<Life> getComponentType() {
        return Life.class;
    }
}
