/*
 * Holds the state of one game session and drives it each frame. The constructor registers every
 * behaviour in a BehaviourContainer. Each update runs those behaviours, advances the clock, checks
 * for game over and forwards to the achievements manager. Game objects are kept both in the
 * objects set and in the container. Enemies, coins and health banks also have their own
 * collections so behaviours can query them. Nothing in this class assigns the player, spawner,
 * coin and health bank templates or the size, yet the code reads them, so they must be set before
 * init. init must run before the first update, because update uses the achievements manager that
 * init stores.
 */
package com.prilevel.core.model.world;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.model.GameObjectVisitor;
import com.prilevel.core.model.Score;
import com.prilevel.core.model.SimpleGeometry;
import com.prilevel.core.model.Team;
import com.prilevel.core.model.Unit;
import com.prilevel.core.model.VisitableGameObject;
import com.prilevel.core.model.behaviour.attack.ContactAttackBehaviour;
import com.prilevel.core.model.behaviour.attack.FireAttackBehaviour;
import com.prilevel.core.model.behaviour.attack.objective.NearestEnemyResolver;
import com.prilevel.core.model.behaviour.attack.objective.ObjectiveResolver;
import com.prilevel.core.model.behaviour.attack.objective.PlayerResolver;
import com.prilevel.core.model.behaviour.coins.CoinCollectionBehaviour;
import com.prilevel.core.model.behaviour.coins.CoinDroppingBehaviour;
import com.prilevel.core.model.behaviour.health.BulletLifeBehaviour;
import com.prilevel.core.model.behaviour.health.DisapearingBehaviour;
import com.prilevel.core.model.behaviour.health.LifeBehaviour;
import com.prilevel.core.model.behaviour.health.PlayerLifeBehaviour;
import com.prilevel.core.model.behaviour.healthBank.BlinkBehaviour;
import com.prilevel.core.model.behaviour.healthBank.HealthBankCollectionBehaviour;
import com.prilevel.core.model.behaviour.healthBank.HealthBankDroppingBehaviour;
import com.prilevel.core.model.behaviour.movement.EnemyMovementDirectionBehaviour;
import com.prilevel.core.model.behaviour.movement.MovementBehaviour;
import com.prilevel.core.model.behaviour.movement.PlayerMovementDirectionBehaviour;
import com.prilevel.core.model.behaviour.spawning.Spawner;
import com.prilevel.core.model.behaviour.spawning.SpawningBehaviour;
import com.prilevel.core.model.coin.Coin;
import com.prilevel.core.model.coin.CoinMovementBehaviour;
import com.prilevel.core.model.coin.CoinSfxBehaviour;
import com.prilevel.core.model.enemy.Enemy;
import com.prilevel.core.model.enemy.EnemySfxBehaviour;
import com.prilevel.core.model.healthbank.HealthBank;
import com.prilevel.core.model.player.Player;
import com.prilevel.core.model.player.PlayerSfxBehaviour;
import com.prilevel.core.model.player.Upgrades;
import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.model.BehaviourContainer;
import com.prilevel.framework.model.Component;
import com.prilevel.framework.model.ComponentHelper;
import com.prilevel.framework.model.GameObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class World implements GameObject {
	/**
	 * Computed once for the class and shared by every instance through getComponents.
	 */
	private static final Set<Class<? extends Component>> COMPONENTS = ComponentHelper.allFor(World.class);
	
	private final Logger LOGGER = LoggerFactory.getLogger(World.class);
	
	private Player player;
	/**
	 * Template for createCoin, which copies its cost, lifetime and blink delay into each new coin.
	 */
	private Coin coin;
	/**
	 * Only read through its getter; nothing in this class writes it.
	 */
	private int countKillForSpawningHealthBank;
    private float width;
    private float height;
    /**
     * Includes the world itself, added by the constructor, although the world is never passed to
     * the behaviour container.
     */
    private final Set<GameObject> objects = new HashSet<GameObject>();
    private final Set<Enemy> enemies = new HashSet<Enemy>();
    private final List<Coin> coins = new ArrayList<Coin>();
    private final List<HealthBank> healthBanks = new ArrayList<HealthBank>();
    private int kills = 0;
    private float time = 0;
    private boolean gameOver = false;
    private AchievementsManager achievementsManager;
    /**
     * Stays null until the first frame that detects game over, then is built once and never
     * replaced.
     */
    private Score score = null;
    /**
     * Template for createHealthBank, which copies its amount, blink delay, lifetime and geometry.
     */
    private HealthBank healthBank;
    private AsyncSound gameOverSound;
    private Spawner spawner;
    /**
     * Filled by setVisibilityRegion and read by visible; until set it is the zero-sized rectangle
     * at the origin.
     */
    private final Rectangle visibilityRegion = new Rectangle();
    private GameObjectVisitor gameObjectVisitor = new WorldObjectVisitor(this);
    
	private final SpawningBehaviour spawningBehaviour;
    
    /**
     * Removes a coin or health bank from its typed list when it goes through
     * removeGameObject(VisitableGameObject); enemies are left untouched here, since their set
     * changes only through removeEnemy.
     */
    private static class WorldObjectVisitor implements GameObjectVisitor {

    	private World world;
    	
    	public WorldObjectVisitor(World world) {
    		this.world = world;
    	}
    	
		@Override
		public void apply(Enemy enemy) {
			// spécialisation
		}

		@Override
		public void apply(Coin coin) {
			world.coins.remove(coin);
		}

		@Override
		public void apply(HealthBank healthBank) {
			world.healthBanks.remove(healthBank);
		}
    	
    }

	private final BehaviourContainer behaviourContainer;
	
	
    /**
     * Both attack behaviours share one resolver map, in which the player team targets the nearest
     * enemy and the enemy team targets the player.
     */
    public World() {
    	
    	Map<Team, ObjectiveResolver> objectiveResolvers = new EnumMap<>(Team.class);
    	objectiveResolvers.put(Team.PLAYER,	new NearestEnemyResolver(this));
    	objectiveResolvers.put(Team.ENEMY,	new PlayerResolver(this));
    	// Kept in a field as well so removeEnemy can notify it directly.
    	spawningBehaviour = new SpawningBehaviour(this);
    	
        behaviourContainer = new BehaviourContainer();
        behaviourContainer.addBehaviour(new PlayerMovementDirectionBehaviour(this));
        behaviourContainer.addBehaviour(new EnemyMovementDirectionBehaviour(this));
        behaviourContainer.addBehaviour(new CoinMovementBehaviour());
        behaviourContainer.addBehaviour(new MovementBehaviour());
        
        behaviourContainer.addBehaviour(new FireAttackBehaviour(objectiveResolvers, this));
        behaviourContainer.addBehaviour(new ContactAttackBehaviour(objectiveResolvers, this));
        behaviourContainer.addBehaviour(new CoinDroppingBehaviour(this));
        behaviourContainer.addBehaviour(new CoinCollectionBehaviour(this));
        behaviourContainer.addBehaviour(new BulletLifeBehaviour(this));
        
        behaviourContainer.addBehaviour(new HealthBankDroppingBehaviour(this));
        behaviourContainer.addBehaviour(new EnemySfxBehaviour());
        behaviourContainer.addBehaviour(new LifeBehaviour(this));
        behaviourContainer.addBehaviour(new PlayerLifeBehaviour(this));
        behaviourContainer.addBehaviour(new DisapearingBehaviour(this));
        behaviourContainer.addBehaviour(new HealthBankCollectionBehaviour(this));
        behaviourContainer.addBehaviour(new BlinkBehaviour(this));
        behaviourContainer.addBehaviour(spawningBehaviour);
        behaviourContainer.addBehaviour(new PlayerSfxBehaviour(this));
        behaviourContainer.addBehaviour(new CoinSfxBehaviour());
        
        objects.add(this);
    }
    
    /**
     * Behaviours run before the clock advances, so they see the time at the start of the frame;
     * checkGameOver then reads the advanced time.
     */
    public void update(float dt) {
    	behaviourContainer.apply(dt);
    	time += dt;
    	checkGameOver();
    	achievementsManager.update(dt);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Player getPlayer() {
        return player;
    }
    
    public void addEnemy(Enemy enemy) {
        enemies.add(enemy);
        addGameObject(enemy);
    }
    
    /**
     * Every kill is reported to achievements as the Fire type. The enemy leaves only the enemy set
     * here and stays in the objects set and container until removeGameObject is called.
     */
    public void kill(Enemy unit) {
    	kills++;
    	removeEnemy(unit);
    	
    	achievementsManager.addKill(AchievementsManager.EnemyType.Fire);
	}
    
    /**
     * Only the enemy set and the spawning behaviour are updated; the object itself stays
     * registered until removeGameObject.
     */
    public void removeEnemy(Enemy unit) {
    	enemies.remove(unit);
    	spawningBehaviour.onEnemyRemoved(unit);
	}

    public Collection<Enemy> getEnemies() {
        return enemies;
    }
    
    /**
     * Registers the object with both the set and the container; removeGameObject undoes both.
     */
    public void addGameObject(GameObject object) {
        objects.add(object);
        behaviourContainer.addGameObject(object);
    }

    public void removeGameObject(GameObject object) {
        objects.remove(object);
        behaviourContainer.removeGameObject(object);
    }
    
    /**
     * The visit first strips a coin or health bank from its typed list. The cast then selects the
     * GameObject overload, so the object also leaves the set and the container.
     */
    public void removeGameObject(VisitableGameObject object) {
    	object.visit(gameObjectVisitor);
    	removeGameObject((GameObject)object);
    }

    public Iterable<GameObject> getGameObjects() {
        return objects;
    }

	public void addCoin(Coin coin) {
		coins.add(coin);
		addGameObject(coin);
	}

	public List<Coin> getCoins() {
		return coins;
	}

	/**
	 * Only the typed list changes; the coin stays among the game objects.
	 */
	public void removeCoin(Coin coin) {
		coins.remove(coin);
	}

	public int getKills() {
		return kills;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getTime() {
		return time;
	}

	@Override
	public Set<Class<? extends Component>> getComponents() {
		return COMPONENTS;
	}

	@Override
	public int getLayer() {
		return 0;
	}
	
	public boolean isGameOver() {
		return gameOver;
	}
	
	/**
	 * gameOver is recomputed every frame from the player's death and disappearance. The score,
	 * achievements and log line are produced only on the first game-over frame, because score is
	 * non-null afterwards.
	 */
	private void checkGameOver() {
		gameOver = player.getState() == Unit.State.DEAD && player.disappeared(getTime());
		if (gameOver) {
			if (score == null) {
				// The total is coins plus twice the kills plus whole seconds: 10 coins, 5 kills
				// and 42.7 s give 10 + 10 + 42 = 62.
				score = new Score(getPlayer().getCoinsAmount(), getKills(), getTime(), getPlayer().getCoinsAmount() + (getKills() * 2) + (int)getTime());
				achievementsManager.setCoinsCount(getPlayer().getCoinsAmount());
				achievementsManager.setScore(score.getTotal());

				Upgrades upgrades = getPlayer().getUpgrades();
				StringBuilder stringBuilder = new StringBuilder();
				// Hours, then minutes within the hour and seconds: 3725 s gives 1:2:5. Upgrade
				// levels are logged one higher than stored, so level 0 appears as 1.
				stringBuilder
					.append("SURVIVAL_TIME: ")
					.append((long)getTime() / 3600).append(':')
					.append((long)(getTime() % 3600) / 60).append(':')
					.append((long)getTime() %60)
					.append(", COINS:")
					.append(getPlayer().getCoinsAmount())
					.append(", Updates: ")
					.append("S ").append(upgrades.getSpeedUpgrade().getLevel() + 1).append(" A ").append(upgrades.getArmorUpgrade().getLevel() + 1).append(" D ").append(upgrades.getDamageUpgrade().getLevel() + 1).append(" F ").append(upgrades.getAttackIntervalUpgrade().getLevel() + 1);
				LOGGER.info(stringBuilder.toString());
				
			}
		}
	}
	
	public Score getScore() {
		return score;
	}

	public List<HealthBank> getHealthBanks() {
		return healthBanks;
	}

	public void addHealthBank(HealthBank healthBank) {
		healthBanks.add(healthBank);
		addGameObject(healthBank);
	}

	public void removeHealthBank(HealthBank healthBank) {
		healthBanks.remove(healthBank);
		removeGameObject(healthBank);
	}

	public int getCountKillForSpawningHealthBank() {
		return countKillForSpawningHealthBank;
	}
	
	public Spawner getSpawner() {
		return spawner;
	}

	public void setVisibilityRegion(float x, float y, float width, float height) {
		visibilityRegion.set(x, y, width, height);
	}
	
	/**
	 * True only when the box reaching getSize beyond the position on each side lies wholly inside
	 * the region, edges included. For a region with x 0 and width 100, an object at x 10 with size
	 * 5 passes on x, since 0 <= 5 and 100 >= 15.
	 */
	public boolean visible(SimpleGeometry geometry) {
		return visibilityRegion.x <= geometry.getPosition().x - geometry.getSize()
			&& visibilityRegion.x + visibilityRegion.width >= geometry.getPosition().x + geometry.getSize()
			&& visibilityRegion.y <= geometry.getPosition().y - geometry.getSize()
			&& visibilityRegion.y + visibilityRegion.height >= geometry.getPosition().y + geometry.getSize();
	}

	/**
	 * The new health bank is stamped with the current game time and takes the template's values.
	 */
	public HealthBank createHealthBank() {
		return new HealthBank(getTime(), healthBank.getHealthAmount(), healthBank.getBlinkDelay(), healthBank.getLifetime(), healthBank.getGeometry());
	}

	/**
	 * The coin takes the given position, the current time, and the template's cost, lifetime and
	 * blink delay.
	 */
	public Coin createCoin(Vector2 position) {
		return new Coin(position, getTime(), coin.getCost(), coin.getLifetime(), coin.getBlinkDelay());
	}

	/**
	 * Loads spawner and player assets and registers the player as a game object. The spawner is
	 * handed to the container directly, so it is in the container but not in the objects set.
	 */
	public void init(AssetManager assetManager, AchievementsManager achievementsManager) {
		spawner.init(assetManager);
		player.init(assetManager);
		addGameObject(player);
		this.achievementsManager = achievementsManager;
		behaviourContainer.addGameObject(spawner);
	}
	
}
