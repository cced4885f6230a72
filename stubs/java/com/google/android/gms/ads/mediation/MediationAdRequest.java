// Stand-in for com.google.android.gms.ads.mediation.MediationAdRequest (Google Mobile Ads): the
// request handed to a custom event; nothing in this build makes one.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
