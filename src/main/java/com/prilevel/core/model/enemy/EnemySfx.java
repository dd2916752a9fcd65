package com.prilevel.core.model.enemy;

import com.prilevel.core.model.Attack;
import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.model.Component;

import java.util.List;

/**
 * A {@link com.prilevel.framework.model.GameObject} which is able to have Sfx for an enemy.
 */
public interface EnemySfx extends Component {

    /**
     * @return Sound to play when the enemy is attacking.
     */
    AsyncSound getAttackSound();

    /**
     * @return True if the enemy is dying, false otherwise.
     */
    boolean isDying();

    /**
     * Returns the attack of the enemy.
     * @return Current attack.
     */
    Attack getAttack();

    /**
     * Returns possible death sounds.
     * @return Death sounds.
     */
    List<AsyncSound> getDeathSounds();
}
