/*
 * Mediation adapter that loads a banner or interstitial custom event by class name and relays its
 * events. A request creates the class named in the server parameters, and on failure reports
 * INTERNAL_ERROR. Otherwise the event gets that parameter set's extra together with a listener
 * wrapper. For a banner the wrapper is c, which stores the received view so d() can return it. The
 * generic overloads cast their parameters to j and CustomEventExtras, and a() passes itself on to
 * whichever events exist.
 */
package com.google.a.a.c;

import android.app.Activity;
import android.view.View;

import com.google.a.a.k;
import com.google.a.a.l;
import com.google.a.a.o;
import com.google.android.gms.ads.internal.util.client.zzb;
import com.google.android.gms.ads.mediation.customevent.CustomEventExtras;

/**
 * Adapter that loads a custom event for mediation.
 */
public final class b_2 implements com.google.a.a.h, com.google.a.a.j {
  /**
   * Set by the last banner request, or null if its class could not be created.
   */
  e bannerEvent;
  g interstitialEvent;
  /**
   * Set by c when the banner loads, and null until then.
   */
  private View adView;


  void a(View adView) {
    this.adView = adView;
  }



  d a(k listener) {
    return new d(this, this, listener);
  }
  /**
   * Creates an instance of the class with the specified name.
   *
   * @param adapterName The name of the class to instantiate.
   * @return A newly instantiated object, or <code>null</code> if it could
   * not be created.
   */
  private static Object a(String adapterName) {
    // The class needs a public no-argument constructor; any Throwable, including a missing class
    // or a failed cast, is logged and gives null.
    try {
      Class<?> adapterClass = Class.forName(adapterName);
      return adapterClass.newInstance();
    } catch (Throwable t) {
      zzb.zzaC("Could not instantiate custom event adapter: "
          + adapterName + ". " + t.getMessage());
      return null;
    }
  }

  @Override
  public void a() {
    if (bannerEvent != null) {
      bannerEvent.a();
    }

    if (interstitialEvent != null) {
      interstitialEvent.a();
    }
  }

  public void a(final com.google.a.a.i adListener, final Activity activity,
                j serverParameters, com.google.a.d size,
                com.google.a.a.f mediationAdRequest, CustomEventExtras extras) {
    bannerEvent = (e) a(
      serverParameters.b);
    if (bannerEvent == null) {
      adListener.onFailedToReceiveAd(this, com.google.a.b_2.INTERNAL_ERROR);
      return;
    }

    // The extra is looked up by the parameter set's a field, the same label that is passed to the
    // event.
    Object additionalExtras = extras == null
      ? null
      : extras.getExtra(serverParameters.a);
    bannerEvent.a(new c(this, adListener),
        activity,
        serverParameters.a,
        serverParameters.c,
        size, mediationAdRequest,
        additionalExtras);
  }

  @Override
  public void a(
    com.google.a.a.i listener, Activity activity, l serverParameters,
    com.google.a.d size, com.google.a.a.f mediationAdRequest, o mediationExtras) {
    // Casts the generic parameters, so other kinds of parameters or extras throw
    // ClassCastException.
    a(listener, activity,
      (j) serverParameters, size,
      mediationAdRequest, (CustomEventExtras) mediationExtras);
  }

  public void a(final k adListener,
                final Activity activity,
                j serverParameters,
                com.google.a.a.f mediationAdRequest,
                CustomEventExtras extras) {
    interstitialEvent = (g) a(
      serverParameters.b);
    if (interstitialEvent == null) {
      adListener.onFailedToReceiveAd(this, com.google.a.b_2.INTERNAL_ERROR);
      return;
    }

    Object additionalExtras = extras == null
      ? null
      : extras.getExtra(serverParameters.a);
    // The interstitial listener is built by a(k), unlike the banner path, which builds c directly.
    interstitialEvent.a(
      a(adListener), activity, serverParameters.a,
      serverParameters.c, mediationAdRequest, additionalExtras);

  }

  @Override
  public void a(k listener, Activity activity,
                l serverParameters,
                com.google.a.a.f mediationAdRequest, o mediationExtras) {
    a(listener, activity,
      (j) serverParameters,
      mediationAdRequest,
      (CustomEventExtras) mediationExtras);
  }
  @Override
  public Class b() {
    return CustomEventExtras.class;
  }

  @Override
  public Class c() {
    return j.class;
  }
  @Override
  public View d() {
    return adView;
  }
  @Override
  public void e() {
    // Shows through the event created by the last interstitial request.
    interstitialEvent.b();
  }


}
