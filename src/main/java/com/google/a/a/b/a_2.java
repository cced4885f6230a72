/*
 * Wraps the Appodeal SDK as an AdMob custom event for both banners and interstitials. Each request
 * keeps the Activity it was given, passes the server parameter to Appodeal.initialize, and
 * registers a callback forwarder (d for banners, e for interstitials) before anything can fire.
 * Banners are shown at once and report through d. An interstitial's load result is reported by a
 * runnable on the main thread: b_2 right away if Appodeal already has one, or c after a delay.
 * showInterstitial then shows it with the stored Activity.
 */
package com.google.a.a.b;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * Appodeal wrapper class for AdMob CustomEvent
 */
public class a_2 implements CustomEventBanner, CustomEventInterstitial {

    /**
     * Last Activity passed to a request; it stays set across calls so showInterstitial and
     * d.onBannerLoaded can use it. If no request has ever received an Activity, every request
     * returns without calling its listener.
     */
    public Activity activity;

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter, AdSize size, MediationAdRequest adRequest, Bundle customEventExtra) {
        // A non-Activity context leaves any earlier Activity in place instead of clearing it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            Appodeal.initialize(activity, serverParameter, 4);
            // Registered before show so that load callbacks for this request reach this listener.
            Appodeal.setBannerCallbacks(new d(this, listener));
            Appodeal.getBannerView(activity);
            Appodeal.show(activity, 64);
        }
    }

    @Override
    public void requestInterstitialAd(Context context, final CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest adRequest, Bundle customEventExtra) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            Appodeal.initialize(activity, serverParameter, 1);
            Appodeal.setInterstitialCallbacks(new e(this, listener));
            // Ad type 1 is the same one c checks and showInterstitial shows, so the result is
            // settled either now or once the wait ends.
            if (Appodeal.isLoaded(1)) {
                new Handler(Looper.getMainLooper()).post(new b_2(this, listener));
            } else {
                // Waits 4000 ms, then c reports onAdLoaded or NO_FILL depending on whether
                // Appodeal has loaded by then.
                new Handler(Looper.getMainLooper()).postDelayed(new c(this, listener), 4000);
            }
        }
    }

    @Override
    public void showInterstitial() {
        if (activity != null) {
            Appodeal.show(activity, 1);
        }
    }
}
