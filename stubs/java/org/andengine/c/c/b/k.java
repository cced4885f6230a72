// Stand-in for the obfuscated engine type org.andengine.c.c.b.k (RotationParticleInitializer): a random rotation
// in degrees between min and max. Part of the engine stand-in: see README.
package org.andengine.c.c.b;

public class k implements org.andengine.unnamed.IParticleInitializer {
    private final float min, max;

    public k(float p0, float p1) { min = p0; max = p1; }
    public void a(org.andengine.c.c.f p) { p.entity.k(org.andengine.c.c.f.random(min, max)); }
}
