package com.prilevel.core.model.behaviour.spawning;

import com.prilevel.core.model.player.Player;

/**
 * Strategy that modifies spawning timings
 */
public class SpeedFactorStrategy implements FactorStrategy {

    @Override
    public float getFactorValue(Spawning spawning, Player player, float killsAndTimeFactor) {
        return (float)Math.pow(spawning.getSpeedFactor(), player.getUpgrades().getSpeedUpgrade().getLevel()) * killsAndTimeFactor;
    }
}
