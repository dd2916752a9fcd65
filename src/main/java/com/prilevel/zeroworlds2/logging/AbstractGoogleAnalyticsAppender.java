package com.prilevel.zeroworlds2.logging;

import com.google.analytics.tracking.android.Tracker;
import com.prilevel.framework.logging.Appender;
import com.prilevel.framework.logging.Formatter;

import java.util.Map;

/**
 * Base for appenders that send to analytics through a shared TrackerHolder. Each subclass decides
 * which hit a log message becomes.
 */
public abstract class AbstractGoogleAnalyticsAppender implements Appender {

    private final TrackerHolder trackerHolder;
    private final Formatter formatter;

    /**
     * Instantiates a new Abstract google analytics appender.
     *
     * @param trackerHolder the tracker holder
     * @param formatter     the formatter
     */
    public AbstractGoogleAnalyticsAppender(TrackerHolder trackerHolder, Formatter formatter) {
        this.trackerHolder = trackerHolder;
        this.formatter = formatter;
    }

    /**
     * Gets tracker holder.
     *
     * @return the tracker holder
     */
    protected TrackerHolder getTrackerHolder() {
        return trackerHolder;
    }

    /**
     * The type Tracker holder.
     */
    public static class TrackerHolder {
        /**
         * Starts as null. Until setTracker is called, send drops every map, so appenders can be
         * built and wired up before a tracker exists.
         */
        private Tracker tracker;

        /**
         * Sets the tracker.
         *
         * @param tracker the new tracker
         */
        public void setTracker(Tracker tracker) {
            this.tracker = tracker;
        }

        /**
         * Gets the tracker.
         *
         * @return the tracker
         */
        public Tracker getTracker() {
            return tracker;
        }

        /**
         * Send the map to the tracker.
         *
         * @param map the map
         */
        public void send(Map<String, String> map) {
            if (tracker != null) {
                tracker.send(map);
            }
        }
    }
}
