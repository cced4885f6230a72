/*
 * Forwards Appodeal interstitial events to the AdMob interstitial listener registered by a_2.
 * Clicks, shows and closes are passed on, while load events are dropped because a_2 reports load
 * results by polling the SDK.
 */
package com.google.a.a.b;

import com.appodeal.ads.InterstitialCallbacks;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * Class that forwards calls from {@link com.appodeal.ads.InterstitialCallbacks}
 * to {@link com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener}.
 */
class e implements InterstitialCallbacks {
    final a_2 parent;

    private final CustomEventInterstitialListener listener;

    public e(a_2 parent, CustomEventInterstitialListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void onInterstitialClicked() {
        listener.onAdLeftApplication();
    }

    @Override
    public void onInterstitialClosed() {
        listener.onAdClosed();
    }

    /**
     * Load failure is left to c, which reports NO_FILL after its wait.
     */
    @Override
    public void onInterstitialFailedToLoad() {
        //do nothing
    }

    /**
     * Load success is left to b_2 or c, so onAdLoaded is not called twice.
     */
    @Override
    public void onInterstitialLoaded(boolean flag) {
        //do nothing
    }

    @Override
    public void onInterstitialShown() {
        listener.onAdOpened();
    }
}
