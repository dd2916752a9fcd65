/*
 * On each update, compares every world health bank with the component's geometry; a bank at a
 * distance of exactly zero adds its health amount to the component, is removed from the world, and
 * is logged.
 */
package com.prilevel.core.model.behaviour.healthBank;

import com.prilevel.core.model.healthbank.HealthBank;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.model.Behaviour;

public class HealthBankCollectionBehaviour implements Behaviour<HealthBankCollect> {
    private static final Logger LOGGER = LoggerFactory.getLogger(HealthBankCollectionBehaviour.class);
    private final World world;

    public HealthBankCollectionBehaviour(final World world) {
        this.world = world;
    }

    @Override
    public Class<? extends HealthBankCollect> getComponentType() {
        return HealthBankCollect.class;
    }

    @Override
    public void apply(HealthBankCollect component, float dt) {
        for (int i = 0; i < world.getHealthBanks().size(); i++) {
            HealthBank healthBank = world.getHealthBanks().get(i);
            // Unlike coin collection, this check uses the collecting component's own geometry
            // rather than the world player's, so any component of this type can pick banks up.
            if(healthBank.getGeometry().distance(component.getGeometry()) == 0)
            {
                component.addHealth(healthBank.getHealthAmount());
                world.removeHealthBank(healthBank);
                // The amount is read from the bank again after its removal, for the log message
                // only.
                LOGGER.info("increase health on %f!", healthBank.getHealthAmount());
            }
        }
    }
}
