// Stand-in for the obfuscated engine type org.andengine.c.c.c.a_2 (AlphaParticleModifier): alpha from..to between
// fromTime and toTime. Part of the engine stand-in: see README.
package org.andengine.c.c.c;

public class a_2 extends SpanParticleModifier {
    private final float from, to;

    public a_2(float p0, float p1, float p2, float p3) { super(p0, p1); from = p2; to = p3; }    // (fromTime, toTime, fromAlpha, toAlpha)
    void set(org.andengine.c.c.f p, float t) { p.entity.b(from + (to - from) * t); }
}
