/*
 * Delayed check for an interstitial: a_2 posts it 4000 ms after an interstitial request made while
 * nothing was loaded. It reports the SDK's load state at that moment as either success or a
 * no-fill failure.
 */
package com.google.a.a.b;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * {@link java.lang.Runnable} that reports, after the wait, whether the interstitial has loaded.
 */
class c implements Runnable {
    final a_2 parent;
    final CustomEventInterstitialListener listener;

    c(a_2 parent, CustomEventInterstitialListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (Appodeal.isLoaded(1)) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
