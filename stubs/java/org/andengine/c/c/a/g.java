// Stand-in for the obfuscated engine type org.andengine.c.c.a.g (PointParticleEmitter): emits at one point.
// Part of the engine stand-in: see README.
package org.andengine.c.c.a;

public class g extends org.andengine.c.c.a.b_2 {
    public g(float p0, float p1) { super(p0, p1); }
}
