package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play games services (not the real library): the scores a load answers.
 */
public class LeaderboardScoreBuffer {
    private final List<LeaderboardScore> scores;

    public LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
        this.scores = new ArrayList<LeaderboardScore>(scores);
    }

    public int getCount() {
        return scores.size();
    }

    public LeaderboardScore get(int index) {
        return scores.get(index);
    }

    /**
     * Releases the scores: the buffer is empty after this.
     */
    public void close() {
        scores.clear();
    }
}
