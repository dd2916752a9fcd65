/*
 * Turns each landed fire attack into a new Bullet added to the world. The bullet carries the
 * attacker's bullet type, speed and acceleration, along with the damage, team and floor of its
 * fire attack, and, being a ContactAttack, can strike targets itself.
 */
package com.prilevel.core.model.behaviour.attack;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Bullet;
import com.prilevel.core.model.Team;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.behaviour.attack.objective.ObjectiveResolver;
import com.prilevel.core.model.world.World;

import java.util.Map;

public class FireAttackBehaviour extends AbstractAttackBehaviour<FireAttack> {

    private World world;

    public FireAttackBehaviour(Map<Team, ObjectiveResolver> objectiveResolvers, World world) {
        super(objectiveResolvers, world);
        this.world = world;
    }

    @Override
    public void attack(Unit target, FireAttack attackComponent) {
        final Vector2 attackerPosition = attackComponent.getGeometry().getPosition();
        final Bullet bullet = new Bullet(attackComponent.getBulletType(), attackComponent.getBulletSpeed(), attackComponent.getBulletAcceleration(),
                attackComponent.getFireAttack().getDamage(), attackComponent.getFireAttack().getTeam(), attackComponent.getFireAttack().getMinDamage());
        bullet.getMovementDirection().set(attackComponent.getLookDirection()).nor();
        // The fire point is local to the attacker, with its up axis along the aim: aiming along
        // (1,0) gives angle 0, so rotating by -90 turns a point (0,10) into (10,0), ahead of the
        // attacker.
        bullet.getGeometry().getPosition().set(attackComponent.getFirePoint()).rotate(bullet.getMovementDirection().angle() - 90);
        bullet.getGeometry().getPosition().add(attackerPosition);
        world.addGameObject(bullet);
    }

    @Override
    public void apply(FireAttack component, float dt) {
        checkAttackPossibility(component, component.getFireAttack(), dt);
    }

    @Override
    public Class<FireAttack> getComponentType() {
        return FireAttack.class;
    }
}
