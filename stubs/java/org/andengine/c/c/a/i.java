// Stand-in for the obfuscated engine type org.andengine.c.c.a.i (RectangleParticleEmitter): emits anywhere in a
// rectangle around its centre. Part of the engine stand-in: see README.
package org.andengine.c.c.a;

public class i extends org.andengine.c.c.a.b_2 {
    private final float width, height;

    public i(float p0, float p1, float p2, float p3) { super(p0, p1); width = p2; height = p3; }    // (centerX, centerY, width, height)
    @Override
    public float[] a() { return new float[] { x + (float) (Math.random() - 0.5) * width, y + (float) (Math.random() - 0.5) * height }; }
}
