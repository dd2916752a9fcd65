/*
 * Component that can gain health and exposes the geometry used to check pickups.
 */
package com.prilevel.core.model.behaviour.healthBank;

import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.framework.model.Component;

public interface HealthBankCollect extends Component {
    void addHealth(float healthAmount);

    SimpleGeometry getGeometry();
}
