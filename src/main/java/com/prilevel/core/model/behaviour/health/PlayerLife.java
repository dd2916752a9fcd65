/*
 * Player counterpart of Life: health, damage, the owning player, and a death call that takes a
 * time.
 */
package com.prilevel.core.model.behaviour.health;

import com.prilevel.core.model.player.Player;
import com.prilevel.framework.model.Component;

public interface PlayerLife extends Component
{
    void die(float currentTime);

    float getDamage();

    float getHealth();

    Player getPlayer();
}
