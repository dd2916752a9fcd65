/*
 * Keeps scores and achievements in static maps shared by every instance, and answers each listener
 * synchronously before the call returns, unlike the real client, which calls back later. Submitted
 * scores feed the rank that loadPlayerCenteredScores reports, and any achievement id is created
 * hidden on first use.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementUpdatedListener;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.google.android.gms.games.leaderboard.OnScoreSubmittedListener;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play games services (not the real library): a plain in-memory game server
 * for one signed-in player. It lives as long as the process, so it outlasts an activity. Answers
 * come back at once on the calling thread.
 */
public class GamesClient {
    public static final int STATUS_OK = 0;
    /**
     * The status that tells an unlock happened.
     */
    public static final int STATUS_ACHIEVEMENT_UNLOCKED = 3003;

    private static final Map<String, List<Long>> SCORES = new HashMap<String, List<Long>>();
    private static final Map<String, Long> LAST_SCORES = new HashMap<String, Long>();
    private static final Map<String, Achievement> ACHIEVEMENTS = new LinkedHashMap<String, Achievement>();

    public Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
    }

    public Intent getAchievementsIntent() {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    public void submitScoreImmediate(OnScoreSubmittedListener listener, String leaderboardId, long score) {
        boolean newBest;
        synchronized (SCORES) {
            List<Long> scores = SCORES.get(leaderboardId);
            if (scores == null) {
                scores = new ArrayList<Long>();
                SCORES.put(leaderboardId, scores);
            }
            // Only earlier scores count, so submitting 5 twice gives newBest false the second
            // time.
            newBest = scores.isEmpty() || score > Collections.max(scores);
            scores.add(score);
            LAST_SCORES.put(leaderboardId, score);
        }
        listener.onScoreSubmitted(STATUS_OK, new SubmitScoreResult(score, newBest));
    }

    /**
     * Answers the rank of the player's last submitted score among every kept score of that
     * leaderboard: one more than the number of higher scores.
     */
    public void loadPlayerCenteredScores(OnLeaderboardScoresLoadedListener listener, String leaderboardId, int span, int collection, int maxResults) {
        // Span, collection and maxResults are ignored; scores 9, 7, 9 with last 7 give rank 3,
        // since every higher submission counts.
        List<LeaderboardScore> result = new ArrayList<LeaderboardScore>();
        synchronized (SCORES) {
            Long last = LAST_SCORES.get(leaderboardId);
            if (last != null) {
                long rank = 1;
                for (long score : SCORES.get(leaderboardId)) {
                    if (score > last) {
                        rank++;
                    }
                }
                result.add(new LeaderboardScore(rank));
            }
        }
        listener.onLeaderboardScoresLoaded(STATUS_OK, new LeaderboardBuffer(), new LeaderboardScoreBuffer(result));
    }

    public void incrementAchievementImmediate(OnAchievementUpdatedListener listener, String achievementId, int numSteps) {
        Achievement achievement = achievement(achievementId);
        achievement.setCurrentSteps(achievement.getCurrentSteps() + numSteps);
        listener.onAchievementUpdated(STATUS_OK, achievementId);
    }

    public void setAchievementStepsImmediate(OnAchievementUpdatedListener listener, String achievementId, int numSteps) {
        achievement(achievementId).setCurrentSteps(numSteps);
        listener.onAchievementUpdated(STATUS_OK, achievementId);
    }

    public void unlockAchievementImmediate(OnAchievementUpdatedListener listener, String achievementId) {
        achievement(achievementId).setState(Achievement.STATE_UNLOCKED);
        listener.onAchievementUpdated(STATUS_ACHIEVEMENT_UNLOCKED, achievementId);
    }

    public void revealAchievement(String achievementId) {
        Achievement achievement = achievement(achievementId);
        if (achievement.getState() == Achievement.STATE_HIDDEN) {
            achievement.setState(Achievement.STATE_REVEALED);
        }
    }

    public void loadAchievements(OnAchievementsLoadedListener listener, boolean forceReload) {
        AchievementBuffer buffer;
        synchronized (ACHIEVEMENTS) {
            buffer = new AchievementBuffer(new ArrayList<Achievement>(ACHIEVEMENTS.values()));
        }
        listener.onAchievementsLoaded(STATUS_OK, buffer);
    }

    private static Achievement achievement(String achievementId) {
        synchronized (ACHIEVEMENTS) {
            Achievement achievement = ACHIEVEMENTS.get(achievementId);
            if (achievement == null) {
                achievement = new Achievement(achievementId);
                ACHIEVEMENTS.put(achievementId, achievement);
            }
            return achievement;
        }
    }
}
