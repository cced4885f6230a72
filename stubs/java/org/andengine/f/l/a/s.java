// Stands in for the engine's EaseLinear (obfuscated org.andengine.f.l.a.s; the ease classes are
// lettered in alphabetical order, ai being IEaseFunction).
package org.andengine.f.l.a;

public class s implements ai {
    private static final s INSTANCE = new s();
    public static s a() { return INSTANCE; }
    public float ease(float p) { return p; }
}
