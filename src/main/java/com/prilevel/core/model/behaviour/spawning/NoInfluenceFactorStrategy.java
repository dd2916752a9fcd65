/*
 * Returns a constant 1 and ignores even the kills-and-time factor, so descriptors using it always
 * spawn at their base interval.
 */
package com.prilevel.core.model.behaviour.spawning;

import com.prilevel.core.model.player.Player;

/**
 * Strategy that does nothing.
 */
public class NoInfluenceFactorStrategy implements FactorStrategy {

    @Override
    public float getFactorValue(Spawning spawning, Player player, float killsAndTimeFactor) {
        return 1;
    }
}
