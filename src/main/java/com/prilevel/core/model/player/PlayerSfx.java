/*
 * The player data a sound-effect behaviour reads: movement step and direction, attack state, the
 * three sounds and the time damage was last received.
 */
package com.prilevel.core.model.player;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Attack;
import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.model.Component;

public interface PlayerSfx extends Component {
    Vector2 getStep();

    Vector2 getMovementDirection();

    Attack getAttack();

    AsyncSound getWalkSound();
    AsyncSound getAttackSound();
    AsyncSound getDamageSound();
    float getReceiveDamageTime();
}
