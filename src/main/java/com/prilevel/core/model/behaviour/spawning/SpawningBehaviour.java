/*
 * Each tick, decides which enemy types are due to spawn and adds clones of their templates around
 * the player. Per-descriptor statistics hold the live count and the last spawn time. apply creates
 * them on first use and only ever increments the count, so onEnemyRemoved must be called when an
 * enemy goes away. Once a blocking descriptor spawns, it stops every other descriptor until its
 * live count returns to zero. Spawn intervals are scaled by kills, elapsed time and player
 * upgrades through a FactorStrategy per FactorType. About once per second of world time, stacked
 * enemies of the same class are culled.
 */
package com.prilevel.core.model.behaviour.spawning;

import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.model.enemy.Enemy;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.model.Behaviour;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Spawning strategy.
 */
public class SpawningBehaviour implements Behaviour<Spawning> {

    /**
     * Statistics for each allowed spawn descriptor
     */
    private static class Statistics {

        /** Amount of objects given type. */
        private int quantity;

        /** Time of the last spawn of the given type. */
        private float lastSpawnTime = Float.MIN_VALUE;
    }

    /** Logger */
    private static final Logger LOGGER = LoggerFactory.getLogger(SpawningBehaviour.class);

    /** The distance to distinguish enemies */
    private static final float COLLISION_SENSITIVITY = 5.0f;

    /** Current world */
    private final World world;

    /** Statistics for each allowed spawn descriptor */
    private final Map<Spawning.Descriptor, Statistics> spawnStats;

    /** Currently blocked spawning by single instance of some type */
    private Spawning.Descriptor blockingDescriptor;

    /**  Randomization utility for particular positions */
    private final Random random = new Random();

    /** Time of last check of collided (same type) enemies */
    private float lastTimeCheckCollidedEnemies = 0f;

    /** Strategies that modifies actual spawning time based on kills and time */
    private final Map<Spawning.FactorType, FactorStrategy> factorStrategies;

    /**
     * Creates instance of {@link SpawningBehaviour}.
     * @param world Current world reference.
     */
    public SpawningBehaviour(World world) {
        this.world = world;
        this.spawnStats = new HashMap<>();
        this.blockingDescriptor = null;

        // Every FactorType value gets a strategy, so the lookup in apply never returns null.
        factorStrategies = new EnumMap<>(Spawning.FactorType.class);
        factorStrategies.put(Spawning.FactorType.SPEED, new SpeedFactorStrategy());
        factorStrategies.put(Spawning.FactorType.DAMAGE, new DamageFactorStrategy());
        factorStrategies.put(Spawning.FactorType.NONE, new NoInfluenceFactorStrategy());
    }

    @Override
    public Class<? extends Spawning> getComponentType() {
        return Spawning.class;
    }

    @Override
    public void apply(Spawning spawning, float dt) {

        // Limits the stacking check to once per second of world time; removeCollidedEnemies stores
        // the new check time.
        if (world.getTime() - lastTimeCheckCollidedEnemies > 1) {
            removeCollidedEnemies();
        }

        // The time exponent is truncated to whole periods and changes in steps, while the kills
        // exponent stays fractional and changes smoothly. Example: time 95 with a period of 30
        // gives 3; 15 kills with 10 per step gives 1.5.
        int timeFactor = (int) (world.getTime() / spawning.getTimePeriodToIncreaseFrequency());
        float killsFactor = world.getKills() / spawning.getNumberKillToIncreaseFrequency();

        // With kills factor 0.9, time factor 0.95 and the exponents above: 0.9^1.5 ≈ 0.854, 0.95^3
        // ≈ 0.857, giving a combined factor of about 0.732.
        double killsAndTimePercent = Math.pow(spawning.getKillsFactor(), killsFactor);
        killsAndTimePercent *= Math.pow(spawning.getTimeFactor(), timeFactor);
        // Statistics are built from the descriptors only while the map is empty, keyed by
        // descriptor identity, since Descriptor does not override equals.
        if (spawnStats.isEmpty()) {
            initSpawnStats(spawning);
        }

        for (Map.Entry<Spawning.Descriptor, Statistics> stat : spawnStats.entrySet()) {
            Spawning.Descriptor descriptor = stat.getKey();
            Statistics statistics = stat.getValue();

            // While a blocking descriptor is active only that one may spawn, and any type at its
            // maximum live count is skipped.
            if ((blockingDescriptor != null && blockingDescriptor != descriptor) ||
                statistics.quantity >= descriptor.getMaxQuantity()) {
                continue;
            }

            FactorStrategy strategy = factorStrategies.get(descriptor.getFactorType());

            // Example: a base interval of 4 s with a strategy factor of 0.732 gives about 2.93 s
            // between spawns of this type.
            double interval = descriptor.getInterval() *
                              strategy.getFactorValue(spawning, world.getPlayer(), (float) killsAndTimePercent);

            // Both tests are strict: a type waits until world time exceeds its delay, and then
            // until more than one scaled interval has passed since its last spawn.
            if (world.getTime() - statistics.lastSpawnTime > interval &&
                descriptor.getDelay() < world.getTime()) {
                if (descriptor.isBlocksSpawning()) {
                    // Blocking takes effect within this same loop, so descriptors iterated after
                    // this one are skipped this tick by the check above.
                    blockingDescriptor = descriptor;
                    LOGGER.debug("Blocking spawning");
                }

                statistics.lastSpawnTime = world.getTime();
                statistics.quantity++;
                spawnEnemy(descriptor.getTemplate());
                LOGGER.debug("Enemy of type '%s' spawned. %d enemies in total", descriptor.getTemplate().getType(), statistics.quantity);
            }
        }
    }


