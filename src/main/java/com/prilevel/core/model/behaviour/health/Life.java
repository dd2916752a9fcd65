/*
 * Mortal component exposing health, a damage value, its enemy, and a death call that takes a time.
 */
package com.prilevel.core.model.behaviour.health;

import com.prilevel.core.model.enemy.Enemy;
import com.prilevel.framework.model.Component;

public interface Life extends Component
{
    void die(float currentTime);

    float getDamage();

    float getHealth();

    Enemy getEnemy();
}
