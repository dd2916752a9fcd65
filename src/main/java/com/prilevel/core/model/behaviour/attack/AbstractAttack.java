/*
 * Component contract giving attack behaviours the attacker's geometry and a mutable look direction
 * to aim.
 */
package com.prilevel.core.model.behaviour.attack;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.framework.model.Component;

/**
 * Class represent any kind of attack.
 */
public interface AbstractAttack extends Component {

    SimpleGeometry getGeometry();

    Vector2 getLookDirection();

}
