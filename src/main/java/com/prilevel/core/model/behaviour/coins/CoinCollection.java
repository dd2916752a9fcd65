/*
 * Component that holds a coin total, can be credited, and exposes its geometry.
 */
package com.prilevel.core.model.behaviour.coins;

import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.framework.model.Component;

public interface CoinCollection extends Component
{
    void addCoinsAmount(int amount);

    SimpleGeometry getGeometry();

    int getCoinsAmount();
}
