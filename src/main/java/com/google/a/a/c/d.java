/*
 * Relays the five custom-event callbacks of h to the legacy listener k, logging each through
 * zzb.zzay first. Only onReceivedAd is given owner; the other four report adapter, so the listener
 * sees a different b_2 object depending on the outcome.
 */
package com.google.a.a.c;

import com.google.android.gms.ads.internal.util.client.zzb;

/**
 * {@link h} implementation that forwards to a {@link
 * com.google.a.a.k}.
 */
final class d implements h {
  private final b_2 owner;

  private final b_2 adapter;

  private final com.google.a.a.k listener;

  public d(b_2 owner, b_2 adapter,
           com.google.a.a.k listener) {
    // Each callback dereferences listener, so all three fields must be set before the custom event
    // reports anything.
    this.owner = owner;
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public void a() {
    zzb.zzay("Custom event adapter called onFailedToReceiveAd.");
    // Every failure from the custom event is reported as NO_FILL.
    listener.onFailedToReceiveAd(adapter, com.google.a.b_2.NO_FILL);
  }

  @Override
  public void b() {
    zzb.zzay("Custom event adapter called onReceivedAd.");
    listener.onReceivedAd(owner);
  }

  @Override
  public void c() {
    zzb.zzay("Custom event adapter called onPresentScreen.");
    listener.onPresentScreen(adapter);
  }

  @Override
  public void d() {
    zzb.zzay("Custom event adapter called onDismissScreen.");
    listener.onDismissScreen(adapter);
  }

  @Override
  public void e() {
    zzb.zzay("Custom event adapter called onLeaveApplication.");
    listener.onLeaveApplication(adapter);
  }
}
