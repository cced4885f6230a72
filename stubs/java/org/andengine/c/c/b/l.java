// Stand-in for the obfuscated engine type org.andengine.c.c.b.l (ScaleParticleInitializer): a random scale between
// min and max. Part of the engine stand-in: see README.
package org.andengine.c.c.b;

public class l implements org.andengine.unnamed.IParticleInitializer {
    private final float min, max;

    public l(float p0, float p1) { min = p0; max = p1; }
    public void a(org.andengine.c.c.f p) { p.entity.p(org.andengine.c.c.f.random(min, max)); }
}
