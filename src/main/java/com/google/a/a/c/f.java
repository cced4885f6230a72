package com.google.a.a.c;

import android.view.View;

/**
 * An {@link i} for banner ads.
 */
@Deprecated
public interface f extends i {
  /**
   * Call to notify the adapter that ad loading has completed successfully.
   *
   * @param adView The {@link View} corresponding to the ad loaded.
   */
  void a(View adView);

  /**
   * Call to notify the adapter that the user has interacted with the ad.
   */
  void b();
}
