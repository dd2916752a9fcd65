/*
 * While the component reports dying, spawns its drop amount of coins at its position and adds each
 * one to the world.
 */
package com.prilevel.core.model.behaviour.coins;

import com.prilevel.core.model.coin.Coin;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.model.Behaviour;

public class CoinDroppingBehaviour implements Behaviour<CoinDropping>
{
    private final World world;

    public CoinDroppingBehaviour(World world) {
        this.world = world;
    }

    @Override
    public void apply(CoinDropping coinDropping, float dt) {
        // This fires on every update for which isDying returns true.
        if(coinDropping.isDying())
        {
            // A drop amount of zero or less creates nothing; with an amount of three, three coins
            // are created at one shared spot.
            for (int i = 0; i < coinDropping.getCoinsDropAmount(); i++)
            {
                Coin coin = world.createCoin(coinDropping.getGeometry().getPosition());
                world.addCoin(coin);
            }
        }
    }

    @Override
    public Class<CoinDropping> getComponentType() {
        return CoinDropping.class;
    }
}
