package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for Google Play games services (not the real library).
 */
public interface OnScoreSubmittedListener {
    void onScoreSubmitted(int statusCode, SubmitScoreResult result);
}
