// Stand-in for com.google.android.gms.ads.internal.util.client.zzb (Google Mobile Ads' internal
// logger): writes to android.util.Log under the tag "Ads".
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzb {
    private zzb() { }

    /** Error level. */
    public static void zzaC(String msg) { Log.e("Ads", msg); }

    /** Debug level. */
    public static void zzay(String msg) { Log.d("Ads", msg); }
}
