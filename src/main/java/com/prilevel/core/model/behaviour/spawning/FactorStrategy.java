package com.prilevel.core.model.behaviour.spawning;

import com.prilevel.core.model.player.Player;

/**
 * Interface of the strategy that modifies timings of spawning based on kills, time or player properties.
 */
public interface FactorStrategy {

    /**
     * Returns timings factor.
     *
     * @param spawning           spawning description.
     * @param player             Player.
     * @param killsAndTimeFactor Base factor for the game progression based on kills and survival time.
     * @return Returns factor.
     */
    float getFactorValue(Spawning spawning, Player player, float killsAndTimeFactor);
}
