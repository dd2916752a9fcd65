package com.prilevel.zeroworlds2.logging;

import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class GoogleAnalyticsGameStatistics {

    /**
     * Static and assigned from outside. While it or its tracker is null, record sends nothing.
     */
    public static AbstractGoogleAnalyticsAppender.TrackerHolder trackerHolder;

    /**
     * record game statistics
     *
     * @param coins number of coins
     * @param kills number of kills
     * @param time  time of game
     * @param total the total of points
     */
    public static void record(long coins, long kills, long time, long total) {
        // Sends four separate events that share category and action. The label names the figure
        // and the value carries it: coins 12 sends label "coins" with value 12.
        if (trackerHolder != null && trackerHolder.getTracker() != null) {
            Tracker tracker = trackerHolder.getTracker();
            tracker.send(MapBuilder.createEvent("game", "finish_game", "coins", coins).build());
            tracker.send(MapBuilder.createEvent("game", "finish_game", "kills", kills).build());
            tracker.send(MapBuilder.createEvent("game", "finish_game", "time", time).build());
            tracker.send(MapBuilder.createEvent("game", "finish_game", "total", total).build());
        }
    }
}
