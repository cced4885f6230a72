// Stands in for the engine's EaseBackIn (obfuscated org.andengine.f.l.a.a_2): pulls back, then goes.
package org.andengine.f.l.a;

public class a_2 implements ai {
    private static final a_2 INSTANCE = new a_2();
    public static a_2 a() { return INSTANCE; }
    public float ease(float p) { return p * p * (2.70158f * p - 1.70158f); }
}
