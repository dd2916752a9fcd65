/*
 * Defines the enemy that has both a melee attack and a ranged attack, each with its own Attack,
 * plus bullet speed, acceleration and a fire point for the shots. While alive it exposes both
 * ContactAttack and FireAttack, so both attack behaviours handle it, and once dead it only
 * disappears. Its reach is the contact attack's maximum distance, and its sound handling covers
 * only the contact attack. Copies come from clone, which gives each instance its own attacks and
 * fire point but shares the sounds, and init loads all three kinds of sound through the
 * AssetManager.
 */
package com.prilevel.core.model.enemy;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Attack;
import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.behaviour.attack.ContactAttack;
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
 * Enemy which attacks at distance and at the range of a contact.
 */
public class FireContactEnemy extends Enemy implements ContactAttack, Movement,
        EnemyMovementDirection, FireAttack, HealthBankDrop, CoinDropping, EnemySfx, Disappearing, Life {

    /* Contact attack elements */
    private Attack contactAttack;

    /* Fire attack elements */
    private Vector2 firePoint;
    /**
     * A separate Attack from the contact one, so the two attacks keep independent state.
     */
    private Attack fireAttack;
    private float bulletSpeed;
    private float bulletAcceleration;

    /* Sfx elements */
    private AsyncSound contactAttackSound;
    private AsyncSound fireAttackSound;

    /* Mapping elements */
    private final Map<Unit.State, Set<Class<? extends Component>>> components = new HashMap<>();

    /**
     * Default constructor, init mapping of components and setting type.
     */
    public FireContactEnemy() {
        // Lists ContactAttack and FireAttack together, so in the ALIVE state both the contact and
        // the fire behaviours process this enemy.
        components.put(Unit.State.ALIVE, ComponentHelper.as(
                ContactAttack.class,
                Movement.class,
                EnemyMovementDirection.class,
                CoinDropping.class,
                FireAttack.class,
                Life.class,
                EnemySfx.class,
                HealthBankDrop.class));
        components.put(Unit.State.DEAD, ComponentHelper.as(Disappearing.class));

        this.setType("fireContact");
    }

    @Override
    public void init(AssetManager assetManager) {
        // Both attack sounds and every death sound must be set before this runs; a missing one
        // throws a NullPointerException.
        this.contactAttackSound.init(assetManager);
        this.fireAttackSound.init(assetManager);
        for (AsyncSound deathSound : this.getDeathSounds()) {
            deathSound.init(assetManager);
        }
    }

    @Override
    public float getAttackDistance() {
        // Uses only the contact attack's maximum distance; the fire attack's range does not affect
        // it.
        return this.contactAttack.getMaxDistance();
    }

    @Override
    public FireContactEnemy clone() {
        // Starts from a fresh instance so the component map and default type are rebuilt before
        // the template's values are copied over.
        final FireContactEnemy fireContactEnemy = new FireContactEnemy();
        fireContactEnemy.setType(this.getType());
        fireContactEnemy.setGeometry(new SimpleGeometry(this.getGeometry().getSize()));
        fireContactEnemy.setSpeed(this.getSpeed());
        fireContactEnemy.setCoinsDropAmount(this.getCoinsDropAmount());
        fireContactEnemy.setHealth(this.getHealth());
        fireContactEnemy.setDisappearingDelay(this.getDisappearingDelay());
        fireContactEnemy.setArmor(this.getArmor());
        // Both attacks are cloned so the copy tracks its own attack states, while the sound fields
        // and the death sound list are shared with the template.
        fireContactEnemy.contactAttack = this.contactAttack.clone();
        fireContactEnemy.fireAttack = this.fireAttack.clone();
        fireContactEnemy.bulletSpeed = this.getBulletSpeed();
        fireContactEnemy.bulletAcceleration = this.getBulletAcceleration();
        // A new vector so that moving the copy's fire point does not move the template's.
        fireContactEnemy.firePoint = new Vector2(this.getFirePoint());
        fireContactEnemy.fireAttackSound = this.fireAttackSound;
        fireContactEnemy.contactAttackSound = this.contactAttackSound;
        fireContactEnemy.setDeathSounds(this.getDeathSounds());
        return fireContactEnemy;
    }

    @Override
    public Set<Class<? extends Component>> getComponents() {
        // Looked up by the current state on every call, so dying switches the enemy to the
        // Disappearing-only set.
        return components.get(getState());
    }

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public Attack getFireAttack() {
        return fireAttack;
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
    public Vector2 getFirePoint() {
        return firePoint;
    }

    @Override
    public int getBulletType() {
        return 3;
    }

    /**
     * @return Contact attack.
     */
    @Override
    public Attack getContactAttack() {
        return contactAttack;
    }

    @Override
    public AsyncSound getAttackSound() {
        // EnemySfxBehaviour pairs this contact sound with the contact attack returned by
        // getAttack. It plays whenever the contact attack is ATTACKING; the fire attack's state
        // does not affect it.
        return this.contactAttackSound;
    }

    @Override
    public Attack getAttack() {
        // Returns the contact attack, so EnemySfxBehaviour checks the contact attack's state when
        // deciding whether to play the attack sound.
        return contactAttack;
    }
}
