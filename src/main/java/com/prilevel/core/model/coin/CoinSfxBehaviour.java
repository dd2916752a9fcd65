package com.prilevel.core.model.coin;

import com.prilevel.framework.model.Behaviour;

/**
 * Coin sfx behaviour, which plays the collect sound when a coin has been collected.
 */
public class CoinSfxBehaviour implements Behaviour<CoinSfx> {

    @Override
    public Class<? extends CoinSfx> getComponentType() {
        return CoinSfx.class;
    }

    @Override
    public void apply(CoinSfx component, float dt) {
        // Clearing the flag after playing makes each collection play the sound once rather than on
        // every frame.
        if (component.isCollectCoin()) {
            component.getCollectCoinSound().play();
            component.setCollectCoin(false);
        }
    }
}
