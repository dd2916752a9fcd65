package com.google.android.gms.games.leaderboard;

import java.util.List;

/**
 * Stand-in for Google Play games services (not the real library): the scores a load answers.
 */
public class LeaderboardScoreBuffer {
    private final List<LeaderboardScore> scores;

    public LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
        this.scores = scores;
    }

    public LeaderboardScore get(int index) {
        return scores.get(index);
    }
}
