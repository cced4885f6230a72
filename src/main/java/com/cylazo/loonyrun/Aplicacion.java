/*
 * Sets up analytics when the process starts: onCreate calls initAnalytics, which stores the shared
 * GoogleAnalytics instance and builds the tracker right away, so every later getTracker call
 * returns the same static Tracker.
 */
package com.cylazo.loonyrun;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class Aplicacion extends Application {
  private static GoogleAnalytics analytics;
  private static Tracker tracker;

  private void initAnalytics() {
    analytics = GoogleAnalytics.getInstance(this);
    getTracker();
  }

  /**
   * The tracker is created lazily, and synchronized so that two threads never build it twice.
   */
  public synchronized Tracker getTracker() {
    if (tracker == null) {
      tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker);
    }
    return tracker;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    initAnalytics();
  }

  public static GoogleAnalytics getGoogleAnalytics() {
    return analytics;
  }
}
