// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4): each hit sent is
// recorded (with the current screen name as "&cd"); while the app is opted out, hits are dropped.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private static final List<Map<String, String>> HITS = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final GoogleAnalytics analytics;
    private volatile String screenName;

    /**
     * The config resource is ignored; the real tracker reads its tracking ID and settings from
     * that XML file.
     */
    Tracker(GoogleAnalytics analytics, int configResId) {
        this.analytics = analytics;
    }

    /** Test hook: every hit recorded so far, by any tracker, oldest first. */
    public static List<Map<String, String>> hitsForTest() { return new ArrayList<>(HITS); }

    public void setScreenName(String name) { screenName = name; }

    public void send(Map<String, String> params) {
        if (analytics.getAppOptOut()) {
            return;
        }
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null && !hit.containsKey("&cd")) {
            hit.put("&cd", screenName);
        }
        HITS.add(Collections.unmodifiableMap(hit));
    }
}
