/*
 * Result of a run: coins collected, kills, elapsed time and a total, all set by the constructor
 * and exposed only through getters.
 */
package com.prilevel.core.model;

public class Score {

    private int coins;

    private int kills;

    private float time;

    private int total;

    public Score(int coins, int kills, float time, int total) {
        this.coins = coins;
        this.kills = kills;
        this.time = time;
        this.total = total;
    }

    public float getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }

    public int getCoins() {
        return coins;
    }

    public int getKills() {
        return kills;
    }
}
