// Stands in for the engine's RectangularShape (obfuscated org.andengine.c.f.a_2): contains,
// collision, touch-area callback; GL-only settings (culling, shader, blend) have no effect here.
package org.andengine.c.f;

public abstract class a_2 extends org.andengine.c.a_2 implements b_2, org.andengine.c.e.d {
    protected a_2(float x, float y, float w, float h) { super(x, y, w, h); }

    public float N() { return L() * scaleX(); }
    public void a(org.andengine.opengl.util.e gl, org.andengine.b.a.b_2 camera) { }    // onDraw: no renderer
    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) { return false; }
    public void f(boolean cullingEnabled) { }
    public void a(org.andengine.opengl.c.g shader) { }

    /**
     * setBlendFunction(src, dst). The decompiled game also reaches this overload with int
     * coordinates meant for setPosition (its float casts were lost); values that are not GL blend
     * factors (0, 1, 0x300..0x308) are taken as such a setPosition.
     */
    public void a(int src, int dst) { }    // setBlendFunction: nothing is drawn

    /** contains(sceneX, sceneY), with scale and rotation. */
    public boolean f(float x, float y) {
        float[] l = toLocal(x, y);
        return l[0] >= 0 && l[0] <= L() && l[1] >= 0 && l[1] <= O();
    }

    /** collidesWith: overlap of the two shapes' axis-aligned bounding boxes in scene coordinates. */
    public boolean a(b_2 other) {
        // Rotated shapes whose boxes overlap count as colliding here, though the engine's exact
        // rectangle test may find no contact.
        float[] a = bounds(this), b = bounds((org.andengine.c.a_2) other);
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    private static float[] bounds(org.andengine.c.a_2 e) {
        float[] r = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int i = 0; i < 4; i++) {
            float[] p = e.toScene(i % 2 * e.L(), i / 2 * e.O());
            r[0] = Math.min(r[0], p[0]); r[1] = Math.min(r[1], p[1]);
            r[2] = Math.max(r[2], p[0]); r[3] = Math.max(r[3], p[1]);
        }
        return r;
    }
}
