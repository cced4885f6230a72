// Stand-in for com.appodeal.ads.BannerCallbacks (Appodeal ads SDK, the old no-argument shape).
package com.appodeal.ads;

public interface BannerCallbacks {
    void onBannerLoaded();

    void onBannerFailedToLoad();

    void onBannerShown();

    void onBannerClicked();
}
