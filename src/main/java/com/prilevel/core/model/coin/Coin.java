/*
 * Models a collectible coin that starts at a given point with a random drift direction, fades by
 * blinking and reports itself gone once its lifetime has passed. Behaviours reach it through the
 * Movement, CoinDirectionMovement, Blinking and Disappearing components: CoinMovementBehaviour
 * lowers speed by 500 per second and stops at zero, so the initial 300 reaches zero after 0.6 s.
 * The blinking logic writes alpha through setAlpha, and a mover stores its last displacement
 * through setStep. Position, appearance moment, cost, lifetime and blink delay come only from the
 * five-argument constructor.
 */
package com.prilevel.core.model.coin;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.GameObjectVisitor;
import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.core.model.VisitableGameObject;
import com.prilevel.core.model.behaviour.health.Disappearing;
import com.prilevel.core.model.behaviour.healthBank.Blinking;
import com.prilevel.core.model.behaviour.movement.Movement;
import com.prilevel.framework.model.Component;
import com.prilevel.framework.model.ComponentHelper;
import com.prilevel.framework.model.GameObject;

import java.util.Set;

/**
 * Coin which can be collected, blinks and disappears once its lifetime is over.
 */
public class Coin implements GameObject, VisitableGameObject, Movement,
        CoinDirectionMovement, Blinking, Disappearing {

    /**
     * Computed once for the class and returned by every coin from getComponents, so all coins
     * expose the same component set regardless of their state.
     */
    private static final Set<Class<? extends Component>> COMPONENTS =
            ComponentHelper.allFor(Coin.class);

    /* Coin geometry */
    private final SimpleGeometry geometry = new SimpleGeometry(10.0f);

    /* Movement elements */
    private float speed = 300.0f;
    /**
     * Each component is drawn from [-0.5, 0.5) and the vector is not normalized, so its length
     * varies between 0 and about 0.71 and each coin gets its own direction at construction.
     */
    private final Vector2 movementDirection = new Vector2(
            (float) Math.random() - 0.5f,
            (float) Math.random() - 0.5f);
    /**
     * Components fall in [-2.5, 2.5); only the five-argument constructor normalizes this vector,
     * so a coin built with the default constructor keeps the raw random length.
     */
    private final Vector2 accelerationDirection = new Vector2(
            (float) (Math.random() - 0.5) * 5,
            (float) (Math.random() - 0.5) * 5);
    private float acceleration = 5.0f;

    /* Last step made from last behaviour execution */
    private final Vector2 step = new Vector2();

    /* Coin parameters */
    private final Vector2 position;
    private float alpha = 1.0f;
    private int cost;

    /* Appearance parameters */
    private float appearanceMoment;
    private float lifetime;
    private float blinkDelay;

    /**
     * Default constructor, leaves the position unset.
     */
    public Coin() {
        // The default constructor sets neither the position nor the geometry position, and
        // appearance moment, lifetime, blink delay and cost stay zero.
        position = null;
    }

    /**
     * @param position        Coordinates of the new {@link Coin}.
     * @param appearanceMoment Appearance time of the new {@link Coin}.
     * @param cost            Cost of the {@link Coin}.
     * @param lifetime        Lifetime of the {@link Coin}.
     * @param blinkDelay      Delay for coin to blink when disappearing.
     */
    public Coin(Vector2 position, float appearanceMoment, int cost, float lifetime, float blinkDelay) {
        this.position = position;
        this.appearanceMoment = appearanceMoment;
        this.lifetime = lifetime;
        this.blinkDelay = blinkDelay;
        // Vector2.set copies the coordinates into the geometry's own vector, while the position
        // field keeps the caller's reference, so later changes to the caller's vector show in the
        // field but not in the geometry.
        this.getGeometry().getPosition().set(position);
        this.cost = cost;
        // Scales the random acceleration direction to unit length in place, so acceleration and
        // direction can be combined without the random magnitude skewing the result.
        this.accelerationDirection.nor();
    }

    public Vector2 getStep() {
        return step;
    }

    @Override
    public void setStep(Vector2 step) {
        // Copies the values into the coin's own vector instead of keeping the argument, so the
        // caller may reuse its vector after the call.
        this.step.set(step);
    }

    public int getCost() {
        return cost;
    }

    @Override
    public SimpleGeometry getGeometry() {
        return geometry;
    }

    @Override
    public Vector2 getMovementDirection() {
        return movementDirection;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public float getAcceleration() {
        return acceleration;
    }

    @Override
    public Set<Class<? extends Component>> getComponents() {
        return COMPONENTS;
    }

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public Vector2 getAccelerationDirection() {
        return accelerationDirection;
    }

    @Override
    public void visit(GameObjectVisitor visitor) {
        visitor.apply(this);
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public float getBlinkDelay() {
        return blinkDelay;
    }

    @Override
    public boolean disappeared(float time) {
        // Strict comparison, so with appearanceMoment 2 and lifetime 5 the coin still counts as
        // present at time 7 (5 > 5 is false) and has disappeared at time 7.1.
        return time - appearanceMoment > lifetime;
    }

    @Override
    public float getAppearanceMoment() {
        return appearanceMoment;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getLifetime() {
        return lifetime;
    }
}
