package com.prilevel.core.model.behaviour.spawning;

import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.framework.model.Component;
import com.prilevel.framework.model.ComponentHelper;
import com.prilevel.framework.model.GameObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Represents a game object that spawns enemies by time.
 */
public class Spawner implements Spawning, GameObject {
	
    /**
     * Computed once for the class and shared by every instance.
     */
    private static final Set<Class<? extends Component>> COMPONENTS = ComponentHelper.allFor(Spawner.class);

    /** List of items. */
    private ArrayList<Spawning.Descriptor> descriptors;

    /** Spawning speed modifier. */
    private float speedFactor;

    /** Spawning damage modifier. */
    private float damageFactor;

    /** Spawning kill modifier. */
    private float killsFactor;

    /** Progress modifier. */
    private float timeFactor;

    /** Number of kills for the next spawning update */
    private float numberOfKillsToIncreaseFrequency;

    /** Time until next spawning update */
    private float timePeriodToIncreaseFrequency;

    @Override
    public float getSpeedFactor() {
        return speedFactor;
    }

    @Override
    public float getDamageFactor() {
        return damageFactor;
    }

    @Override
    public float getKillsFactor() {
        return killsFactor;
    }

    @Override
    public float getTimeFactor() {
        return timeFactor;
    }

    @Override
    public float getNumberKillToIncreaseFrequency() {
        // Used as a float divisor, so kills-based progression grows fractionally with each kill.
        return numberOfKillsToIncreaseFrequency;
    }

    @Override
    public float getTimePeriodToIncreaseFrequency() {
        // World time is divided by this and truncated, so time-based progression grows in whole
        // steps.
        return timePeriodToIncreaseFrequency;
    }

    @Override
    public Set<Class<? extends Component>> getComponents() {
        return COMPONENTS;
    }

    @Override
    public int getLayer() {
        return 0;
    }

    @Override
    public List<Spawning.Descriptor> getDescriptors() {
        return descriptors;
    }

    /** Initializes allowed enemies to spawn.
     *
     * @param assetManager Asset manager to obtain textures from.
     */
    public void init(AssetManager assetManager) {
        // SpawningBehaviour clones each template for every new enemy, so the templates are
        // initialised here before spawning.
        for (Descriptor descriptor : descriptors) {
            descriptor.getTemplate().init(assetManager);
        }
    }
}
