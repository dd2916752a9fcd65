/*
 * Adapts GameHelper sign-in and its games client to ScoreService. The host activity must forward
 * its lifecycle events to start, stop and setActivityResult. Submitting a score is a two-step
 * asynchronous chain: submitScore clears scoreResult and submits; a successful submit stores
 * newBest and requests the player's own leaderboard entry; when that entry loads, the listener
 * builds scoreResult from rank, display rank and newBest. scoreResult is volatile because these
 * callbacks write it while callers poll it through getScoreResult, and it stays null until both
 * steps succeed.
 */
package com.prilevel.zeroworlds2.score;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.google.android.gms.games.leaderboard.OnScoreSubmittedListener;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;
import com.prilevel.framework.score.ScoreService;
import com.prilevel.zeroworlds2.R;

public class GoogleScoreService implements ScoreService {

    private final GameHelper helper;
    private final Activity activity;
    private final ZeScoreSubmittedListener scoreListener;
    private volatile ScoreService.ScoreResult scoreResult;

    /**
     * Instantiates a new Google score service.
     *
     * @param activity the activity
     */
    public GoogleScoreService(final Activity activity) {
        helper = new GameHelper(activity);
        helper.setup(null);

        this.activity = activity;
        scoreResult = null;
        this.scoreListener = new ZeScoreSubmittedListener();
    }

    /**
     * Gets game helper.
     *
     * @return the game helper
     */
    public GameHelper getGameHelper() {
        return helper;
    }

    /**
     * start listening
     * @see android.app.Activity#onStart()
     */
    public void start() {
        helper.onStart(activity);
    }

    /**
     * stop listening
     * @see android.app.Activity#onStop()
     */
    public void stop() {
        helper.onStop();
    }

    /**
     * give activity response
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    public void setActivityResult(int request, int response, Intent data) {
        helper.onActivityResult(request, response, data);
    }

    @Override
    public void connect() {
        // Sign-in is only started when not already signed in, so repeated connect calls while
        // signed in do nothing.
        if (!helper.isSignedIn()) {
            helper.beginUserInitiatedSignIn();
        }
    }

    @Override
    public void disconnect() {
        if (helper.isSignedIn()) {
            helper.signOut();
        }
    }

    @Override
    public boolean isConnected() {
        return helper.isSignedIn();
    }

    @Override
    public void showLeaderboards() {
        // Both screens use request code 5001; their results come back through the activity's
        // onActivityResult, which should reach setActivityResult.
        activity.startActivityForResult(helper.getGamesClient()
                .getLeaderboardIntent(activity.getString(R.string.global_leaderboard)), 5001);
    }

    @Override
    public void submitScore(int score) {
        // When not signed in, nothing is submitted and scoreResult keeps whatever value it had
        // before.
        if (isConnected()) {
            // Cleared before submitting so a caller polling getScoreResult sees null until this
            // submission's result arrives, not the result of an earlier one.
            scoreResult = null;
            helper.getGamesClient()
                    .submitScoreImmediate(scoreListener, activity.getString(R.string.global_leaderboard), score);
        }
    }

    @Override
    public ScoreService.ScoreResult getScoreResult() {
        return scoreResult;
    }

    @Override
    public ScoreService.ScoreResult[] getLeaderboards() {
        // Always an empty array; no leaderboard data is loaded here.
        return new ScoreService.ScoreResult[0];
    }

    @Override
    public void showAchievements() {
        activity.startActivityForResult(helper.getGamesClient().getAchievementsIntent(), 5001);
    }

    private class ZeScoreSubmittedListener implements OnScoreSubmittedListener,
            OnLeaderboardScoresLoadedListener {

        /**
         * Holds newBest from the submit callback until the later load callback reads it; volatile
         * because the two callbacks are separate events.
         */
        private volatile boolean best = false;

        @Override
        public void onScoreSubmitted(int status, SubmitScoreResult submitScoreResult) {
            // A failed submit stops the chain, so scoreResult stays null.
            if (status == GamesClient.STATUS_OK) {
                best = submitScoreResult.getScoreResult(0).newBest;
                // Passes this listener as the callback, so onLeaderboardScoresLoaded finishes
                // building the result from the player-centered entry.
                helper.getGamesClient()
                        .loadPlayerCenteredScores(this,
                                activity.getString(R.string.global_leaderboard), 0, 1, 1);
            }
        }

        @Override
        public void onLeaderboardScoresLoaded(int status, LeaderboardBuffer leaderboards,
                LeaderboardScoreBuffer leaderboardScores) {
            // Combines the first entry of the player-centered load with best from the earlier
            // submit. A failed load, or one with no entry for the player, leaves scoreResult null.
            if (status == GamesClient.STATUS_OK && leaderboardScores.getCount() > 0) {
                scoreResult = new ScoreService.ScoreResult(best, leaderboardScores.get(0).getRank(),
                        leaderboardScores.get(0).getDisplayRank());
            }
            // Both buffers are closed on every path, including a failed or empty load, so the data
            // they hold is released.
            leaderboards.close();
            leaderboardScores.close();
        }
    }
}
