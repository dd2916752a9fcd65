package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for Google Play games services (not the real library).
 */
public interface OnLeaderboardScoresLoadedListener {
    void onLeaderboardScoresLoaded(int statusCode, LeaderboardBuffer leaderboards, LeaderboardScoreBuffer scores);
}
