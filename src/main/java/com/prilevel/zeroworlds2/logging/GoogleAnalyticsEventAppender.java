package com.prilevel.zeroworlds2.logging;

import com.google.analytics.tracking.android.MapBuilder;
import com.prilevel.framework.logging.Formatter;
import com.prilevel.framework.logging.Logger;

public class GoogleAnalyticsEventAppender extends AbstractGoogleAnalyticsAppender {

    private final String eventCategory;

    /**
     * Instantiates a new Google analytics event appender.
     *
     * @param trackerHolder the tracker holder
     * @param formatter     the formatter
     * @param eventCategory the event category
     */
    public GoogleAnalyticsEventAppender(TrackerHolder trackerHolder, Formatter formatter, String eventCategory) {
        super(trackerHolder, formatter);
        this.eventCategory = eventCategory;
    }

    @Override
    public void append(Logger logger, String message) {
        // The log message becomes the event label under a fixed action, with no value. If no
        // tracker is set yet, TrackerHolder.send drops it without error.
        getTrackerHolder().send(MapBuilder.createEvent(eventCategory, "action", message, null).build());
    }
}
