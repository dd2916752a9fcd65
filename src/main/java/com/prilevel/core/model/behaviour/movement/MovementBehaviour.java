/*
 * Moves one unit by one frame: speed first grows by acceleration times dt, then the direction is
 * scaled by the new speed and dt, stored as the step and added to the position. Example: speed 10,
 * acceleration 2, dt 0.5 gives speed 11 and a step of 5.5 along a unit direction.
 */
package com.prilevel.core.model.behaviour.movement;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.framework.model.Behaviour;

/**
 * Common behaviour for movement of units.
 */
public class MovementBehaviour implements Behaviour<Movement> {

    /**
     * Movement step.
     */
    private final Vector2 step = new Vector2();

    @Override
    public Class<Movement> getComponentType() {
        return Movement.class;
    }

    @Override
    public void apply(Movement movement, float dt) {
        movement.setSpeed(movement.getSpeed() + movement.getAcceleration() * dt);
        // The direction is not normalized here, so a direction shorter than one shortens the step
        // proportionally.
        step.set(movement.getMovementDirection()).scl(movement.getSpeed() * dt);
        movement.setStep(step);
        movement.getGeometry().getPosition().add(step);
    }
}
