/*
 * Toggles the score service connection when its actor fires a change event: it connects when the
 * service reports it is not connected and disconnects otherwise. The login scene notices the new
 * state on its next update.
 */
package com.prilevel.core.scene.login;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.framework.score.ScoreService;

public class SignInGooglePlayListener extends ChangeListener {

    private final ScoreService scoreService;

    public SignInGooglePlayListener(ScoreService scoreService) {
        this.scoreService = scoreService;
    }

    @Override
    public void changed(final ChangeEvent event, final Actor actor) {
        if(!scoreService.isConnected()) {
            scoreService.connect();
        } else {
            scoreService.disconnect();
        }
    }
}
