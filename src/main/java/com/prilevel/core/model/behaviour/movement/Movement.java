package com.prilevel.core.model.behaviour.movement;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.framework.model.Component;

/**
 * Movement.
 */
public interface Movement extends Component {

    SimpleGeometry getGeometry();

    /**
     * Added to speed every tick, scaled by dt; a negative value slows the unit down over time.
     */
    float getAcceleration();

    /**
     * Returns direction of movement.
     * @return Returns direction of movement.
     */
    Vector2 getMovementDirection();

    /**
     * Returns speed.
     * @return Returns speed.
     */
    float getSpeed();

    /**
     * Sets speed.
     * @param speed Speed.
     */
    void setSpeed(float speed);

    /**
     * Sets step.
     * @param step Step.
     */
    void setStep(Vector2 step);
}
