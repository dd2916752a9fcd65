/*
 * Launches ZeWorldActivity under Robolectric and checks what its start wires together: the game
 * listener, the analytics tracker, and a score connection that follows stop and restart. It also
 * checks the rate prompt shown as an AlertDialog. GooglePlayRateService counts launches through
 * isRateRequired, which is false on the first call and true on the second. The dialog's buttons
 * then decide whether later launches ask again. Work from rate() and from clicks is posted to the
 * main looper, so each step is followed by idling it.
 */
package com.prilevel.zeroworlds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.prilevel.core.ZeWorld;
import com.prilevel.zeroworlds2.logging.GoogleAnalyticsGameStatistics;
import com.prilevel.zeroworlds2.rate.GooglePlayRateService;
import com.prilevel.zeroworlds2.score.GameHelper;
import com.prilevel.zeroworlds2.score.GoogleScoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ZeWorldActivityTest {

    @Test
    public void startJoinsTheGameTheServicesAndAnalytics() throws Exception {
        ActivityController<ZeWorldActivity> controller = Launches.start();
        ZeWorldActivity activity = controller.get();
        assertTrue(activity.getApplicationListener() instanceof ZeWorld);
        // Analytics holds the same tracker that GoogleAnalytics hands out for the configured
        // tracking id.
        assertSame(GoogleAnalytics.getInstance(activity).getTracker(activity.getString(R.string.ga_trackingId)),
                GoogleAnalyticsGameStatistics.trackerHolder.getTracker());

        GoogleScoreService scoreService = Launches.field(activity, "scoreService");
        scoreService.connect();
        // Stopping drops the connection, and restarting restores it without a second connect call.
        controller.stop();
        assertFalse(scoreService.isConnected());
        controller.restart();
        assertTrue(scoreService.isConnected());

        // the user signs out inside Google's achievements screen
        scoreService.showAchievements();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        // The intent that showAchievements started comes back with the reconnect-required code,
        // and the service reacts by disconnecting.
        shadowOf(activity).receiveResult(shown, GameHelper.RESULT_RECONNECT_REQUIRED, null);
        assertFalse(scoreService.isConnected());
    }

    /**
     * Each isRateRequired call counts as one launch, and the second makes the prompt due. The
     * latest dialog is read only after the main looper has run what rate() posted.
     */
    private AlertDialog launchTwiceAndPrompt(GooglePlayRateService rateService) {
        assertFalse(rateService.isRateRequired());
        assertTrue(rateService.isRateRequired());
        rateService.rate();
        // Without this idle, the dialog from rate() would not be shown yet.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rateOpensTheStorePageAndNoLaterLaunchAsks() throws Exception {
        ZeWorldActivity activity = Launches.start().get();
        AlertDialog dialog = launchTwiceAndPrompt(Launches.field(activity, "rateService"));

        assertEquals(activity.getString(R.string.rateTitle), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.rateMessage), shadowOf(dialog).getMessage());
        assertEquals(activity.getString(R.string.laterButton), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        assertEquals(activity.getString(R.string.noButton), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.googlePlayRateUrl), store.getDataString());
        // A new service reads the state that rate left behind, playing a later launch; after the
        // user accepts, it never asks again.
        GooglePlayRateService nextLaunches = new GooglePlayRateService(activity);
        assertFalse(nextLaunches.isRateRequired());
        assertFalse(nextLaunches.isRateRequired());
    }

    @Test
    public void noAsksNeverAgainAndLaterAsksOnALaterLaunch() throws Exception {
        ZeWorldActivity activity = Launches.start().get();
        GooglePlayRateService rateService = Launches.field(activity, "rateService");
        // After Later the count starts over: the next launch stays quiet and the one after asks
        // again.
        launchTwiceAndPrompt(rateService).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rateService.isRateRequired());
        assertTrue(rateService.isRateRequired());

        rateService.rate();
        shadowOf(Looper.getMainLooper()).idle();
        // No ends the prompts for good: four more launches stay false, and no store page is
        // opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int launch = 0; launch < 4; launch++) {
            assertFalse(rateService.isRateRequired());
        }
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
