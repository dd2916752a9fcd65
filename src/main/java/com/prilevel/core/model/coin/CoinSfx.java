package com.prilevel.core.model.coin;

import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.model.Component;

/**
 * A {@link com.prilevel.framework.model.GameObject} which is able to have Sfx for a coin.
 */
public interface CoinSfx extends Component {

    /**
     * Returns the sound played when a coin is collected.
     * @return The asynchronous sound.
     */
    AsyncSound getCollectCoinSound();

    /**
     * Returns a flag indicating that the unit just collected a coin.
     * @return True if a coin was collected, false otherwise.
     */
    boolean isCollectCoin();

    /**
     * Sets a flag indicating if a coin was collected.
     * @param collectCoin Flag indicating that a coin was collected.
     */
    void setCollectCoin(boolean collectCoin);
}
