/*
 * A projectile game object that moves along a direction and damages on contact, filling the
 * movement, contact-attack and bullet-life component roles through one Attack built from the
 * damage, team and minimum damage it is given. Its component set is computed once for the class by
 * ComponentHelper and shared by every bullet. Geometry has size 16 and life starts at 2.
 */
package com.prilevel.core.model;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.behaviour.attack.ContactAttack;
import com.prilevel.core.model.behaviour.health.BulletLife;
import com.prilevel.core.model.behaviour.movement.Movement;
import com.prilevel.framework.model.Component;
import com.prilevel.framework.model.ComponentHelper;
import com.prilevel.framework.model.GameObject;

import java.util.Set;

public class Bullet implements GameObject, Movement, ContactAttack, BulletLife {

    private static final Set<Class<? extends Component>> COMPONENTS = ComponentHelper.allFor(Bullet.class);

    private final SimpleGeometry geometry = new SimpleGeometry(16);

    private final Vector2 direction = new Vector2();

    private final Vector2 step = new Vector2();

    private final Attack attack;

    private final int type;

    private Vector2 lookDirection = new Vector2();

    private float speed;

    private float acceleration;

    private float lifeTime;

    public Bullet(int type, float speed, float acceleration, float damage, Team team, float minDamage) {
        this.speed = speed;
        this.acceleration = acceleration;
        this.lifeTime = 2;
        // The contact attack's range is 0 to 0, so it fires only when SimpleGeometry.distance
        // clamps to 0, meaning the bullet touches or overlaps its target.
        this.attack = new Attack(damage, team, minDamage);
        this.type = type;
    }

    @Override
    public Vector2 getMovementDirection() {
        return direction;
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

    /**
     * True only for the tick in which the attack behaviour has moved the Attack to ATTACKING; the
     * following tick resets it to NONE.
     */
    @Override
    public boolean isAttack() {
        return attack.getState() == Attack.AttackState.ATTACKING;
    }

    @Override
    public float getLifeTime() {
        return lifeTime;
    }

    @Override
    public void setLifeTime(float lifeTime) {
        // Clamped so life never goes negative; setting -0.3 stores 0.
        this.lifeTime = Math.max(lifeTime, 0);
    }

    @Override
    public Bullet getBullet() {
        return this;
    }

    @Override
    public SimpleGeometry getGeometry() {
        return geometry;
    }

    @Override
    public Vector2 getLookDirection() {
        return lookDirection;
    }

    @Override
    public Set<Class<? extends Component>> getComponents() {
        return COMPONENTS;
    }

    @Override
    public int getLayer() {
        return 0;
    }

    public Vector2 getStep() {
        return step;
    }

    @Override
    public void setStep(Vector2 step) {
        // Copies into the final step vector, so a reference obtained from getStep stays live.
        this.step.set(step);
    }

    @Override
    public Attack getContactAttack() {
        return attack;
    }

    public int getType() {
        return type;
    }
}
