/*
 * Base change listener for the upgrade buttons. Subclasses apply an upgrade and then call changed
 * here, which closes the upgrade scene by popping the SceneManager.
 */
package com.prilevel.core.scene.upgrade.listeners;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.framework.scene.SceneManager;

public class AbstractUpgradeListener extends ChangeListener {
    private final SceneManager sceneManager;

    public AbstractUpgradeListener(SceneManager sceneManager) {
        this.sceneManager = sceneManager;
    }

    /**
     * Pops on every change event, whether checked or unchecked, programmatic or from a click.
     */
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        sceneManager.pop();
    }

    /**
     * Stops at the first checked button; an empty group gives false.
     */
    protected boolean isAnyButtonChecked(ButtonGroup buttonGroup) {
        for(Button button : buttonGroup.getButtons()) {
            if(button.isChecked()) {
                return true;
            }
        }

        return false;
    }
}
