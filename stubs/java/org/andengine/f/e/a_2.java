// Stands in for the engine's Debug (obfuscated org.andengine.f.e.a_2): logs through android.util.Log,
// with the tag "AndEngine" where none is given.
package org.andengine.f.e;

import android.util.Log;

public class a_2 {
    private static final String TAG = "AndEngine";
    /** setDebugLevel: accepted but not applied, so that the game's log stays visible. */
    public static void a(b_2 level) { }
    public static void b(Throwable t) { Log.e(TAG, String.valueOf(t), t); }
    public static void c(String tag, String msg) { Log.d(tag, msg); }
    public static void e(String msg) { Log.e(TAG, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void e(String msg, Throwable t) { Log.e(TAG, msg, t); }
    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
    public static void g(String msg) { Log.w(TAG, msg); }
    public static void g(String tag, String msg) { Log.w(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
}
