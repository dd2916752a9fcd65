/*
 * Objective resolver that targets the world's player, whatever geometry is passed in.
 */
package com.prilevel.core.model.behaviour.attack.objective;

import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.world.World;

public class PlayerResolver implements ObjectiveResolver {

    private final World world;

    public PlayerResolver(final World world) {
        this.world = world;
    }

    @Override
    public Unit getTarget(SimpleGeometry enemyGeometry) {
        // The geometry argument is ignored, so every caller gets the same unit.
        return world.getPlayer();
    }
}
