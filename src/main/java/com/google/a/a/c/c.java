/*
 * Turns the banner custom event callbacks from f into calls on the mediation listener
 * com.google.a.a.i. Each call is logged, then passed on with the adapter as its source, and a load
 * failure becomes NO_FILL.
 */
package com.google.a.a.c;

import android.view.View;

import com.google.android.gms.ads.internal.util.client.zzb;

/**
 * {@link f} implementation that forwards to a {@link
 * com.google.a.a.i}.
 */
final class c implements f {
  private final b_2 adapter;

  private final com.google.a.a.i listener;

  public c(b_2 adapter,
           com.google.a.a.i listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public void a() {
    zzb.zzay("Custom event adapter called onFailedToReceiveAd.");
    listener.onFailedToReceiveAd(adapter, com.google.a.b_2.NO_FILL);
  }

  @Override
  public void a(View view) {
    zzb.zzay("Custom event adapter called onReceivedAd.");
    // The view is stored before onReceivedAd so that the listener can fetch it right away through
    // adapter.d().
    adapter.a(view);
    listener.onReceivedAd(adapter);
  }

  @Override
  public void b() {
    zzb.zzay("Custom event adapter called onFailedToReceiveAd.");
    listener.onClick(adapter);
  }

  @Override
  public void c() {
    zzb.zzay("Custom event adapter called onFailedToReceiveAd.");
    listener.onPresentScreen(adapter);
  }

  @Override
  public void d() {
    zzb.zzay("Custom event adapter called onFailedToReceiveAd.");
    listener.onDismissScreen(adapter);
  }

  @Override
  public void e() {
    zzb.zzay("Custom event adapter called onFailedToReceiveAd.");
    listener.onLeaveApplication(adapter);
  }
}
