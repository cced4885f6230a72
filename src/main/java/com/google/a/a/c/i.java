package com.google.a.a.c;

/**
 * Shared interface for adapter listeners.
 */
@Deprecated
public interface i {

  /** Reports that no ad was received. */
  void a();


  /** Reports that the ad's screen was presented. */
  void c();


  /** Reports that the ad's screen was dismissed. */
  void d();


  /** Reports that the ad is leaving the application. */
  void e();
}
