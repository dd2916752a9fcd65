package com.prilevel.core.model.behaviour.attack;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Attack;

/**
 * Class represent any kind of attack that can shoot bullet.
 */
public interface FireAttack extends AbstractAttack {

    int getBulletType();

    float getBulletSpeed();

    float getBulletAcceleration();

    Attack getFireAttack();

    /**
     * Offset from the attacker centre in local space, rotated to the look direction when firing.
     */
    Vector2 getFirePoint();

}
