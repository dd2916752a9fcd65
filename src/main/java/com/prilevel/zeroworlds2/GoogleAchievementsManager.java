/*
 * Maps the game's achievement enum onto Google Play Games achievements through the games client
 * held by GoogleScoreService. The constructor fills a fixed map from enum constants to Play Games
 * IDs. Submit, unlock, reveal and load look up that ID and call the client only while the score
 * service reports a connection; otherwise the request is dropped, not queued. One shared listener
 * receives the client's callbacks, maps returned IDs back to enum constants by scanning the map,
 * and reports unlocks through the inherited achievementUnlocked.
 */
package com.prilevel.zeroworlds2;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementUpdatedListener;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;
import com.prilevel.core.AchievementsManager;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.zeroworlds2.score.GoogleScoreService;

import java.util.HashMap;
import java.util.Map;

public class GoogleAchievementsManager extends AchievementsManager
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GoogleAchievementsManager.class);
    
    /**
     * A single instance handles both the bulk load callback and every per-achievement update
     * callback for this manager.
     */
    private class AchievementsListener implements OnAchievementsLoadedListener, OnAchievementUpdatedListener
    {
        @Override
        public void onAchievementsLoaded(int statusCode, AchievementBuffer buffer)
        {
            for (int i = 0; i < buffer.getCount(); ++i)
            {
                Achievement achievement = buffer.get(i);
                // Only unlocked entries are reported. Because the map is keyed by enum and not by
                // ID, each ID is matched by a linear scan of the values, and an ID with no entry
                // in the map is skipped.
                if (achievement.getState() == Achievement.STATE_UNLOCKED)
                    for (Map.Entry<Achievements, String> a : achievementsMap.entrySet())
                        if (a.getValue().equals(achievement.getAchievementId()))
                        {
                            GoogleAchievementsManager.this.achievementUnlocked(a.getKey());
                            break;
                        }
            }
            // Every entry must be read before this call, which releases the buffer.
            buffer.close();
        }

        @Override
        public void onAchievementUpdated(int statusCode, String achievId)
        {
            // Any other status code is ignored, so achievementUnlocked fires only when the client
            // reports an unlock and not on a step change that leaves it locked.
            if (statusCode == GamesClient.STATUS_ACHIEVEMENT_UNLOCKED)
                for (Map.Entry<Achievements, String> a : achievementsMap.entrySet())
                    if (a.getValue().equals(achievId))
                    {
                        GoogleAchievementsManager.this.achievementUnlocked(a.getKey());
                        break;
                    }
        }
    }
    
    private final GoogleScoreService scoreService;
    /**
     * Filled only in the constructor. A constant with no entry here makes get return null.
     */
    private final Map<Achievements, String> achievementsMap;
    private final Activity activity;
    private final AchievementsListener achievementsListener;
    private volatile AchievementBuffer achievementBuffer;
    
    public GoogleAchievementsManager(GoogleScoreService scoreService, Activity activity)
    {
        this.scoreService = scoreService;
        this.activity = activity;
        this.achievementsListener = new AchievementsListener();
        
        achievementsMap = new HashMap<Achievements, String>();
        achievementsMap.put(Achievements.Vital_Statistics, "CgkIltDYw9sUEAIQDg");
        achievementsMap.put(Achievements.Middle_End, "CgkIltDYw9sUEAIQDQ");
        achievementsMap.put(Achievements.Over_9000, "CgkIltDYw9sUEAIQDA");
        achievementsMap.put(Achievements.The_Expendable, "CgkIltDYw9sUEAIQDw");
        achievementsMap.put(Achievements.Invincible, "CgkIltDYw9sUEAIQEA");
        achievementsMap.put(Achievements.Nice_Start, "CgkIltDYw9sUEAIQHA");
        achievementsMap.put(Achievements.Blood_Money, "CgkIltDYw9sUEAIQHQ");
        achievementsMap.put(Achievements.Banker, "CgkIltDYw9sUEAIQHg");
        achievementsMap.put(Achievements.Cash_is_King, "CgkIltDYw9sUEAIQHw");
        achievementsMap.put(Achievements.Spoils_of_War, "CgkIltDYw9sUEAIQGw");
        achievementsMap.put(Achievements.Deadly_Assassin, "CgkIltDYw9sUEAIQIA");
        achievementsMap.put(Achievements.Corpseman, "CgkIltDYw9sUEAIQIQ");
        achievementsMap.put(Achievements.Exterminator, "CgkIltDYw9sUEAIQIg");
        achievementsMap.put(Achievements.Cold_Blooded, "CgkIltDYw9sUEAIQIw");
        achievementsMap.put(Achievements.God_of_War, "CgkIltDYw9sUEAIQGg");
        achievementsMap.put(Achievements.Body_Bagger, "CgkIltDYw9sUEAIQJA");
    }
    
    @Override
    public void submitAchievement(Achievements achievement, int progress, boolean increment)
    {
        // Nothing is sent when disconnected or when progress is zero or negative. When increment
        // is true, progress is added to the current steps; otherwise steps are set to it, so from
        // 2 steps a progress of 3 gives 5 by increment and 3 by set.
        if (scoreService.isConnected() && progress > 0)
        {
            if (increment)
                scoreService.getGameHelper().getGamesClient().incrementAchievementImmediate(achievementsListener, achievementsMap.get(achievement), progress);
            else
                scoreService.getGameHelper().getGamesClient().setAchievementStepsImmediate(achievementsListener, achievementsMap.get(achievement), progress);
        }
    }

    @Override
    public void unlockAchievement(Achievements achievement)
    {
        // The outcome comes back through the listener's onAchievementUpdated, which reports the
        // unlock.
        if (scoreService.isConnected())
        {
            scoreService.getGameHelper().getGamesClient().unlockAchievementImmediate(achievementsListener, achievementsMap.get(achievement));
        }
    }
    
    @Override
    public void revealAchievement(Achievements achievement)
    {
        if (scoreService.isConnected())
        {
            // The listener is not passed here, so no callback reports a reveal.
            scoreService.getGameHelper().getGamesClient().revealAchievement(achievementsMap.get(achievement));
        }
    }

    /**
     * Does nothing in this implementation.
     */
    @Override
    public void showAdds()
    {
    }

    @Override
    public void loadAchievements()
    {
        if (scoreService.isConnected())
        {
            // Passing true asks the client to reload from the server instead of using cached data.
            // The results arrive in onAchievementsLoaded.
            scoreService.getGameHelper().getGamesClient().loadAchievements(achievementsListener, true);
        }
    }
}
