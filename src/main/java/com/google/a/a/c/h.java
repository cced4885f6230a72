package com.google.a.a.c;

/**
 * An {@link i} for interstitial ads.
 */
@Deprecated
public interface h extends i {

  void b();
}
