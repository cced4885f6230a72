// Stand-in for the obfuscated engine type org.andengine.c.c.c.e (ColorParticleModifier): colour from..to between
// fromTime and toTime. Part of the engine stand-in: see README.
package org.andengine.c.c.c;

import org.andengine.f.a.f.a_2;

public class e extends SpanParticleModifier {
    private final a_2 from, to;

    public e(float p0, float p1, a_2 p2, a_2 p3) { super(p0, p1); from = p2; to = p3; }    // (fromTime, toTime, fromColor, toColor)
    void set(org.andengine.c.c.f p, float t) {
        p.entity.a(from.red + (to.red - from.red) * t, from.green + (to.green - from.green) * t, from.blue + (to.blue - from.blue) * t);
    }
}
