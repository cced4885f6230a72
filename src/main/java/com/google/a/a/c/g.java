package com.google.a.a.c;

import android.app.Activity;

/**
 * Interface for interstitial ad custom events.
 */
@Deprecated
public interface g extends a_2 {

  /**
   * Report the load through listener. b() is called later to show the loaded ad.
   */
  void a(h listener,
         Activity activity, String label, String serverParameter,
         com.google.a.a.f mediationAdRequest, Object customEventExtra);


  /** Shows the loaded interstitial. */
  void b();
}
