package com.google.a.a.c;

import com.google.android.gms.ads.internal.util.client.zzb;

/**
 * {@link h} implementation that forwards to a {@link
 * com.google.a.a.k}.
 */
final class d implements h {
  private final b_2 a;

  private final b_2 b;

  private final com.google.a.a.k c;

  public d(b_2 owner, b_2 adapter,
           com.google.a.a.k listener) {
    this.a = owner;
    this.b = adapter;
    this.c = listener;
  }

  @Override
  public void a() {
    zzb.zzay("Custom event adapter called onFailedToReceiveAd.");
    // Every failure from the custom event is reported as NO_FILL.
    c.onFailedToReceiveAd(b, com.google.a.b_2.NO_FILL);
  }

  @Override
  public void b() {
    zzb.zzay("Custom event adapter called onReceivedAd.");
    c.onReceivedAd(a);
  }

  @Override
  public void c() {
    zzb.zzay("Custom event adapter called onPresentScreen.");
    c.onPresentScreen(b);
  }

  @Override
  public void d() {
    zzb.zzay("Custom event adapter called onDismissScreen.");
    c.onDismissScreen(b);
  }

  @Override
  public void e() {
    zzb.zzay("Custom event adapter called onLeaveApplication.");
    c.onLeaveApplication(b);
  }
}
