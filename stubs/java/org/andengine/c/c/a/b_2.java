// Stand-in for the obfuscated engine type org.andengine.c.c.a.b_2 (BaseParticleEmitter): where particles spawn;
// this base emits at its centre. Part of the engine stand-in: see README.
package org.andengine.c.c.a;

public class b_2 {
    float x, y;

    b_2(float x, float y) { this.x = x; this.y = y; }
    public void b(float p0, float p1) { x = p0; y = p1; }    // setCenter
    public float[] a() { return new float[] { x, y }; }    // next spawn position
}
