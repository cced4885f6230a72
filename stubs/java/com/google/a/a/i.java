// Stand-in for com.google.a.a.i, the legacy AdMob MediationBannerListener (obfuscated name).
package com.google.a.a;

public interface i {
    void onReceivedAd(h adapter);

    void onFailedToReceiveAd(h adapter, com.google.a.b_2 error);

    void onClick(h adapter);

    void onPresentScreen(h adapter);

    void onDismissScreen(h adapter);

    void onLeaveApplication(h adapter);
}
