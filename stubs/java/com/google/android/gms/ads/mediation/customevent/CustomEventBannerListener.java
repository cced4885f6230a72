// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
// (Google Mobile Ads).
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

/**
 * Unlike the library's listener, this one declares no onAdClosed.
 */
public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdLeftApplication();
}
