// Stands in for the engine's EaseBackOut (obfuscated org.andengine.f.l.a.c): overshoots, then settles.
package org.andengine.f.l.a;

public class c implements ai {
    private static final c INSTANCE = new c();
    public static c a() { return INSTANCE; }
    public float ease(float p) { float t = p - 1; return 1 + t * t * (2.70158f * t + 1.70158f); }
}
