/*
 * Contract for banner custom events: b_2 creates one by class name and calls a with a c listener.
 */
package com.google.a.a.c;

import android.app.Activity;

/**
 * Interface for banner ad custom events.
 */
@Deprecated
public interface e extends a_2 {

  void a(f listener, Activity activity,
         String label, String serverParameter, com.google.a.d size,
         com.google.a.a.f mediationAdRequest, Object customEventExtra);

}
