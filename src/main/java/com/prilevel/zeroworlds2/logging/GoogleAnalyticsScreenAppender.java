package com.prilevel.zeroworlds2.logging;

import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.prilevel.framework.logging.Formatter;
import com.prilevel.framework.logging.Logger;

public class GoogleAnalyticsScreenAppender extends AbstractGoogleAnalyticsAppender {

    /**
     * Instantiates a new Google analytics screen appender.
     *
     * @param trackerHolder the tracker holder
     * @param formatter     the formatter
     */
    public GoogleAnalyticsScreenAppender(TrackerHolder trackerHolder, Formatter formatter) {
        super(trackerHolder, formatter);
    }

    @Override
    public void append(Logger logger, String message) {
        // Checked here because the tracker is used directly for set, before send's own null check
        // runs.
        if (getTrackerHolder().getTracker() != null) {
            Tracker tracker = getTrackerHolder().getTracker();
            // screen name parameter
            tracker.set("&cd", message);
            // The screen name is set on the tracker rather than on this hit, so set must come
            // before the app view is built and sent.
            getTrackerHolder().send(MapBuilder.createAppView().build());
        }
    }
}
