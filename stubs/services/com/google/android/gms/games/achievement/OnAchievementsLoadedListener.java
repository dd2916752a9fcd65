package com.google.android.gms.games.achievement;

/**
 * Stand-in for Google Play games services (not the real library).
 */
public interface OnAchievementsLoadedListener {
    void onAchievementsLoaded(int statusCode, AchievementBuffer buffer);
}
