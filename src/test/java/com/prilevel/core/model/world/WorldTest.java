/*
 * Runs the real world, loaded from the shipped game-model configuration, frame by frame inside an
 * activity launched under Robolectric. Each frame moves the view after the player, tells the world
 * what part of it is visible, and then advances one sixtieth of a second. The tests cover
 * tap-to-walk, enemy arrival and coin drops, health banks, upgrades bought with coins, and the
 * final score. The achievements manager is wrapped so that it records what it is given.
 */
package com.prilevel.core.model.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.prilevel.core.model.Score;
import com.prilevel.core.model.coin.Coin;
import com.prilevel.core.model.enemy.ContactEnemy;
import com.prilevel.core.model.healthbank.HealthBank;
import com.prilevel.core.model.player.Player;
import com.prilevel.core.scene.game.GameSceneWorldController;
import com.prilevel.core.scene.game.ViewportFollowingController;
import com.prilevel.core.scene.upgrade.listeners.ArmorUpgradeListener;
import com.prilevel.core.scene.upgrade.listeners.DamageUpgradeListener;
import com.prilevel.core.scene.upgrade.listeners.SpeedUpgradeListener;
import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.assets.JsonConfigurationManager;
import com.prilevel.framework.scene.LoadedScene;
import com.prilevel.framework.scene.Viewport;
import com.prilevel.framework.scene.ZeSceneManager;
import com.prilevel.zeroworlds2.GoogleAchievementsManager;
import com.prilevel.zeroworlds2.Launches;
import com.prilevel.zeroworlds2.ZeWorldActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The world as GameScene builds it from the game data, with the view following the player as
 * GameScene moves it.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldTest {
    private static final float FRAME = 1 / 60f;

    /**
     * Calls that reach the achievements manager, in the order they arrive, so the game-over test
     * can check what was reported.
     */
    private final List<String> handedOver = new ArrayList<String>();
    /**
     * At scale 1, a screen pixel is one world unit, so the view is 800 x 480 units.
     */
    private final Viewport viewport = new Viewport(1);
    private World world;
    private Player player;
    private ViewportFollowingController following;

    @Before
    public void setUp() throws Exception {
        ZeWorldActivity activity = Launches.start().get();
        // The manager gets the activity's own score service. Each override notes the call and then
        // passes it on unchanged.
        GoogleAchievementsManager achievementsManager = new GoogleAchievementsManager(Launches.field(activity, "scoreService"), activity) {
            @Override
            public void setScore(int value) {
                handedOver.add("score " + value);
                super.setScore(value);
            }

            @Override
            public void setCoinsCount(int coins) {
                handedOver.add("coins " + coins);
                super.setCoinsCount(coins);
            }
        };
        // Turns off sound playback globally for the whole run.
        AsyncSound.setEnableSound(false);

        world = new JsonConfigurationManager().load("data/config/game-model-config.json", World.class);
        world.init(new AssetManager(), achievementsManager);
        player = world.getPlayer();
        viewport.setScreenSize(800, 480);
        // Starts the player at the middle of the view, 400,240. Its destination equals its
        // position, so it stands still until a test moves it.
        player.getGeometry().getPosition().set(viewport.getWidth() / 2f, viewport.getHeight() / 2f);
        player.getDestination().set(player.getGeometry().getPosition());
        world.addGameObject(player);
        // The whole world rectangle bounds the view, so following never shows anything outside the
        // world.
        following = new ViewportFollowingController(viewport, new Rectangle(0, 0, world.getWidth(), world.getHeight()), 0.33f);
    }

    /**
     * Steps one frame at a time until done holds, and fails once world time reaches maxSeconds
     * past the start. If done already holds, no frame runs. Within each frame, the view moves to
     * the player and the visible region is set before update, so every update sees the view for
     * the player's current position.
     */
    private void runUntil(float maxSeconds, BooleanSupplier done) {
        float end = world.getTime() + maxSeconds;
        while (!done.getAsBoolean()) {
            assertTrue("not within " + maxSeconds + " s", world.getTime() < end);
            following.follow(player.getGeometry().getPosition());
            world.setVisibilityRegion(viewport.getX(), viewport.getY(), viewport.getWidth(), viewport.getHeight());
            world.update(FRAME);
        }
    }

    private void run(float seconds) {
        float end = world.getTime() + seconds;
        // The extra second of allowance means runUntil's own limit never trips before the time
        // target is reached.
        runUntil(seconds + 1, () -> world.getTime() >= end);
    }

    @Test
    public void aTapWalksThePlayerThere() {
        // With the view still at 0,0, screen y 140 lies 340 pixels above the bottom of the
        // 480-pixel screen. The target is therefore world 600,340.
        new GameSceneWorldController(viewport, world).touchDown(600, 140, 0, 0);
        run(2);
        assertTrue(player.getGeometry().getPosition().epsilonEquals(600, 340, 1));
        // A zero step shows the player stopped at the target rather than passing through it.
        assertEquals(0, player.getStep().len(), 0.001f);
    }

    @Test
    public void enemiesComeAfterTheirDelayAndDieUnderFireDroppingCoins() {
        // Nothing appears by 0.9 s, and an enemy must appear within the next second.
        run(0.9f);
        assertTrue(world.getEnemies().isEmpty());
        runUntil(1, () -> !world.getEnemies().isEmpty());
        assertTrue(world.getEnemies().iterator().next() instanceof ContactEnemy);

        runUntil(15, () -> world.getKills() > 0);
        run(1);
        Coin coin = world.getCoins().get(0);
        player.getDestination().set(coin.getGeometry().getPosition());
        // Walking onto the coin removes it from the world. The check uses at-least because other
        // coins may have been collected as well.
        runUntil(5, () -> !world.getCoins().contains(coin));
        assertTrue(player.getCoinsAmount() >= coin.getCost());
    }

    @Test
    public void killsBringAHealthBankThatHeals() {
        runUntil(40, () -> !world.getHealthBanks().isEmpty());
        assertTrue(world.getKills() >= world.getCountKillForSpawningHealthBank());

        HealthBank bank = world.getHealthBanks().get(0);
        // Damage is dealt first so the heal has something to lower. The value recorded next is the
        // baseline for the comparison.
        player.receiveDamage(50, 50);
        float damage = player.getDamage();
        player.getDestination().set(bank.getGeometry().getPosition());
        runUntil(5, () -> !world.getHealthBanks().contains(bank));
        assertTrue(player.getDamage() < damage);
    }

    @Test
    public void coinsAtTheThresholdAskForAnUpgradeThatRaisesIt() {
        // A scene stack of an entry scene and the game scene. Before each upgrade another scene is
        // pushed, and the assertSame checks show the game scene is back on top after the listener
        // runs.
        ZeSceneManager sceneManager = new ZeSceneManager(new LoadedScene());
        LoadedScene game = new LoadedScene();
        sceneManager.push(game);
        int threshold = player.getUpgrades().getNumberOfCoinsToNextLevel();

        player.addCoinsAmount(threshold);
        assertTrue(player.isUpgradeRequired());
        sceneManager.push(new LoadedScene());
        // changed is called directly with nulls, so the armor listener does not use the event or
        // the actor.
        new ArmorUpgradeListener(player, sceneManager, new ButtonGroup()).changed(null, null);
        assertEquals(0.85f, player.getArmor(), 0.001f);
        assertFalse(player.isUpgradeRequired());
        assertSame(game, sceneManager.getCurrent());

        // Adds exactly what is missing to reach the new threshold, which the first purchase
        // raised.
        player.addCoinsAmount(player.getUpgrades().getNumberOfCoinsToNextLevel() - player.getCoinsAmount());
        sceneManager.push(new LoadedScene());
        new DamageUpgradeListener(player, sceneManager).changed(null, null);
        assertEquals(14, player.getAttack().getDamage(), 0.001f);
        // After the second purchase, the next threshold is again above the coins held.
        assertTrue(player.getUpgrades().getNumberOfCoinsToNextLevel() > player.getCoinsAmount());

        // the speed upgrade applies only when its button becomes checked
        ButtonGroup group = new ButtonGroup();
        Button speed = new Button(new Button.ButtonStyle());
        speed.addListener(new SpeedUpgradeListener(player, sceneManager, group));
        // A minimum of zero checked buttons lets the group accept the setChecked(false) that
        // follows.
        group.setMinCheckCount(0);
        group.add(speed);
        sceneManager.push(new LoadedScene());
        speed.setChecked(true);
        speed.setChecked(false);
        assertEquals(230, player.getSpeed(), 0.001f);
        assertEquals(0, player.getUpgrades().getSpeedUpgrade().getLevel());
        assertSame(game, sceneManager.getCurrent());
    }

    @Test
    public void aPlayerLeftAloneDiesAndTheScoreGoesToTheAchievements() {
        // With no input the player never moves, and the run stops when the world reports game
        // over, within 120 s of world time.
        runUntil(120, world::isGameOver);
        Score score = world.getScore();
        assertEquals(player.getCoinsAmount(), score.getCoins());
        assertEquals(world.getKills(), score.getKills());
        // Each coin counts once, each kill twice and each whole second once, since the cast
        // truncates. For example, 3 coins, 4 kills and 61.7 s give 3 + 8 + 61 = 72.
        assertEquals(score.getCoins() + 2 * score.getKills() + (int) score.getTime(), score.getTotal());
        // Exactly two calls are expected: the coins first, then the total.
        assertEquals(List.of("coins " + score.getCoins(), "score " + score.getTotal()), handedOver);
    }
}
