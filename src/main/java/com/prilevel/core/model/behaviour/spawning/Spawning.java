package com.prilevel.core.model.behaviour.spawning;

import com.prilevel.core.model.enemy.Enemy;
import com.prilevel.framework.model.Component;

import java.util.List;

/** Provides access to data for spawning strategy. */
public interface Spawning extends Component {

    /**
     * Returns enemy spawning descriptrors.
     * @return Returns enemy spawning descriptors.
     */
    List<Descriptor> getDescriptors();

    /**
     * Returns spawning speed modifier.
     * @return Returns spawning speed modifier.
     */
    float getSpeedFactor();

    /**
     * Returns spawning damage modifier.
     * @return Returns spawning damage  modifier.
     */
    float getDamageFactor();

    /**
     * Returns spawning kills modifier.
     * @return Returns spawning kills damage  modifier.
     */
    float getKillsFactor();

    /**
     * Returns Time factor.
     * @return Returns Time factor.
     */
    float getTimeFactor();

    /** Returns number of kills to increase enemy spawning frequency.
     *
     * @return Returns number of kills to increase enemy spawning frequency.
     */
    float getNumberKillToIncreaseFrequency();

    /** Returns time period to increase enemy spawning frequency
     *
     * @return Returns time period to increase enemy spawning frequency
     */
    float getTimePeriodToIncreaseFrequency();

    /** Factor modifications type. */
    enum FactorType {
        /**
         * Interval stays at its base value, ignoring both kills and time progression.
         */
        NONE,
        /**
         * Interval is scaled by the speed factor raised to the player's speed upgrade level, times
         * progression.
         */
        SPEED,
        /**
         * Interval is scaled by the damage factor raised to the player's damage upgrade level,
         * times progression.
         */
        DAMAGE
    }

    /** Allowed spawning descriptor. */
    class Descriptor {

        /** Spawned enemy type description */
        private Enemy template;

        /** Respawning interval */
        private float interval;

        /** Spawning delay from the start of the game */
        private float delay;

        /** Maximum amount of alive instances of the given type */
        private int maxQuantity;

        /** Prevent spawning of any other type while instances of the given one are alive */
        private boolean blocksSpawning;

        /** Player stat that influences on this type of enemy */
        private FactorType factorType;

        /**
         * Returns enemy spawned.
         * @return Returns enemy spawned.
         */
        public Enemy getTemplate() {
            // Cloned on every spawn; removals are matched to descriptors by this template's type,
            // so every descriptor with that type is decremented.
            return template;
        }

        /**
         * Returns spawning interval in seconds.
         * @return Returns spawning interval in seconds.
         */
        public float getInterval() {
            // Base value only; SpawningBehaviour multiplies it by the factor strategy result
            // before comparing.
            return interval;
        }

        /**
         * Returns spawning delay.
         * @return Returns spawning delay.
         */
        public float getDelay() {
            // Spawning of this type starts only once world time exceeds this value.
            return delay;
        }

        /**
         * Returns max quantity of objects.
         * @return Returns max quantity of objects.
         */
        public int getMaxQuantity() {
            // No spawn happens while the live count is at or above this; zero disables the type.
            return maxQuantity;
        }

        /**
         * Returns true if spawning blocks other game objects.
         * @return Returns true if spawning blocks other game objects.
         */
        public boolean isBlocksSpawning() {
            // While one instance lives, no other descriptor spawns; the block lifts when this
            // type's count reaches zero.
            return blocksSpawning;
        }

        /**
         * Returns factor determining how player's properties influence on spawning timings.
         * @return Returns player's factor.
         */
        public FactorType getFactorType() {
            return factorType;
        }
    }
}
