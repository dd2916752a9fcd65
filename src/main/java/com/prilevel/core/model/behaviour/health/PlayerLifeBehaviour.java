/*
 * Ends the player once damage reaches health by passing the world time to the component's die;
 * unlike LifeBehaviour, no world kill call is made.
 */
package com.prilevel.core.model.behaviour.health;

import com.prilevel.core.model.world.World;
import com.prilevel.framework.model.Behaviour;

public class PlayerLifeBehaviour implements Behaviour<PlayerLife>
{
    private final World world;

    public PlayerLifeBehaviour(final World world) {
        this.world = world;
    }

    @Override
    public Class<? extends PlayerLife> getComponentType() {
        return PlayerLife.class;
    }

    @Override
    public void apply(PlayerLife life, float dt) {
        // Health 5 with damage 5 already triggers death.
        if(life.getHealth() <= life.getDamage())
        {
            life.die(world.getTime());
        }
    }
}
