/*
 * Plays enemy sounds each time it is applied: the attack sound while the enemy's attack is
 * ATTACKING, and one randomly chosen death sound while the enemy reports that it is dying.
 */
package com.prilevel.core.model.enemy;

import com.prilevel.core.model.Attack;
import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.model.Behaviour;

import java.util.Random;

/**
 * EnemySfx behaviour, handling sound related to attack and death.
 */
public class EnemySfxBehaviour implements Behaviour<EnemySfx> {

    /**
     * One generator for the whole behaviour, reused across all enemies and frames.
     */
    final Random random = new Random();

    @Override
    public Class<? extends EnemySfx> getComponentType() {
        return EnemySfx.class;
    }

    @Override
    public void apply(EnemySfx component, float dt) {
        if (component.getAttack().getState() == Attack.AttackState.ATTACKING) {
            component.getAttackSound().play();
        }
        if (component.isDying()) {
            // The index is uniform over the list, for example 0, 1 or 2 with three death sounds;
            // Random.nextInt needs a positive bound, so an empty list throws
            // IllegalArgumentException here.
            int soundIndex = random.nextInt(component.getDeathSounds().size());
            final AsyncSound sound = component.getDeathSounds().get(soundIndex);
            sound.play();
        }
    }
}
