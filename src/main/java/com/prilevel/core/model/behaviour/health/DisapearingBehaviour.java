/*
 * Removes a component from the world once it reports having disappeared at the world's current
 * time.
 */
package com.prilevel.core.model.behaviour.health;

import com.prilevel.core.model.VisitableGameObject;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.model.Behaviour;

public class DisapearingBehaviour implements Behaviour<Disappearing> {

    private final World world;

    public DisapearingBehaviour(World world) {
        this.world = world;
    }

    @Override
    public Class<? extends Disappearing> getComponentType() {
        return Disappearing.class;
    }

    @Override
    public void apply(Disappearing component, float dt) {
        if (component.disappeared(world.getTime())) {
            // The cast means each Disappearing component handled here must also be a
            // VisitableGameObject, or a ClassCastException is thrown.
            world.removeGameObject((VisitableGameObject) component);
        }
    }
}
