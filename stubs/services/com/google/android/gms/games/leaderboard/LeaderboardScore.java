package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for Google Play games services (not the real library): one ranked score.
 */
public class LeaderboardScore {
    private final long rank;

    public LeaderboardScore(long rank) {
        this.rank = rank;
    }

    public long getRank() {
        return rank;
    }

    public String getDisplayRank() {
        return String.valueOf(rank);
    }
}
