/*
 * A collectible health pickup that carries an amount of health, a blink delay and a lifetime
 * measured from its appearance moment, and reports itself as gone once that lifetime has passed.
 * Its alpha starts fully opaque and is written through setAlpha by whatever drives the Blinking
 * component, while visitors reach it through visit.
 */
package com.prilevel.core.model.healthbank;

import com.prilevel.core.model.GameObjectVisitor;
import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.core.model.VisitableGameObject;
import com.prilevel.core.model.behaviour.health.Disappearing;
import com.prilevel.core.model.behaviour.healthBank.Blinking;
import com.prilevel.framework.model.Component;
import com.prilevel.framework.model.ComponentHelper;
import com.prilevel.framework.model.GameObject;

import java.util.Set;

public class HealthBank implements GameObject, VisitableGameObject, Disappearing, Blinking {

    /**
     * Computed once for the class and returned for every instance, so a health bank's component
     * set never changes over its life.
     */
    private static final Set<Class<? extends Component>> COMPONENTS = ComponentHelper.allFor(HealthBank.class);

    private float alpha;
    private float blinkDelay;
    private float healthAmount;
    private float lifetime;
    private float appearanceMoment;
    private SimpleGeometry geometry;

    public HealthBank() {
        alpha = 1;
    }

    public HealthBank(float appearanceMoment, float healthAmount, float blinkDelay, float lifetime, SimpleGeometry geometry) {
        // Only the size of the given geometry is carried into a fresh SimpleGeometry, and the
        // argument object itself is not kept.
        this.geometry = new SimpleGeometry(geometry.getSize());
        this.appearanceMoment = appearanceMoment;
        this.healthAmount = healthAmount;
        this.blinkDelay = blinkDelay;
        this.lifetime = lifetime;
        alpha = 1;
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
    public boolean disappeared(float time) {
        // The comparison is strict: a bank appearing at 10 with lifetime 5 is still present at
        // time 15 and gone at 15.1.
        return time - appearanceMoment > lifetime;
    }

    public SimpleGeometry getGeometry() {
        return geometry;
    }

    public float getHealthAmount() {
        return healthAmount;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    @Override
    public float getBlinkDelay() {
        return blinkDelay;
    }

    public float getLifetime() {
        return lifetime;
    }


    @Override
    public void visit(GameObjectVisitor visitor) {
        visitor.apply(this);
    }

    @Override
    public float getAppearanceMoment() {
        return appearanceMoment;
    }
}
