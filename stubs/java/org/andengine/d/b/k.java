// Stand-in for the obfuscated engine type org.andengine.d.b.k (TMX polygon point). Part of the engine stand-in: see README.
package org.andengine.d.b;

public class k {
    private final float x, y;

    k(float x, float y) { this.x = x; this.y = y; }
    public float a() { return x; }    // x
    public float b() { return y; }    // y
}
