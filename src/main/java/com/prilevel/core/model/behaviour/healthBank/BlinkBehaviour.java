/*
 * Once a component has existed longer than its blink delay, sets its alpha from the world clock on
 * each update so that it pulses between opaque and transparent.
 */
package com.prilevel.core.model.behaviour.healthBank;

import com.prilevel.core.model.world.World;
import com.prilevel.framework.model.Behaviour;

public class BlinkBehaviour implements Behaviour<Blinking> {
    /**
     * Scales the world time inside the cosine; a larger value gives faster pulses.
     */
    public static final int BLINK_INTERVAL = 4;

    private final World world;

    public BlinkBehaviour(final World world) {
        this.world = world;
    }

    @Override
    public Class<? extends Blinking> getComponentType() {
        return Blinking.class;
    }

    @Override
    public void apply(Blinking component, float dt) {
        // Until the delay has passed, alpha is left as it was.
        if ((world.getTime() - component.getAppearanceMoment()) > component.getBlinkDelay()) {
            // |cos(π·t·4)| repeats every 0.25 time units: t = 0 gives 1, t = 0.125 gives 0, and t
            // = 0.25 gives 1 again.
            float alpha = (float)Math.abs(Math.cos(Math.PI * world.getTime() * BLINK_INTERVAL));

            component.setAlpha(alpha);
        }
    }



}
