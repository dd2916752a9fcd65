/*
 * Shows a rating prompt on the UI thread with three buttons. Later only dismisses the dialog. No
 * calls the inherited setCanceled. Rate opens the URL stored in resources with an ACTION_VIEW
 * intent and then calls the inherited setRated.
 */
package com.prilevel.zeroworlds2.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.prilevel.core.AbstractRateService;
import com.prilevel.zeroworlds2.R;

public class GooglePlayRateService extends AbstractRateService {

    private final Activity activity;

    /**
     * Instantiates a new Google play rate service.
     *
     * @param activity the activity
     */
    public GooglePlayRateService(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void rate() {
        // rate() may be called from any thread, but a dialog must be built and shown on the UI
        // thread, so the whole dialog is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.rateTitle))
                        .setMessage(activity.getString(R.string.rateMessage))
                        .setNeutralButton(activity.getString(R.string.laterButton), new DialogInterface.OnClickListener() {
                            // Later changes no rate state; it only closes the dialog.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.noButton), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The qualified super call runs the AbstractRateService method
                                // from inside the anonymous listener.
                                GooglePlayRateService.super.setCanceled();
                            }
                        }).setPositiveButton(activity.getString(R.string.rateButton),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The intent is started before setRated, so if startActivity
                                // throws (for example ActivityNotFoundException when nothing
                                // handles the URL), the service is not marked as rated.
                                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(activity.getString(R.string.googlePlayRateUrl))));
                                GooglePlayRateService.super.setRated();
                            }
                        }).create().show();
            }
        });
    }
}
