/*
 * Component for a dying object that may leave a health bank where it stands.
 */
package com.prilevel.core.model.behaviour.healthBank;

import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.framework.model.Component;

public interface HealthBankDrop extends Component {
    SimpleGeometry getGeometry();
    boolean isDying();
}
