/*
 * Holds the tuning and runtime timing of one attack: range limits, damage, team, a minimum damage
 * floor, and a cooldown timer plus state that attack behaviours advance each tick. The
 * configuration fields are only read through getters, while timeSincePrevAttack and state are
 * changed by the caller that drives the NONE, STARTED, ATTACKING cycle.
 */
package com.prilevel.core.model;

public class Attack {

    private float interval = 0;

    private float duration = 0;

    private float maxDistance = 0;

    private float minDistance = 0;

    private float targetDistance = 0;

    private float damage;

    private Team team;

    private float minDamage;

    /**
     * Starts at Float.MAX_VALUE so the first interval check passes at once; adding dt to it keeps
     * it huge.
     */
    private float timeSincePrevAttack = Float.MAX_VALUE;

    private AttackState state = AttackState.NONE;

    public Attack() {

    }

    /**
     * Sets an interval of 1. Distances and duration stay 0, so a range check from 0 to 0 passes
     * only when the shapes touch.
     */
    public Attack(float damage, Team team, float minDamage) {
        this.interval = 1;
        this.damage = damage;
        this.team = team;
        this.minDamage = minDamage;
    }

    public float getInterval() {
        return interval;
    }

    public float getDuration() {
        return duration;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public float getMinDistance() {
        return minDistance;
    }

    public float getDamage() {
        return damage;
    }

    public void setTimeSincePrevAttack(float time) {
        this.timeSincePrevAttack = time;
    }

    public float getTimeSincePrevAttack() {
        return timeSincePrevAttack;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setInterval(float interval) {
        this.interval = interval;
    }

    public void setMaxDistance(float distance) {
        this.maxDistance = distance;
    }

    public Team getTeam() {
        return team;
    }

    /**
     * Copies configuration only: the copy keeps state NONE and timeSincePrevAttack at
     * Float.MAX_VALUE, so it is ready to attack immediately.
     */
    @Override
    public Attack clone() {
        Attack attack = new Attack();
        attack.interval = interval;
        attack.duration = duration;
        attack.minDistance = minDistance;
        attack.maxDistance = maxDistance;
        attack.damage = damage;
        attack.team = team;
        attack.minDamage = minDamage;
        attack.targetDistance = targetDistance;
        return attack;
    }

    public AttackState getState() {
        return state;
    }

    public void setState(AttackState state) {
        this.state = state;
    }

    public float getMinDamage() {
        return minDamage;
    }

    public float getTargetDistance() {
        return targetDistance;
    }

    public enum AttackState {
        NONE,
        STARTED,
        ATTACKING
    }

}
