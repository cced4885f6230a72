// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventExtras (Google Mobile
// Ads): extras for custom events, keyed by label; also the legacy NetworkExtras (com.google.a.a.o).
// Nothing in this build adds any, so every label has none.
package com.google.android.gms.ads.mediation.customevent;

public final class CustomEventExtras implements com.google.a.a.o {
    public Object getExtra(String label) { return null; }
}
