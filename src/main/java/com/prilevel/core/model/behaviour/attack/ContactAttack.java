package com.prilevel.core.model.behaviour.attack;

import com.prilevel.core.model.Attack;

/**
 * Class represent any kind of attack that can affect target by contact affection.
 */
public interface ContactAttack extends AbstractAttack {

    Attack getContactAttack();
}
