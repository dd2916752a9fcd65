/*
 * Component giving a bullet's remaining lifetime, whether it has hit, and the bullet itself.
 */
package com.prilevel.core.model.behaviour.health;

import com.prilevel.core.model.Bullet;
import com.prilevel.framework.model.Component;

public interface BulletLife extends Component
{
    boolean isAttack();
    float getLifeTime();

    void setLifeTime(float time);
    Bullet getBullet();
}
