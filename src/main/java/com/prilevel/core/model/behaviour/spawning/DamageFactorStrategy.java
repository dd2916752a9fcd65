/*
 * Multiplies the kills-and-time factor by the spawning damage factor raised to the player's damage
 * upgrade level. For example, a factor of 0.9 at level 2 with a kills-and-time factor of 0.5 gives
 * 0.81 * 0.5 = 0.405.
 */
package com.prilevel.core.model.behaviour.spawning;

import com.prilevel.core.model.player.Player;

/**
 * Strategy that modifies spawning timings
 */
public class DamageFactorStrategy implements FactorStrategy {

    @Override
    public float getFactorValue(Spawning spawning, Player player, float killsAndTimeFactor) {
        return (float)Math.pow(spawning.getDamageFactor(), player.getUpgrades().getDamageUpgrade().getLevel()) * killsAndTimeFactor;
    }
}
