// Stand-in for the obfuscated engine type org.andengine.c.c.b.a_2 (AccelerationParticleInitializer): a constant
// acceleration (px per second squared). Part of the engine stand-in: see README.
package org.andengine.c.c.b;

public class a_2 implements org.andengine.unnamed.IParticleInitializer {
    private final float ax, ay;

    public a_2(float p0, float p1) { ax = p0; ay = p1; }
    public void a(org.andengine.c.c.f p) { p.ax = ax; p.ay = ay; }
}
