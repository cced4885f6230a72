/*
 * Forwards Appodeal banner events to the AdMob banner listener that a_2 registers for each banner
 * request. Load results, clicks and shows map to loaded, left-application and opened, and the
 * loaded view is fetched from Appodeal using the parent's Activity.
 */
package com.google.a.a.b;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Class that forwards calls from {@link com.appodeal.ads.BannerCallbacks}
 * to {@link com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener}.
 */
class d implements BannerCallbacks {
    final a_2 parent;

    private final CustomEventBannerListener listener;


    public d(a_2 parent, CustomEventBannerListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void onBannerClicked() {
        listener.onAdLeftApplication();
    }

    @Override
    public void onBannerFailedToLoad() {
        // Every banner load failure is reported with the same error code, whatever the SDK's
        // reason.
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
    }

    @Override
    public void onBannerLoaded() {
        // Fetches the banner view with the Activity stored by the request, which has to be
        // non-null because requestBannerAd only runs when it is set.
        listener.onAdLoaded(Appodeal.getBannerView(parent.activity));
    }

    @Override
    public void onBannerShown() {
        listener.onAdOpened();
    }
}
