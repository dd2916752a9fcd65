/*
 * Defines the enemy that attacks only from a distance, using a single Attack together with bullet
 * speed, acceleration and a fire point. While alive its components let behaviours move it, fire,
 * drop coins and health banks, track its health and play sounds, and once dead it only disappears.
 * Because getFireAttack and getAttack return the same object, the firing behaviour and
 * EnemySfxBehaviour see one attack state, so the attack sound plays while that attack is
 * ATTACKING. Configured templates are copied with clone, and init must run after the sounds are
 * set.
 */
package com.prilevel.core.model.enemy;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Attack;
import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.behaviour.attack.FireAttack;
import com.prilevel.core.model.behaviour.coins.CoinDropping;
import com.prilevel.core.model.behaviour.health.Disappearing;
import com.prilevel.core.model.behaviour.health.Life;
import com.prilevel.core.model.behaviour.healthBank.HealthBankDrop;
import com.prilevel.core.model.behaviour.movement.EnemyMovementDirection;
import com.prilevel.core.model.behaviour.movement.Movement;
import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.model.Component;
import com.prilevel.framework.model.ComponentHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Enemy which attacks only at distance.
 */
public class FireEnemy extends Enemy implements FireAttack, Movement,
        EnemyMovementDirection, CoinDropping, Life, Disappearing, EnemySfx {

    /**
     * Serves as both the fire attack and the attack that EnemySfxBehaviour watches, so a change
     * made by one is seen by the other.
     */
    private Attack attack;
    private Vector2 firePoint;
    private float bulletSpeed;
    private float bulletAcceleration;
    private AsyncSound attackSound;

    private final Map<Unit.State, Set<Class<? extends Component>>> components = new HashMap<>();

    /**
     * Default constructor, init mapping of components and setting type.
     */
    public FireEnemy() {
        // The ALIVE set has FireAttack but no ContactAttack, so no contact attack behaviour
        // handles this enemy.
        components.put(Unit.State.ALIVE, ComponentHelper.as(
                FireAttack.class,
                Movement.class,
                EnemyMovementDirection.class,
                CoinDropping.class,
                Life.class,
                EnemySfx.class,
                HealthBankDrop.class));
        components.put(Unit.State.DEAD, ComponentHelper.as(Disappearing.class));

        this.setType("fire");
    }

    @Override
    public Attack getFireAttack() {
        return attack;
    }

    @Override
    public float getBulletSpeed() {
        return bulletSpeed;
    }

    @Override
    public float getBulletAcceleration() {
        return bulletAcceleration;
    }

    @Override
    public AsyncSound getAttackSound() {
        return attackSound;
    }

    @Override
    public Attack getAttack() {
        return attack;
    }

    @Override
    public void init(AssetManager assetManager) {
        // The attack sound and the death sound list must be set before this runs, or it throws a
        // NullPointerException.
        this.attackSound.init(assetManager);
        for (AsyncSound deathSound : this.getDeathSounds()) {
            deathSound.init(assetManager);
        }
    }

    @Override
    public float getAttackDistance() {
        // The enemy's reach is the maximum distance of its single fire attack.
        return this.attack.getMaxDistance();
    }

    @Override
    public Vector2 getFirePoint() {
        return firePoint;
    }

    @Override
    public int getBulletType() {
        return 2;
    }

    @Override
    public FireEnemy clone() {
        // A fresh instance rebuilds the component map and default type, and the template's values
        // are then copied onto it.
        final FireEnemy fireEnemy = new FireEnemy();
        fireEnemy.setType(this.getType());
        fireEnemy.setGeometry(new SimpleGeometry(this.getGeometry().getSize()));
        // The Attack is cloned so each copy keeps its own firing state; the attack sound and death
        // sound list are shared by reference.
        fireEnemy.attack = this.getAttack().clone();
        fireEnemy.setSpeed(this.getSpeed());
        fireEnemy.bulletSpeed = this.getBulletSpeed();
        fireEnemy.bulletAcceleration = this.getBulletAcceleration();
        fireEnemy.setCoinsDropAmount(this.getCoinsDropAmount());
        fireEnemy.setHealth(this.getHealth());
        // Copied into a new vector so the copy and the template can have their fire points changed
        // independently.
        fireEnemy.firePoint = new Vector2(this.getFirePoint());
        fireEnemy.setDisappearingDelay(this.getDisappearingDelay());
        fireEnemy.setArmor(this.getArmor());
        fireEnemy.setAttackSound(this.getAttackSound());
        fireEnemy.setDeathSounds(this.getDeathSounds());
        return fireEnemy;
    }

    @Override
    public Set<Class<? extends Component>> getComponents() {
        // Evaluated on every call, so once the state becomes DEAD only Disappearing is returned.
        return components.get(getState());
    }

    @Override
    public int getLayer() {
        return 0;
    }

    public void setAttackSound(AsyncSound attackSound) {
        this.attackSound = attackSound;
    }
}