    /** Initializes spawning statistics.
     *
     * @param spawning spawning description.
     */
    private void initSpawnStats(Spawning spawning) {
        for (Spawning.Descriptor descriptor : spawning.getDescriptors()) {
            Statistics statistics = new Statistics();
            // Backdates the last spawn by one base interval, so with a factor of at most one the
            // first spawn is due as soon as the delay has passed.
            statistics.lastSpawnTime = - descriptor.getInterval();
            spawnStats.put(descriptor, statistics);
        }
    }

    /** Spawns a new enemy. */
    private void spawnEnemy(Enemy template) {
        // Cloning keeps the template itself out of the world; the speed jitter 0.95 * speed + [0,
        // 0.1) turns a speed of 2 into a value between 1.9 and 2.0.
        Enemy enemy = template.clone();
        enemy.getGeometry().getPosition().set(getSpawnPosition());

        enemy.setSpeed(enemy.getSpeed() * 0.95f + random.nextFloat() / 10f);

        world.addEnemy(enemy);
    }

    /**
     * Returns possible spawning position for the enemy.
     */
    private Vector2 getSpawnPosition() {
        // The radius is a quarter of the world's diagonal: an 800 by 600 world has a diagonal of
        // 1000, giving 250 units from the player at a random angle.
        Vector2 position = new Vector2(0, (float) Math.sqrt(world.getWidth() * world.getWidth() + world.getHeight() * world.getHeight()) * 0.25f);
        position.rotate(random.nextFloat() * 360f);
        position.add(world.getPlayer().getGeometry().getPosition());

        return position;
    }

    /**
     * Invalidates specified enemy, after its death.
     * @param enemy Enemy, removed.
     */
    public void onEnemyRemoved(Enemy enemy) {
        // Matching is by type, so every descriptor whose template has this enemy's type is
        // decremented; blocking lifts only when the blocking descriptor's count reaches exactly
        // zero.
        for (Map.Entry<Spawning.Descriptor, Statistics> stat : spawnStats.entrySet()) {
            if (stat.getKey().getTemplate().getType().equals(enemy.getType())) {
                stat.getValue().quantity--;
                if (blockingDescriptor == stat.getKey() && stat.getKey().isBlocksSpawning()) {
                    if (stat.getValue().quantity == 0) {
                        blockingDescriptor = null;
                        LOGGER.debug("Unblocking spawning");
                    }
                }
            }
        }
    }

    /**
     * Removes enemies of the same type stacked in one point.
     */
    private void removeCollidedEnemies() {
        lastTimeCheckCollidedEnemies = world.getTime();
        Set<Enemy> enemiesToRemove = new HashSet<>();
        // The first enemy of each stacked group in iteration order survives: it marks same-class
        // enemies within 5 units, and marked enemies are skipped as enemy1, so they never mark it
        // in return.
        for (final Enemy enemy1 : world.getEnemies()) {
            if (enemiesToRemove.contains(enemy1)) {
                continue;
            }

            for (final Enemy enemy2 : world.getEnemies()) {
                if (enemy1 != enemy2 &&
                        enemy1.getClass() == enemy2.getClass() &&
                        enemy1.getGeometry().getPosition().dst(enemy2.getGeometry().getPosition()) < COLLISION_SENSITIVITY &&
                        !enemiesToRemove.contains(enemy2)) {
                    enemiesToRemove.add(enemy2);
                }
            }
        }

        // Removal waits until the scan ends, so the enemy collection is not changed while it is
        // being iterated.
        for (Enemy enemy : enemiesToRemove) {
            world.removeEnemy(enemy);
            world.removeGameObject(enemy);
        }
    }
}
