/*
 * Applies contact attacks. The base-class cycle decides when to strike, and attack passes the
 * damage and its floor to the target's receiveDamage, then records the world time as the moment of
 * the hit.
 */
package com.prilevel.core.model.behaviour.attack;

import com.prilevel.core.model.Team;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.behaviour.attack.objective.ObjectiveResolver;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;

import java.util.Map;

public class ContactAttackBehaviour extends AbstractAttackBehaviour<ContactAttack> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactAttackBehaviour.class);

    private final World world;

    public ContactAttackBehaviour(Map<Team, ObjectiveResolver> objectiveResolvers, World world) {
        super(objectiveResolvers, world);
        this.world = world;
    }

    @Override
    protected void attack(Unit target, ContactAttack attack) {
        // Compares the edge gap from SimpleGeometry.distance with maxDistance; only within that
        // range does the target take damage.
        if (attack.getGeometry().distance(target.getGeometry()) > attack.getContactAttack().getMaxDistance()) {
            LOGGER.debug("%s missed %s", this, target);
        } else {
            LOGGER.debug("%s attacking %s with %f", this, target, attack.getContactAttack().getDamage());
            target.receiveDamage(attack.getContactAttack().getDamage(), attack.getContactAttack().getMinDamage());
            // The stored time comes from the world clock, so it can be compared with later getTime
            // values.
            target.setReceiveDamageTime(world.getTime());
        }
    }

    @Override
    public Class<ContactAttack> getComponentType() {
        return ContactAttack.class;
    }

    @Override
    public void apply(ContactAttack component, float dt) {
        checkAttackPossibility(component, component.getContactAttack(), dt);
    }
}
