/*
 * Contract for choosing which unit an attacker should aim at, given the attacker's geometry.
 */
package com.prilevel.core.model.behaviour.attack.objective;

import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.core.model.Unit;

public interface ObjectiveResolver {

    Unit getTarget(SimpleGeometry playerGeometry);
}
