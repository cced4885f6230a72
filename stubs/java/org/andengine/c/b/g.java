// Stands in for the engine's CubicBezierCurveMoveModifier (obfuscated org.andengine.c.b.g):
// (duration, x1,y1 .. x4,y4, ease), moving through the virtual setPosition.
package org.andengine.c.b;

public class g extends org.andengine.unnamed.BaseEntityModifier {
    private final float[] pts;
    public g(float duration, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, org.andengine.f.l.a.ai ease) {
        super(duration, ease);
        pts = new float[] {x1, y1, x2, y2, x3, y3, x4, y4};
    }
    @Override protected void apply(org.andengine.c.a_2 e, float t) {
        float u = 1 - t, a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
        e.a(a * pts[0] + b * pts[2] + c * pts[4] + d * pts[6], a * pts[1] + b * pts[3] + c * pts[5] + d * pts[7]);
    }
}
