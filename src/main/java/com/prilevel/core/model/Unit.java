/*
 * Base state for combatants: geometry, health, armor and accumulated damage, plus a life cycle
 * from ALIVE to DEAD. Damage piles up in its own counter instead of lowering health; isDying
 * reports when that counter reaches health while still ALIVE. The caller then calls die with the
 * current time, and disappeared reports when the disappearing delay after that moment has passed.
 * Subclasses supply the team and install the geometry.
 */
package com.prilevel.core.model;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.model.GameObject;

public abstract class Unit implements GameObject {

    private static final Logger LOGGER = LoggerFactory.getLogger(Unit.class);

    private float armor;

    private float disappearingDelay;

    private SimpleGeometry geometry;

    private float health;

    private final Vector2 lookDirection = new Vector2();

    private final Vector2 step = new Vector2();

    private float deathMoment = 0f;

    private float damage = 0f;

    /**
     * ContactAttackBehaviour overwrites this with the world time on each landed hit.
     */
    private float receiveDamageTime = -100f;

    private State state = State.ALIVE;

    public Vector2 getLookDirection() {
        return lookDirection;
    }

    public void receiveDamage(float damage, float minDamage) {
        // Armor scales the hit and minDamage sets a floor: armor 0.5, damage 10 and min 2 add 5;
        // with armor left at its default 0, each hit adds exactly minDamage.
        this.damage += Math.max(armor * damage, minDamage);
        LOGGER.info("unit receive %f damage and have %f health", this.damage, health);
    }

    public abstract Team getTeam();

    public Vector2 getStep() {
        return step;
    }

    public void setStep(final Vector2 step) {
        this.step.set(step);
    }

    public SimpleGeometry getGeometry() {
        return geometry;
    }

    public float getDamage() {
        return damage;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public float getReceiveDamageTime() {
        return receiveDamageTime;
    }

    public void setReceiveDamageTime(float receiveDamageTime) {
        this.receiveDamageTime = receiveDamageTime;
    }

    public State getState() {
        return state;
    }

    public void die(float time) {
        state = State.DEAD;
        deathMoment = time;
    }

    public float getDisappearingDelay() {
        return disappearingDelay;
    }

    public void setDisappearingDelay(float disappearingDelay) {
        this.disappearingDelay = disappearingDelay;
    }

    public void setArmor(float armor) {
        this.armor = armor;
    }

    public float getArmor() {
        return armor;
    }

    public boolean disappeared(float time) {
        // Strict comparison: with deathMoment 3 and delay 2, time 5 does not count as disappeared,
        // but 5.01 does.
        return time - deathMoment > disappearingDelay;
    }

    public float getDeathMoment() {
        return deathMoment;
    }

    protected void setDamage(float damage) {
        this.damage = damage;
    }

    public boolean isDying() {
        return getState() == State.ALIVE && getDamage() >= getHealth();
    }

    protected void setGeometry(SimpleGeometry geometry) {
        this.geometry = geometry;
    }

    public enum State {ALIVE, DEAD}
}
