/*
 * Holds the state shared by all enemy kinds: type name, coin drop amount, speed, death sounds and
 * a movement direction that is updated in place. It fixes the team to ENEMY and acceleration to
 * zero, accepts the game object visitor, and leaves cloning, attack reach and asset loading to
 * each concrete enemy.
 */
package com.prilevel.core.model.enemy;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.GameObjectVisitor;
import com.prilevel.core.model.Team;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.VisitableGameObject;
import com.prilevel.core.model.behaviour.healthBank.HealthBankDrop;
import com.prilevel.framework.assets.AsyncSound;

import java.util.List;

/**
 * Enemies of the game.
 */
public abstract class Enemy extends Unit implements HealthBankDrop, VisitableGameObject {

    /* Enemy's type */
    private String type;

    /* Coins that the enemy will drop on death. */
    private int coinsDropAmount;

    /* Movement components. */
    private float speed;

    /* Sounds, one of which is played on death. */
    private List<AsyncSound> deathSounds;

    /* Computed elements */
    private final Vector2 movementDirection = new Vector2();

    /**
     * The vector is final and handed out directly, so a caller sets the direction by mutating it
     * rather than replacing it.
     */
    public Vector2 getMovementDirection() {
        return movementDirection;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getAcceleration() {
        // Enemies move at constant speed, since Enemy never overrides this zero.
        return 0;
    }

    @Override
    public Team getTeam() {
        return Team.ENEMY;
    }

    /**
     * Returns the instance itself, typed as Enemy.
     */
    public Enemy getEnemy() {
        return this;
    }

    public int getCoinsDropAmount() {
        return coinsDropAmount;
    }

    public String getType() {
        return type;
    }

    protected void setType(String type) {
        this.type = type;
    }

    protected void setCoinsDropAmount(int coinsDropAmount) {
        this.coinsDropAmount = coinsDropAmount;
    }

    public List<AsyncSound> getDeathSounds() {
        return deathSounds;
    }

    /**
     * Keeps the given list reference without copying it, so clones made by the subclasses share
     * the same list and sound objects.
     */
    public void setDeathSounds(List<AsyncSound> deathSounds) {
        this.deathSounds = deathSounds;
    }

    @Override
    public void visit(GameObjectVisitor visitor) {
        visitor.apply(this);
    }

    @Override
    public abstract Enemy clone();

    public abstract float getAttackDistance();

    public abstract void init(AssetManager assetManager);
}
