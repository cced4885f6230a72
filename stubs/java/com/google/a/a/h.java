// Stand-in for com.google.a.a.h, the legacy AdMob MediationBannerAdapter (obfuscated name), with
// the MediationAdapter members a() destroy, b() extras type, c() server parameters type.
package com.google.a.a;

import android.app.Activity;
import android.view.View;

public interface h {
    void a();

    Class b();

    Class c();

    /** requestBannerAd */
    void a(i listener, Activity activity, l serverParameters, com.google.a.d size, f request, o extras);

    /** getBannerView */
    View d();
}
