// Stand-in for com.google.a.a.k, the legacy AdMob MediationInterstitialListener (obfuscated name).
package com.google.a.a;

public interface k {
    void onReceivedAd(j adapter);

    void onFailedToReceiveAd(j adapter, com.google.a.b_2 error);

    void onPresentScreen(j adapter);

    void onDismissScreen(j adapter);

    void onLeaveApplication(j adapter);
}
