package com.prilevel.zeroworlds2.score;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

/**
 * Stand-in for Google's sign-in helper for Play games (not the real one): no account and no
 * network. A sign-in the user starts succeeds at once, and signing out ends it. Like the real
 * helper, it drops the connection while the activity is stopped and takes it up again on start,
 * and it signs out when a games screen answers that the user signed out there.
 */
public class GameHelper {
    /**
     * The result code a games screen answers with after the user signed out inside it.
     */
    public static final int RESULT_RECONNECT_REQUIRED = 10001;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GamesClient gamesClient = new GamesClient();
    private GameHelperListener listener;
    private boolean userSignedIn;
    private boolean connected;

    public GameHelper(Activity activity) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void onStart(Activity activity) {
        connected = userSignedIn;
    }

    public void onStop() {
        connected = false;
    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        if (responseCode == RESULT_RECONNECT_REQUIRED) {
            signOut();
        }
    }

    public boolean isSignedIn() {
        return connected;
    }

    public void beginUserInitiatedSignIn() {
        userSignedIn = true;
        connected = true;
        if (listener != null) {
            listener.onSignInSucceeded();
        }
    }

    public void signOut() {
        userSignedIn = false;
        connected = false;
    }

    public GamesClient getGamesClient() {
        return gamesClient;
    }
}
