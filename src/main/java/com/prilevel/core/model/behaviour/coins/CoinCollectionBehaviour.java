/*
 * On each update, credits the component with the cost of every world coin lying exactly at the
 * player's geometry, then removes that coin from the world and logs the new total.
 */
package com.prilevel.core.model.behaviour.coins;

import com.prilevel.core.model.coin.Coin;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.model.Behaviour;

public class CoinCollectionBehaviour implements Behaviour<CoinCollection> {

    private static final Logger LOGGER = LoggerFactory.getLogger(CoinCollectionBehaviour.class);
    private final World world;

    public CoinCollectionBehaviour(final World world) {
        this.world = world;
    }

    @Override
    public Class<CoinCollection> getComponentType() {
        return CoinCollection.class;
    }

    @Override
    public void apply(CoinCollection coinsComponent, float dt) {
        // The coin list and its size are fetched from the world again on each pass rather than
        // held in a local.
        for (int i = 0; i < world.getCoins().size(); i++) {
            Coin coin = world.getCoins().get(i);
            // Collection needs a distance of exactly zero, and it is measured from the world
            // player's geometry rather than the component's, so a coin that is merely near is not
            // picked up.
            if(coin.getGeometry().distance(world.getPlayer().getGeometry()) == 0)
            {
                coinsComponent.addCoinsAmount(coin.getCost());
                world.removeGameObject(coin);
                // The cost in the message is read from the coin after its removal.
                LOGGER.info("increase coins on %d! Count coins is %d", coin.getCost(), coinsComponent.getCoinsAmount());
            }
        }
    }
}
