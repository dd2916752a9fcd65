package com.prilevel.core.model.coin;

import com.prilevel.framework.model.Behaviour;

/**
 * Coin behaviour which decreases the coin speed down to zero.
 */
public class CoinMovementBehaviour implements Behaviour<CoinDirectionMovement> {

    @Override
    public Class<? extends CoinDirectionMovement> getComponentType() {
        return CoinDirectionMovement.class;
    }

    @Override
    public void apply(CoinDirectionMovement component, float dt) {
        // Slows the coin by 500 units per second, clamped at zero. The default speed of 300
        // reaches zero after 0.6 s.
        component.setSpeed(Math.max(component.getSpeed() - 500.0f * dt, 0.0f));
    }
}
