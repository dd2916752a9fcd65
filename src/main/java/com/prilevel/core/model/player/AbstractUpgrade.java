/*
 * A leveled upgrade that walks through a table of values, applying the next value to a player on
 * each call to upgrade and advancing the player's shared upgrade level. The nested subclasses
 * differ only in which player stat receives the value.
 */
package com.prilevel.core.model.player;

public abstract class AbstractUpgrade  {

    private float[] levels;
    /**
     * Starts at -1 so the first upgrade reads levels[0]; with three values, three calls succeed
     * and the fourth throws.
     */
    private int level = -1;


    public void upgrade(Player player){
        if(level + 1>=levels.length){
            throw new RuntimeException("Unable to level up!");
        }
        level++;

        // The level is raised before the value is applied and the player's Upgrades is advanced
        // after it, so a throw from the bounds check above leaves both untouched.
        applyUpgrade(levels[level], player);
        player.getUpgrades().levelUp();

    }

    protected abstract void applyUpgrade(float value, Player player);

    public int getLevel() {
        return level;
    }

    public int getCountUpgrades() {
        return levels.length;
    }

    public static class ArmorUpgrade extends AbstractUpgrade {
        @Override
        protected void applyUpgrade(float value, Player player) {
            player.setArmor(value);
        }

    }

    public static class DamageUpgrade extends AbstractUpgrade {
        @Override
        protected void applyUpgrade(float value, Player player) {
            player.getAttack().setDamage(value);
        }

    }

    public static class SpeedUpgrade extends AbstractUpgrade {
        @Override
        protected void applyUpgrade(float value, Player player) {
            player.setSpeed(value);
        }

    }

    public static class attackIntervalUpgrade extends AbstractUpgrade {
        @Override
        protected void applyUpgrade(float value, Player player) {
            player.getAttack().setInterval(value);
        }
    }
}
