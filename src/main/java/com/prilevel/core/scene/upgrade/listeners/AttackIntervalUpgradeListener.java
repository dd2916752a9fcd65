/*
 * Listener that applies the attack interval upgrade to the player, then pops the scene through the
 * base class.
 */
package com.prilevel.core.scene.upgrade.listeners;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.core.model.player.Player;
import com.prilevel.framework.scene.SceneManager;

public class AttackIntervalUpgradeListener extends AbstractUpgradeListener {
    private final Player player;

    public AttackIntervalUpgradeListener(Player player, SceneManager sceneManager) {
        super(sceneManager);
        this.player = player;
    }

    /**
     * Upgrade first, then the pop, on any change event of the button.
     */
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        player.getUpgrades().getAttackIntervalUpgrade().upgrade(player);
        super.changed(event, actor);
    }
}
