// Stands in for the engine's Entity (obfuscated org.andengine.c.a_2): centre-anchored position with
// y up, size, scale, rotation (degrees, clockwise), colour, alpha, visibility, ignore-update,
// z-index, children, entity modifiers and update handlers, all advanced by onUpdate(seconds).
// A child's position is relative to its parent's bottom-left corner, as in the engine.
package org.andengine.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.b.p;
import org.andengine.unnamed.IUpdateHandler;

public class a_2 implements c_2 {
    private float x, y, w, h, rotation, scaleX = 1, scaleY = 1, red = 1, green = 1, blue = 1, alpha = 1;
    private boolean visible = true, ignoreUpdate;
    private int zIndex;
    private a_2 parent;
    private Object userData;
    private final List<a_2> children = new CopyOnWriteArrayList<>();
    private final List<p> modifiers = new CopyOnWriteArrayList<>();
    private final List<IUpdateHandler> handlers = new CopyOnWriteArrayList<>();

    public a_2() { }
    public a_2(float x, float y) { this.x = x; this.y = y; }
    public a_2(float x, float y, float w, float h) { this(x, y); this.w = w; this.h = h; }

    public float J() { return x; }
    public float K() { return y; }
    public float L() { return w; }
    public float O() { return h; }
    public float S() { return rotation; }
    public void e(boolean v) { visible = v; }
    public boolean z() { return visible; }
    public void e(float x) { this.x = x; }
    public void f(float y) { this.y = y; }
    public void a(float x, float y) { this.x = x; this.y = y; }
    public void h(boolean ignore) { ignoreUpdate = ignore; }
    public void k(float degrees) { rotation = degrees; }
    public void b(float a) { alpha = a; }
    public void p(float s) { scaleX = scaleY = s; }
    public void n(float sx) { scaleX = sx; }
    public void setScaleXY(float sx, float sy) { scaleX = sx; scaleY = sy; }
    public float scaleX() { return scaleX; }
    public void g(float w, float h) { this.w = w; this.h = h; }
    public void g(float w) { this.w = w; }
    public void h(float h) { this.h = h; }
    public void h(float cx, float cy) { }    // scale centre: only drawing would use it, scaling stays about the centre
    public void y(float v) { }               // rotation centre y: only drawing would use it
    public void a(float r, float g, float b) { red = r; green = g; blue = b; }
    public void a(float r, float g, float b, float a) { a(r, g, b); alpha = a; }
    public void a(org.andengine.f.a.f.a_2 c) { a(c.red, c.green, c.blue); }
    public void d(int rgb) { a((rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f); }    // packed 0xRRGGBB colour
    public void a(Object data) { userData = data; }
    public Object aE() { return userData; }
    public int I() { return zIndex; }
    public void c(int z) { zIndex = z; }   // the engine only reorders on sortChildren, which the game never calls

    public boolean E() { return parent != null; }
    public c_2 F() { return parent; }
    public List<a_2> childList() { return children; }
    public void d(c_2 child) {
        a_2 c = (a_2) child;
        if (c.parent != null) throw new IllegalStateException("pEntity '" + c.getClass().getSimpleName() + "' already has a parent!");
        c.parent = this;
        children.add(c);
    }
    public boolean e(c_2 child) {
        if (!children.remove(child)) return false;
        ((a_2) child).parent = null;
        return true;
    }
    public void ap() { if (parent != null) parent.e(this); }
    public void M() { for (a_2 c : children) c.parent = null; children.clear(); }
    public void aF() { }    // dispose: frees GL buffers in the engine, none here

    public void a(p modifier) { modifiers.add(modifier); }
    public void aw() { modifiers.clear(); }
    public void a(IUpdateHandler handler) { handlers.add(handler); }
    public void at() { handlers.clear(); }

    /** One frame for this entity (skipped while ignore-update is set). */
    public void onUpdate(float seconds) { if (!ignoreUpdate) d(seconds); }

    /** onManagedUpdate: modifiers, update handlers, then the children. */
    protected void d(float seconds) {
        for (p m : modifiers) {
            m.onUpdate(seconds, this);
            if (m.isFinished()) modifiers.remove(m);
        }
        for (IUpdateHandler u : handlers) u.a(seconds);
        for (a_2 c : children) c.onUpdate(seconds);
    }

    public void a_(org.andengine.opengl.util.e gl, org.andengine.b.a.b_2 camera) { }     // draw hooks: no renderer
    protected void b(org.andengine.opengl.util.e gl, org.andengine.b.a.b_2 camera) { }

    /** Local point (origin at the bottom-left corner) to scene coordinates. */
    public float[] toScene(float lx, float ly) {
        double r = Math.toRadians(-rotation);
        float dx = (lx - w / 2) * scaleX, dy = (ly - h / 2) * scaleY, c = (float) Math.cos(r), s = (float) Math.sin(r);
        float px = x + dx * c - dy * s, py = y + dx * s + dy * c;
        return parent == null ? new float[] {px, py} : parent.toScene(px, py);
    }

    /** Scene point to local coordinates (origin at the bottom-left corner). */
    public float[] toLocal(float sx, float sy) {
        float[] q = parent == null ? new float[] {sx, sy} : parent.toLocal(sx, sy);
        double r = Math.toRadians(rotation);
        float dx = q[0] - x, dy = q[1] - y, c = (float) Math.cos(r), s = (float) Math.sin(r);
        return new float[] {(dx * c - dy * s) / scaleX + w / 2, (dx * s + dy * c) / scaleY + h / 2};
    }

    public float[] ax() { return toScene(w / 2, h / 2); }

    /** Appends this entity and its visible children to a frame print, one line each. */
    public void describe(StringBuilder out, int depth) {
        if (!visible) return;
        float[] c = ax();
        out.append("  ".repeat(depth)).append(label()).append(describeDetail())
           .append(" @").append(Math.round(c[0])).append(',').append(Math.round(c[1]));
        if (w != 0 || h != 0) out.append(' ').append(Math.round(w * scaleX)).append('x').append(Math.round(h * scaleY));
        if (alpha < 1) out.append(" alpha=").append(Math.round(alpha * 100) / 100f);
        out.append('\n');
        for (a_2 ch : children) ch.describe(out, depth + 1);
    }

    protected String describeDetail() { return ""; }

    private String label() {
        String n = getClass().getName();
        switch (n) {
            case "org.andengine.c.a_2": return "Entity";
            case "org.andengine.c.e.f": return "Scene";
            case "org.andengine.b.a.a.a_2": return "HUD";
            case "org.andengine.c.d.e": return "Rectangle";
            case "org.andengine.c.g.j": return "Sprite";
            case "org.andengine.c.g.k": return "TiledSprite";
            case "org.andengine.c.g.a_2": return "AnimatedSprite";
            case "org.andengine.c.h.b_2": return "Text";
            case "org.andengine.c.c.e": return "ParticleSystem";
            case "org.andengine.d.b.a_2": return "TMXLayer";
            case "org.andengine.d.b.q": return "TMXTiledMap";
            case "org.andengine.b.a.a.a.a_2": return "AnalogOnScreenControl";
            default: return n.substring(n.lastIndexOf('.') + 1);
        }
    }
}
