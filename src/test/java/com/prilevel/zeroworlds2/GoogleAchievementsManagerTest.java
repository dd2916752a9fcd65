/*
 * Drives the achievements manager that the launched activity built, against its score service's
 * games client. Unlocks take effect only while the service is connected, and a new manager learns
 * earlier unlocks from loadAchievements. Each statistics submission moves the chained achievements
 * on. Incremental progress is read back from the client by achievement id.
 */
package com.prilevel.zeroworlds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.prilevel.core.AchievementsManager.Achievements;
import com.prilevel.zeroworlds2.score.GoogleScoreService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleAchievementsManagerTest {
    private ZeWorldActivity activity;
    private GoogleScoreService scoreService;
    private GoogleAchievementsManager manager;

    @Before
    public void setUp() throws Exception {
        activity = Launches.start().get();
        scoreService = Launches.field(activity, "scoreService");
        manager = Launches.field(activity, "achievementsManager");
    }

    @Test
    public void anUnlockComesBackAndLoadingReplaysIt() {
        // The service is not connected yet, so this unlock has no effect.
        manager.unlockAchievement(Achievements.Banker);
        assertFalse(manager.isAchieved(Achievements.Banker));

        scoreService.connect();
        manager.unlockAchievement(Achievements.Banker);
        assertTrue(manager.isAchieved(Achievements.Banker));

        // A second manager on the same service plays the next launch, and it learns Banker only
        // through loadAchievements.
        GoogleAchievementsManager nextLaunch = new GoogleAchievementsManager(scoreService, activity);
        nextLaunch.loadAchievements();
        assertTrue(nextLaunch.isAchieved(Achievements.Banker));
        assertFalse(nextLaunch.isAchieved(Achievements.Cash_is_King));
    }

    /**
     * Returns the achievement's current steps. The value is read as soon as loadAchievements
     * returns, so only a callback that has already run counts; 0 means the id was not found or no
     * callback ran.
     */
    private int steps(String achievementId) {
        final int[] steps = new int[1];
        scoreService.getGameHelper().getGamesClient().loadAchievements((status, buffer) -> {
            for (int i = 0; i < buffer.getCount(); i++) {
                Achievement achievement = buffer.get(i);
                if (achievement.getAchievementId().equals(achievementId)) {
                    steps[0] = achievement.getCurrentSteps();
                }
            }
        }, true);
        return steps[0];
    }

    @Test
    public void eachRunMovesEachChainOneStep() {
        scoreService.connect();
        // These are the figures of one finished run, and submitStatistics sends them.
        manager.setScore(9500);
        manager.setCoinsCount(30);
        manager.addKill(null);
        manager.submitStatistics();
        assertTrue(manager.isAchieved(Achievements.Nice_Start));
        assertFalse(manager.isAchieved(Achievements.Vital_Statistics));
        // run coins set Blood Money's steps and add to Banker's, the first of its chain
        assertEquals(30, steps("CgkIltDYw9sUEAIQHQ"));
        // Keeps Banker's count before the second run, so the check below depends only on this
        // run's 20 coins.
        int bankerSteps = steps("CgkIltDYw9sUEAIQHg");

        manager.setCoinsCount(20);
        manager.submitStatistics();
        assertTrue(manager.isAchieved(Achievements.Vital_Statistics));
        assertFalse(manager.isAchieved(Achievements.Middle_End));
        assertEquals(20, steps("CgkIltDYw9sUEAIQHQ"));
        assertEquals(bankerSteps + 20, steps("CgkIltDYw9sUEAIQHg"));

        // The third and fourth submissions repeat the 20-coin run, and each unlocks the next link
        // of the chain.
        manager.submitStatistics();
        assertTrue(manager.isAchieved(Achievements.Middle_End));
        manager.submitStatistics();
        assertTrue(manager.isAchieved(Achievements.Over_9000));
    }
}
