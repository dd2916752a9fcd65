/*
 * Records, on every check request, the last button in the group's checked list as it stood before
 * the change; getLastChecked returns it.
 */
package com.prilevel.core.scene.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;

public class GdxButtonGroup extends ButtonGroup {
    private Button lastChecked;
    @Override
    protected boolean canCheck(Button button, boolean newState) {
        boolean canCheck = super.canCheck(button, newState);
        int countChecked = getAllChecked().size;
        // With nothing checked, the previous value is kept.
        lastChecked = countChecked > 0 ? getAllChecked().get(countChecked - 1) : lastChecked;

        return canCheck;
    }

    public Button getLastChecked() {
        return lastChecked;
    }
}
