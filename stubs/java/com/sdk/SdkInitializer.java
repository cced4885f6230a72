// Stand-in for com.sdk.SdkInitializer (an outside SDK started from GameActivity.onCreate with an
// app id). A plain no-op: nothing of it is needed to run the game.
package com.sdk;

import android.content.Context;

public final class SdkInitializer {
    private SdkInitializer() { }

    public static void initialize(Context context, int appId) { }
}
