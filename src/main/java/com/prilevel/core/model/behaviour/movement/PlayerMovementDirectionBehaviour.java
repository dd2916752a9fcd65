/*
 * Points the player at its destination each tick. When the destination is at least one frame's
 * travel (speed times dt) away, the direction is a unit vector. When it is closer, the direction
 * is the remaining offset divided by that travel: a vector shorter than one, so scaling it by
 * speed and dt gives exactly the remaining offset.
 */
package com.prilevel.core.model.behaviour.movement;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.model.Behaviour;

/**
 * Player movement direction behaviour.
 */
public class PlayerMovementDirectionBehaviour implements Behaviour<PlayerMovementDirection> {

    /** World. */
    private World world;

    /** Distance between destination and player location */
    private Vector2 distance = new Vector2();

    /**
     * Creates a new instance of {@link PlayerMovementDirectionBehaviour}.
     * @param world World.
     */
    public PlayerMovementDirectionBehaviour(World world) {
        this.world = world;
    }

    @Override
    public Class<PlayerMovementDirection> getComponentType() {
        return PlayerMovementDirection.class;
    }

    @Override
    public void apply(PlayerMovementDirection directionComponent, float dt) {
        distance.set(directionComponent.getDestination()).sub(directionComponent.getGeometry().getPosition());
        // Example: offset (3, 0), speed 100, dt 0.1 gives a travel of 10; 3 < 10, so the direction
        // becomes (0.3, 0), and 0.3 * 100 * 0.1 = 3 lands on the destination. With speed or dt
        // zero no length is below 0, so the normalizing branch runs.
        if (distance.len() < directionComponent.getSpeed() * dt) {
            directionComponent.getMovementDirection().set(distance).scl(1.0f / (directionComponent.getSpeed() * dt));
        } else {
            directionComponent.getMovementDirection().set(directionComponent.getDestination()).sub(directionComponent.getGeometry().getPosition()).nor();
        }
    }
}
