// Stand-in for the obfuscated engine type org.andengine.c.c.c.i (ScaleParticleModifier): scale from..to between
// fromTime and toTime. Part of the engine stand-in: see README.
package org.andengine.c.c.c;

public class i extends SpanParticleModifier {
    private final float from, to;

    public i(float p0, float p1, float p2, float p3) { super(p0, p1); from = p2; to = p3; }    // (fromTime, toTime, fromScale, toScale)
    void set(org.andengine.c.c.f p, float t) { p.entity.p(from + (to - from) * t); }
}
