/*
 * Base game world that is itself a game object and holds the object set, world size, elapsed time,
 * a visibility rectangle and a game-over flag. Each update runs the registered behaviours over
 * their objects, advances the clock, then asks the subclass to check for game over. The world's
 * own set changes at once, while the behaviour container applies additions and removals only at
 * the end of its next apply.
 */
package com.prilevel.framework.model;

import com.badlogic.gdx.math.Rectangle;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Set;

/**
 * Default implementation of the game world.
 */
public abstract class AbstractWorld implements GameObject {

    private static final Set<Class<? extends Component>> COMPONENTS = ComponentHelper.allFor(AbstractWorld.class);

    /**
     * The logger is looked up per instance, so LoggerFactory must be initialized before any world
     * is constructed, or construction throws.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(AbstractWorld.class);

    /**
     * Entities in the world.
     */
    private final Set<GameObject> objects = new HashSet<>();
    private final Rectangle visibilityRegion = new Rectangle();
    private final BehaviourContainer behaviourContainer = new BehaviourContainer();
    /**
     * Dimensions of the world (width and height).
     */
    private float height;
    private float width;
    /**
     * Elapsed game time.
     */
    private float time = 0;
    /**
     * Indicates whether the game is over.
     */
    private boolean gameOver = false;

    /**
     * Creates a new world containing itself as a game object.
     */
    public AbstractWorld() {
        // The world goes only into its own set, not into the behaviour container, so behaviours
        // never run on the world itself.
        objects.add(this);
    }

    protected void addBehaviour(Behaviour behaviour) {
        behaviourContainer.addBehaviour(behaviour);
    }

    public void update(float dt) {
        behaviourContainer.apply(dt);

        time += dt;

        checkGameOver();
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void addGameObject(GameObject gameObject) {
        objects.add(gameObject);

        behaviourContainer.addGameObject(gameObject);
    }

    public void removeGameObject(GameObject gameObject) {
        objects.remove(gameObject);

        behaviourContainer.removeGameObject(gameObject);
    }

    public Set<GameObject> getGameObjects() {
        return objects;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getTime() {
        return time;
    }

    /**
     * Checks is game is over.
     */
    protected abstract void checkGameOver();

    public boolean isGameOver() {
        return gameOver;
    }

    public void setVisibilityRegion(float x, float y, float width, float height) {
        visibilityRegion.set(x, y, width, height);
    }

    /**
     * True only when the whole square reaching size from the position on each side lies inside the
     * region, edges included; region (0,0,10,10) holds size 1 at (1,1) but not at (0.5,1).
     */
    public boolean visible(SimpleGeometry geometry) {
        return (visibilityRegion.x <= geometry.getPosition().x - geometry.getSize() &&
                visibilityRegion.x + visibilityRegion.width >= geometry.getPosition().x + geometry.getSize() &&
                visibilityRegion.y <= geometry.getPosition().y - geometry.getSize() &&
                visibilityRegion.y + visibilityRegion.height >= geometry.getPosition().y + geometry.getSize());
    }

    protected void setGameOver(boolean gameOver) {
        this.gameOver = gameOver;
    }
}
