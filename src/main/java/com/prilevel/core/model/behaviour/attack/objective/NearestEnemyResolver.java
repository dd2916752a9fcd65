/*
 * Picks the closest visible enemy as an attack target by scanning the world's enemies, skipping
 * any the world reports as not visible, and comparing each one's distance from the given geometry.
 */
package com.prilevel.core.model.behaviour.attack.objective;

import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.enemy.Enemy;
import com.prilevel.core.model.world.World;

public class NearestEnemyResolver implements ObjectiveResolver {

    private final World world;

    public NearestEnemyResolver(final World world) {
        this.world = world;
    }

    @Override
    public Unit getTarget(SimpleGeometry playerGeometry) {
        Enemy nearest = null;

        for (Enemy enemy : world.getEnemies()) {
            if (world.visible(enemy.getGeometry())) {
                // The strict less-than keeps the earlier enemy when two are equally close.
                if (nearest == null ||
                    playerGeometry.distance(enemy.getGeometry()) < playerGeometry.distance(nearest.getGeometry())) {
                    nearest = enemy;
                }
            }
        }

        // Null when the world has no visible enemy.
        return nearest;
    }
}
