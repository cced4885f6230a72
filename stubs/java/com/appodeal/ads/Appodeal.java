// Stand-in for com.appodeal.ads.Appodeal (Appodeal ads SDK). No ad is ever loaded: isLoaded is
// false, show returns false and tells the registered callbacks of the ad types asked for that
// loading failed (no fill). Every call is recorded in a list.
package com.appodeal.ads;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int SKIPPABLE_VIDEO = 2;
    /** BANNER (4) and its placements up to BANNER_VIEW (64). */
    private static final int ANY_BANNER = 4 | 8 | 16 | 32 | 64;
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());
    private static volatile BannerCallbacks bannerCallbacks;
    private static volatile InterstitialCallbacks interstitialCallbacks;

    private Appodeal() { }

    /** Test hook: the calls made so far, e.g. "initialize 3", "isLoaded 255", "show 3". */
    public static List<String> callsForTest() { return new ArrayList<>(CALLS); }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        // The key is dropped and nothing starts loading, whereas the real SDK begins caching the
        // requested ad types here.
        CALLS.add("initialize " + adTypes);
    }

    public static boolean isLoaded(int adTypes) {
        CALLS.add("isLoaded " + adTypes);
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        CALLS.add("show " + adTypes);
        BannerCallbacks b = bannerCallbacks;
        InterstitialCallbacks i = interstitialCallbacks;
        // The real SDK reports a load failure while loading in the background, not from show. Here
        // show fires it at once, on the caller's thread.
        if ((adTypes & ANY_BANNER) != 0 && b != null) {
            b.onBannerFailedToLoad();
        }
        if ((adTypes & (INTERSTITIAL | SKIPPABLE_VIDEO)) != 0 && i != null) {
            i.onInterstitialFailedToLoad();
        }
        return false;
    }

    /** An empty view: no banner ever fills it. */
    public static View getBannerView(Activity activity) {
        CALLS.add("getBannerView");
        return new View(activity);
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        CALLS.add("setBannerCallbacks");
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        CALLS.add("setInterstitialCallbacks");
        interstitialCallbacks = callbacks;
    }
}
