// Stand-in for the obfuscated engine type org.andengine.c.c.e (BlendFunctionParticleSystem): a particle system
// (see c.c.g) with a blend function, which has no effect without a renderer. Part of the engine stand-in: see README.
package org.andengine.c.c;

public class e extends org.andengine.c.c.g {
    public e(org.andengine.c.e_2 p0, org.andengine.c.c.a.b_2 p1, float p2, float p3, int p4) { super(p0, p1, p2, p3, p4); }    // (entityFactory, emitter, rateMin, rateMax, maxParticles)
    public void a(int p0, int p1) { }    // setBlendFunction: nothing is drawn
}
