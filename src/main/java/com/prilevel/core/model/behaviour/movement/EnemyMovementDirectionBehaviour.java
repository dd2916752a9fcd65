/*
 * Sets an enemy's movement direction each tick from its attack state and its distance to the
 * player. While its attack has started the direction is zero. While it is farther from the player
 * than its attack's target distance, or not visible in the world, the direction is a unit vector
 * toward the player. Otherwise it is zero, so the enemy halts once it is within attack range and
 * visible. Only the direction vector is written here; the position is left untouched.
 */
package com.prilevel.core.model.behaviour.movement;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Attack;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.model.Behaviour;

/**
 * Enemy movement direction behaviour.
 */
public class EnemyMovementDirectionBehaviour implements Behaviour<EnemyMovementDirection> {

    /** World. */
    private World world;

    /** Distance between player and enemy location */
    private Vector2 distance = new Vector2();

    /**
     * Creates a new instance of {@link EnemyMovementDirectionBehaviour}.
     * @param world World.
     */
    public EnemyMovementDirectionBehaviour(World world) {
        this.world = world;
    }

    @Override
    public void apply(EnemyMovementDirection movementDirection, float dt) {
        // The attack check comes first, so an enemy stands still for its whole attack even if the
        // player walks out of range meanwhile.
        if (movementDirection.getAttack().getState() == Attack.AttackState.STARTED) {
            movementDirection.getMovementDirection().set(Vector2.Zero);
        } else if (world.getPlayer().getGeometry().distance(movementDirection.getGeometry()) > movementDirection.getAttack().getTargetDistance() ||
                !world.visible(movementDirection.getGeometry())) {
            // The offset vector is a reused field, so no vector is allocated per tick; if the
            // enemy sits exactly on the player the offset has zero length and nor() leaves it
            // zero.
            distance.set(world.getPlayer().getGeometry().getPosition()).sub(movementDirection.getGeometry().getPosition());
            movementDirection.getMovementDirection().set(distance).nor();
        } else {
            movementDirection.getMovementDirection().set(Vector2.Zero);
        }
    }

    @Override
    public Class<EnemyMovementDirection> getComponentType() {
        return EnemyMovementDirection.class;
    }
}
