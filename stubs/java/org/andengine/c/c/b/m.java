// Stand-in for the obfuscated engine type org.andengine.c.c.b.m (VelocityParticleInitializer): a random velocity
// (px per second) in minX..maxX, minY..maxY. Part of the engine stand-in: see README.
package org.andengine.c.c.b;

import org.andengine.c.c.f;

public class m implements org.andengine.unnamed.IParticleInitializer {
    private final float minX, maxX, minY, maxY;

    public m(float p0, float p1, float p2, float p3) { minX = p0; maxX = p1; minY = p2; maxY = p3; }
    public void a(f p) { p.vx = f.random(minX, maxX); p.vy = f.random(minY, maxY); }
}
