package com.prilevel.core.model.coin;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.behaviour.movement.Movement;

/**
 * A {@link com.prilevel.framework.model.GameObject} which has an acceleration direction.
 */
public interface CoinDirectionMovement extends Movement {

    /**
     * Returns vector indicating direction acceleration.
     * @return Acceleration direction.
     */
    Vector2 getAccelerationDirection();
}
