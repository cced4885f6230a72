// Stand-in for the obfuscated engine type org.andengine.c.c.f (Particle): a spawned entity with its age, lifetime,
// velocity and acceleration (px per second). Part of the engine stand-in: see README.
package org.andengine.c.c;

public class f {
    public final org.andengine.c.a_2 entity;
    public float age, lifetime = -1, vx, vy, ax, ay;

    f(org.andengine.c.c_2 e) { entity = (org.andengine.c.a_2) e; }
    public org.andengine.c.c_2 a() { return entity; }    // getEntity
    public static float random(float min, float max) { return min + (float) Math.random() * (max - min); }
}
