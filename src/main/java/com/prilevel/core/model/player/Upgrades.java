/*
 * Holds the four stat upgrades and a table of coin thresholds, one per player level.
 * calculateUpgrades builds the table from the initial threshold and the total count of upgrade
 * levels, and each levelUp then moves the next-level threshold one entry along.
 */
package com.prilevel.core.model.player;

import java.util.ArrayList;
import java.util.List;

public class Upgrades {

    private AbstractUpgrade.ArmorUpgrade armorUpgrade;
    private AbstractUpgrade.attackIntervalUpgrade attackIntervalUpgrade;
    private AbstractUpgrade.DamageUpgrade damageUpgrade;

    private int currentLevel = 1;
    private List<Integer> numberCoinsToUpgrade;
    private int numberOfCoinsToNextLevel;

    private AbstractUpgrade.SpeedUpgrade speedUpgrade;

    public Upgrades() {
        numberCoinsToUpgrade = new ArrayList<>();
    }

    public AbstractUpgrade.ArmorUpgrade getArmorUpgrade() {
        return armorUpgrade;
    }

    public AbstractUpgrade.DamageUpgrade getDamageUpgrade() {
        return damageUpgrade;
    }

    public AbstractUpgrade.SpeedUpgrade getSpeedUpgrade() {
        return speedUpgrade;
    }

    public AbstractUpgrade.attackIntervalUpgrade getAttackIntervalUpgrade() {
        return attackIntervalUpgrade;
    }

    public int getNumberOfCoinsToNextLevel() {
        return numberOfCoinsToNextLevel;
    }

    public void calculateUpgrades(){
        // The table starts as [0, N], where N is the initial threshold; with N = 10 the series
        // continues 20, 40, 70, 120.
        numberCoinsToUpgrade.add(0, 0);
        int countUpgrades = armorUpgrade.getCountUpgrades()+ damageUpgrade.getCountUpgrades()+
         speedUpgrade.getCountUpgrades() +attackIntervalUpgrade.getCountUpgrades();

        numberCoinsToUpgrade.add(numberOfCoinsToNextLevel);
        // each threshold: twice the previous one minus the one three steps back
        for (int i = 2; i < countUpgrades + 2; i++) {
            int c = numberCoinsToUpgrade.get(i-1)*2-numberCoinsToUpgrade.get(Math.max(i-3, 0));
            numberCoinsToUpgrade.add(c);
        }
    }

    public void levelUp() {
        currentLevel++;
        // currentLevel starts at 1, so the first levelUp reads entry 2: with N = 10 the threshold
        // goes from 10 to 20.
        numberOfCoinsToNextLevel = numberCoinsToUpgrade.get(currentLevel);
    }
}
