package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for Google Play games services (not the real library): whether a submitted score is
 * the player's new best.
 */
public class SubmitScoreResult {
    private final Result result;

    public SubmitScoreResult(long score, boolean newBest) {
        this.result = new Result(score, newBest);
    }

    /**
     * One result serves every time span.
     */
    public Result getScoreResult(int timeSpan) {
        return result;
    }

    public static final class Result {
        public final long rawScore;
        public final boolean newBest;

        public Result(long rawScore, boolean newBest) {
            this.rawScore = rawScore;
            this.newBest = newBest;
        }
    }
}
