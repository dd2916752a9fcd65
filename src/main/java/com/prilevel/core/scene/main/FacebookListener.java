package com.prilevel.core.scene.main;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;

/**
 * Handler for the Facebook button. It only writes a log line, also to analytics; nothing else happens on a press.
 */
public class FacebookListener extends ChangeListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(FacebookListener.class);
    private static final Logger GA_LOGGER = LoggerFactory.getLogger(FacebookListener.class.getName() + ".ga");

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        LOGGER.info("FACEBOOK OPEN");
        GA_LOGGER.info("FACEBOOK OPEN");
    }
}
