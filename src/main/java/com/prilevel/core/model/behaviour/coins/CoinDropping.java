/*
 * Mortal component that reports its position, how many coins it drops and whether it is dying.
 */
package com.prilevel.core.model.behaviour.coins;

import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.core.model.behaviour.health.Life;
import com.prilevel.framework.model.Component;

public interface CoinDropping extends Component, Life
{
    SimpleGeometry getGeometry();
    int getCoinsDropAmount();

    boolean isDying();
}
