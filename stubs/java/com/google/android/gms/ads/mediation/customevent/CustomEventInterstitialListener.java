// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
// (Google Mobile Ads).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
