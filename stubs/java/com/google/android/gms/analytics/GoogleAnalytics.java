// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics v4). Nothing
// leaves the device: trackers record their hits (see Tracker), and the app opt-out is kept for
// the life of the process.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private volatile boolean appOptOut;

    private GoogleAnalytics() { }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(int configResId) { return new Tracker(this, configResId); }

    public void setAppOptOut(boolean optOut) { appOptOut = optOut; }

    public boolean getAppOptOut() { return appOptOut; }
}
