package com.google.a.a.c;

/**
 * Base interface of the custom events loaded by {@link b_2}.
 */
@Deprecated
public interface a_2 {
  /** Called from {@link b_2#a()} on the loaded custom event. */
  void a();
}
