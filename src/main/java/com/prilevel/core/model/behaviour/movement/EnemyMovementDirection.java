package com.prilevel.core.model.behaviour.movement;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Attack;
import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.framework.model.Component;

/**
 * Provides information about enemy movements.
 */
public interface EnemyMovementDirection extends Component {

    /**
     * Returns enemy geometry.
     * @return Returns enemy geometry.
     */
    SimpleGeometry getGeometry();

    /**
     * Returns direction.
     * @return Returns direction.
     */
    Vector2 getMovementDirection();

    /**
     * Returns attack component.
     * @return Returns attack component.
     */
    Attack getAttack();
}
