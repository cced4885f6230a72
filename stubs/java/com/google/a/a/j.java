// Stand-in for com.google.a.a.j, the legacy AdMob MediationInterstitialAdapter (obfuscated name),
// with the MediationAdapter members a() destroy, b() extras type, c() server parameters type.
package com.google.a.a;

import android.app.Activity;

public interface j {
    void a();

    Class b();

    Class c();

    /** requestInterstitialAd */
    void a(k listener, Activity activity, l serverParameters, f request, o extras);

    /** showInterstitial */
    void e();
}
