/*
 * Listener that applies the armor upgrade to the player and then lets the base class pop the
 * scene.
 */
package com.prilevel.core.scene.upgrade.listeners;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.prilevel.core.model.player.Player;
import com.prilevel.framework.scene.SceneManager;

public class ArmorUpgradeListener extends AbstractUpgradeListener {
    private final Player player;
    private final ButtonGroup buttonGroup;

    public ArmorUpgradeListener(Player player, SceneManager sceneManager, ButtonGroup buttonGroup) {
        super(sceneManager);
        this.player = player;
        this.buttonGroup = buttonGroup;
    }

    /**
     * Runs on any change event for the button, not only when it becomes checked; the upgrade is
     * applied before the pop.
     */
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        player.getUpgrades().getArmorUpgrade().upgrade(player);
        super.changed(event, actor);
    }
}
