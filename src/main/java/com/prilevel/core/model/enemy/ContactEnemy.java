/*
 * Defines the enemy that fights only at melee range, holding one Attack and its sound alongside
 * the death sounds inherited from Enemy. Behaviours find it through the component set for its
 * current Unit state: while alive it moves, attacks by contact, drops coins and health banks,
 * takes damage and plays sounds, and once dead it only disappears. Instances are meant to be
 * created by cloning a configured template, which gives each copy its own Attack, and init must
 * run after the sounds are set so they load through the AssetManager.
 */
package com.prilevel.core.model.enemy;

import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.core.model.Attack;
import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.behaviour.attack.ContactAttack;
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
 * Enemy which attacks at the range of a contact.
 */
public class ContactEnemy extends Enemy implements ContactAttack, Movement,
        EnemyMovementDirection, CoinDropping, Life, Disappearing, EnemySfx {

    private Attack attack;
    private AsyncSound attackSound;

    /**
     * Built per instance in the constructor; getComponents reads it on every call so the active
     * set follows the unit's state.
     */
    private final Map<Unit.State, Set<Class<? extends Component>>> components = new HashMap<>();

    /**
     * Default constructor, init mapping of components and setting type.
     */
    public ContactEnemy() {
        components.put(Unit.State.ALIVE, ComponentHelper.as(
                ContactAttack.class,
                Movement.class,
                EnemyMovementDirection.class,
                CoinDropping.class,
                Life.class,
                EnemySfx.class,
                HealthBankDrop.class));
        // After death only Disappearing is listed, so movement, attack and sound behaviours stop
        // handling this enemy.
        components.put(Unit.State.DEAD, ComponentHelper.as(Disappearing.class));

        this.setType("contact");
    }

    @Override
    public AsyncSound getAttackSound() {
        return attackSound;
    }

    /**
     * Returns the attack of the {@link ContactEnemy}.
     * @return Contact attack of {@link ContactEnemy}.
     */
    @Override
    public Attack getAttack() {
        return attack;
    }

    @Override
    public void init(AssetManager assetManager) {
        // Requires attackSound and the death sound list to be set first, otherwise this throws a
        // NullPointerException; clones share these same sound objects, so one init covers them
        // all.
        this.attackSound.init(assetManager);
        for (AsyncSound deathSound : this.getDeathSounds()) {
            deathSound.init(assetManager);
        }
    }

    @Override
    public float getAttackDistance() {
        // The reach used for this enemy comes straight from its contact attack's maximum distance.
        return this.attack.getMaxDistance();
    }

    @Override
    public ContactEnemy clone() {
        // Going through the constructor rebuilds the state-to-component map and sets the default
        // type, which the next line overwrites with the template's type.
        final ContactEnemy contactEnemy = new ContactEnemy();
        contactEnemy.setType(this.getType());
        contactEnemy.setGeometry(new SimpleGeometry(this.getGeometry().getSize()));
        // The Attack is cloned so each enemy keeps its own attack state, while the attack sound
        // and the death sound list below are shared by reference with the template.
        contactEnemy.attack = this.getAttack().clone();
        contactEnemy.setSpeed(this.getSpeed());
        contactEnemy.setCoinsDropAmount(this.getCoinsDropAmount());
        contactEnemy.setHealth(this.getHealth());
        contactEnemy.setDisappearingDelay(this.getDisappearingDelay());
        contactEnemy.setArmor(this.getArmor());
        contactEnemy.setAttackSound(this.getAttackSound());
        contactEnemy.setDeathSounds(this.getDeathSounds());
        return contactEnemy;
    }

    @Override
    public Set<Class<? extends Component>> getComponents() {
        // Looked up on every call, so when the state switches from ALIVE to DEAD the behaviours
        // that apply change with it.
        return components.get(getState());
    }

    @Override
    public int getLayer() {
        return 0;
    }

    public void setAttackSound(AsyncSound attackSound) {
        this.attackSound = attackSound;
    }

    /**
     * Returns the contact attack of the {@link Unit}.
     * @return Contact attack.
     */
    @Override
    public Attack getContactAttack() {
        // Returns the same object as getAttack, so the contact attack behaviour and
        // EnemySfxBehaviour watch one shared attack state.
        return attack;
    }
}
