/*
 * A player unit that moves, fires, collects coins and health banks, plays sound effects and
 * disappears after death, exposing only the components that match its current state. Its upgrade
 * state lives in an Upgrades object: coins accumulate here, isUpgradeRequired compares them with
 * that object's next threshold, and each AbstractUpgrade applied to the player advances the
 * threshold. init must run once the upgrades and sounds are in place, since it computes the coin
 * thresholds and loads every sound through the asset manager.
 */
package com.prilevel.core.model.player;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.Attack;
import com.prilevel.core.model.GameObjectVisitor;
import com.prilevel.core.model.Team;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.VisitableGameObject;
import com.prilevel.core.model.behaviour.attack.FireAttack;
import com.prilevel.core.model.behaviour.coins.CoinCollection;
import com.prilevel.core.model.behaviour.health.Disappearing;
import com.prilevel.core.model.behaviour.health.PlayerLife;
import com.prilevel.core.model.behaviour.healthBank.HealthBankCollect;
import com.prilevel.core.model.behaviour.movement.Movement;
import com.prilevel.core.model.behaviour.movement.PlayerMovementDirection;
import com.prilevel.core.model.coin.CoinSfx;
import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.model.Component;
import com.prilevel.framework.model.ComponentHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Player extends Unit implements VisitableGameObject, Movement, PlayerMovementDirection, FireAttack, CoinCollection, PlayerLife, Disappearing, PlayerSfx, CoinSfx, HealthBankCollect{
    /**
     * Component sets keyed by unit state; getComponents looks up the current state, so an ALIVE
     * player is driven by the movement, attack, coin, life, sound and health-bank behaviours, and
     * a DEAD one only by Disappearing.
     */
    private final Map<Unit.State, Set<Class<? extends Component>>> components;

    /**
     * Final and returned by reference, so any change a caller makes through the getter is seen by
     * the player itself.
     */
    private final Vector2 destination;
    private final Vector2 movementDirection;


    private float speed;
    private float bulletSpeed;
    private float bulletAcceleration;
    private int coinsAmount;
    private Vector2 firePoint;
    private Attack attack;
    private Upgrades upgrades;
    private boolean collectCoin;

    private AsyncSound walkSound;

    private AsyncSound collectCoinSound;

    private AsyncSound attackSound;

    private AsyncSound damageSound;


    public Player() {

        destination = new Vector2();

        movementDirection = new Vector2();
        collectCoin = false;
        components = new HashMap<Unit.State, Set<Class<? extends Component>>>();
        components.put(Unit.State.ALIVE, ComponentHelper.as(Movement.class, PlayerMovementDirection.class, FireAttack.class, CoinCollection.class, PlayerLife.class, PlayerSfx.class, CoinSfx.class, HealthBankCollect.class));
        components.put(Unit.State.DEAD, ComponentHelper.as(Disappearing.class));
    }

    public void init(AssetManager assetManager){
        // Thresholds are computed before the sounds load, and this must happen before any coin
        // check, because isUpgradeRequired and levelUp read the values it fills in.
        upgrades.calculateUpgrades();

        walkSound.init(assetManager);
        attackSound.init(assetManager);
        collectCoinSound.init(assetManager);
        damageSound.init(assetManager);


    }

    @Override
    public Team getTeam() {
        return Team.PLAYER;
    }

    @Override
    public Vector2 getDestination() {
        return destination;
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
        return 0;
    }

    @Override
    public void addCoinsAmount(int coinsAmount) {
        this.coinsAmount = this.coinsAmount + coinsAmount;
        // Set on every coin gain, including a gain of zero, and left set until
        // setCollectCoin(false) is called.
        collectCoin = true;

    }

    @Override
    public int getCoinsAmount() {
        return coinsAmount;
    }


    @Override
    public Vector2 getFirePoint() {
        return firePoint;
    }

    @Override
    public int getBulletType() {
        return 1;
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

    /**
     * Returns the same Attack as getFireAttack, so the fire and sound components share one attack
     * state.
     */
    @Override
    public Attack getAttack() {
        return attack;
    }

    public Upgrades getUpgrades() {
        return upgrades;
    }

    @Override
    public Set<Class<? extends Component>> getComponents() {
        return components.get(getState());
    }

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public AsyncSound getWalkSound() {
        return walkSound;
    }

    @Override
    public AsyncSound getAttackSound() {
        return attackSound;
    }

    @Override
    public AsyncSound getDamageSound() {
        return damageSound;
    }

    @Override
    public AsyncSound getCollectCoinSound(){
        return collectCoinSound;
    }


    @Override
    public boolean isCollectCoin() {
        return collectCoin;
    }

    @Override
    public void setCollectCoin(boolean collectCoin) {
        this.collectCoin = collectCoin;
    }

    public boolean isUpgradeRequired(){
        // Coins are compared but not spent here: with 25 coins and a threshold of 20 this stays
        // true until the threshold rises above 25.
        return coinsAmount>=upgrades.getNumberOfCoinsToNextLevel();
    }

    @Override
    public void addHealth(float healthAmount){
        // Healing lowers the accumulated damage, floored at zero: damage 30 healed by 50 becomes
        // 0, and healed by 10 becomes 20.
        setDamage(Math.max(getDamage()-healthAmount, 0));
    }

    @Override
    public void visit(GameObjectVisitor visitor) {

    }

}
