package com.google.android.gms.games.achievement;

/**
 * Stand-in for Google Play games services (not the real library).
 */
public interface OnAchievementUpdatedListener {
    void onAchievementUpdated(int statusCode, String achievementId);
}
