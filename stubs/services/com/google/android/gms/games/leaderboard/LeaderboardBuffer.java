package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for Google Play games services (not the real library): the leaderboards' metadata,
 * which the game never reads.
 */
public class LeaderboardBuffer {
    public void close() {
    }
}
