/*
 * Drives a per-tick attack cycle shared by contact and fire attacks. Each call asks the resolver
 * registered for the attack's team for a target near the attacker, aims the look direction at it,
 * and steps the Attack through NONE, STARTED and ATTACKING. Subclasses only implement the actual
 * hit in attack. The resolver map needs an entry for every team an attack carries.
 */
package com.prilevel.core.model.behaviour.attack;

import com.prilevel.core.model.Attack;
import com.prilevel.core.model.Team;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.behaviour.attack.objective.ObjectiveResolver;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.model.Behaviour;

import java.util.Map;

public abstract class AbstractAttackBehaviour<T extends AbstractAttack> implements Behaviour<T> {

    private final Map<Team, ObjectiveResolver> objectiveResolvers;

    private final World world;

    public AbstractAttackBehaviour(Map<Team, ObjectiveResolver> objectiveResolvers, World world) {
        this.objectiveResolvers = objectiveResolvers;
        this.world = world;
    }

    protected abstract void attack(Unit target, T attackComponent);

    public void checkAttackPossibility(T attackComponent, Attack attack, float dt) {
        final Unit target = getObjectiveResolver(attack.getTeam()).getTarget(attackComponent.getGeometry());
        // The cooldown timer advances every tick, even with no target, so idle time counts toward
        // the interval.
        attack.setTimeSincePrevAttack(attack.getTimeSincePrevAttack() + dt);
        if (target != null) {
            attackComponent.getLookDirection().set(target.getGeometry().getPosition()).sub(attackComponent.getGeometry().getPosition());
            if (attack.getState() == Attack.AttackState.NONE) {
                // With interval 1 and duration 0, the first call passes because the timer starts
                // huge and then resets to 0; the next call lands the hit.
                if (attack.getTimeSincePrevAttack() >= attack.getInterval() && canAttack(attackComponent, attack, target)) {
                    attack.setTimeSincePrevAttack(0);
                    attack.setState(Attack.AttackState.STARTED);
                }
            } else if (attack.getState() == Attack.AttackState.ATTACKING) {
                // ATTACKING lasts exactly one tick, which is what Bullet.isAttack observes.
                attack.setState(Attack.AttackState.NONE);
            } else if (attack.getState() == Attack.AttackState.STARTED) {
                if (attack.getTimeSincePrevAttack() >= attack.getDuration()) {
                    // Range and visibility are checked again after the wind-up, so a target that
                    // has moved out of range sends the cycle back to NONE without a hit.
                    if (canAttack(attackComponent, attack, target)) {
                        attack(target, attackComponent);
                        attack.setState(Attack.AttackState.ATTACKING);
                    } else {
                        attack.setState(Attack.AttackState.NONE);
                    }
                }
            }
        }
    }

    private boolean canAttack(T attackComponent, Attack attack, Unit target) {
        return attackComponent.getGeometry().distance(target.getGeometry()) >= attack.getMinDistance() &&
                attackComponent.getGeometry().distance(target.getGeometry()) <= attack.getMaxDistance() &&
                world.visible(attackComponent.getGeometry());
    }

    private ObjectiveResolver getObjectiveResolver(Team team) {
        return objectiveResolvers.get(team);
    }
}
