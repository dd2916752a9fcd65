package com.prilevel.core.model.behaviour.movement;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.framework.model.Component;

/**
 * Provides information about player movements.
 */
public interface PlayerMovementDirection extends Component {

    /**
     * The position of this geometry is subtracted from the destination every tick to steer the
     * player.
     */
    SimpleGeometry getGeometry();

    /**
     * Returns direction.
     * @return Returns direction.
     */
    Vector2 getMovementDirection();

    /**
     * Returns destination.
     * @return Returns destination.
     */
    Vector2 getDestination();

    /**
     * Returns speed.
     * @return Returns speed.
     */
    float getSpeed();
}
