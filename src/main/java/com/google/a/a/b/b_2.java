package com.google.a.a.b;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * {@link java.lang.Runnable} that reports the loaded interstitial to the listener on the main thread.
 */
class b_2 implements Runnable {
    final a_2 parent;
    final CustomEventInterstitialListener listener;

    b_2(a_2 parent, CustomEventInterstitialListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void run() {
        // This runs only when the interstitial was already loaded at request time, so no second
        // check is needed.
        listener.onAdLoaded();
    }
}
