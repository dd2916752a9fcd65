/*
 * Listener that applies the speed upgrade and pops the scene, but only when the change leaves its
 * own button checked in the shared group.
 */
package com.prilevel.core.scene.upgrade.listeners;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.prilevel.core.model.player.Player;
import com.prilevel.framework.scene.SceneManager;

public class SpeedUpgradeListener extends AbstractUpgradeListener {
    private final Player player;
    private final ButtonGroup buttonGroup;

    public SpeedUpgradeListener(Player player, SceneManager sceneManager, ButtonGroup buttonGroup) {
        super(sceneManager);
        this.player = player;
        this.buttonGroup = buttonGroup;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // getChecked gives the group's first checked button or null, so an unchecking event is
        // ignored here.
        if(buttonGroup.getChecked() == actor) {
            player.getUpgrades().getSpeedUpgrade().upgrade(player);
            super.changed(event, actor);
        }
    }
}
