/*
 * When a dying component is handled and the world's kill total is a positive multiple of the spawn
 * interval, creates a health bank at the component's position and adds it to the world.
 */
package com.prilevel.core.model.behaviour.healthBank;

import com.prilevel.core.model.healthbank.HealthBank;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.model.Behaviour;

public class HealthBankDroppingBehaviour implements Behaviour<HealthBankDrop> {
    private final World world;

    public HealthBankDroppingBehaviour(World world) {
        this.world = world;
    }

    @Override
    public Class<? extends HealthBankDrop> getComponentType() {
        return HealthBankDrop.class;
    }

    @Override
    public void apply(HealthBankDrop component, float dt) {
        // With an interval of 5, kills of 5 and 10 spawn a bank, but 0, 3 and 7 do not; the kills
        // > 0 check stops a spawn before the first kill.
        if(component.isDying() && world.getKills() > 0 && (world.getKills() %  world.getCountKillForSpawningHealthBank()) == 0)
        {
            HealthBank healthBank = world.createHealthBank();
            healthBank.getGeometry().getPosition().set(component.getGeometry().getPosition());
            world.addHealthBank(healthBank);
        }
    }
}
