package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics v3 (not the real library): keeps the parameters set on it for
 * every later hit, and keeps and prints each hit instead of sending it anywhere.
 */
public class Tracker {
    private final String trackingId;
    private final Map<String, String> parameters = new HashMap<String, String>();
    private final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
        parameters.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        parameters.put(key, value);
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(parameters);
        sent.putAll(hit);
        sentHits.add(sent);
        System.out.println("[analytics] " + sent);
    }

    /**
     * The hits sent so far, oldest first.
     */
    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<Map<String, String>>(sentHits);
    }
}
