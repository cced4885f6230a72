// Stand-in for the obfuscated engine type org.andengine.b.a.a.a.a_2 (AnalogOnScreenControl): a HUD holding a base
// sprite with a knob sprite. A touch going down on the base stays bound to it until released; it moves the knob (at
// most half the base from its centre) and sets the values -1..1, back to 0,0 on release. The listener gets the
// values every timeBetweenUpdates seconds, as in the engine, and a click for a short tap. Part of the engine
// stand-in: see README.
package org.andengine.b.a.a.a;

public class a_2 extends org.andengine.b.a.a.a.c {
    private final org.andengine.c.g.j base, knob;
    private final org.andengine.b.a.a.a.b_2 listener;
    private final org.andengine.input.a.b.b_2 clicks;
    private final org.andengine.b.a.b_2 camera;
    private final float interval;
    private float valueX, valueY, sinceUpdate;
    private boolean held;

    // (x, y, camera, baseRegion, knobRegion, timeBetweenUpdates, onControlClickMaxMs, vbom, listener)
    public a_2(float x, float y, org.andengine.b.a.b_2 camera, org.andengine.opengl.d.d.b_2 baseRegion, org.andengine.opengl.d.d.b_2 knobRegion,
            float timeBetweenUpdates, long clickMaxMs, org.andengine.opengl.e.g vbom, org.andengine.b.a.a.a.b_2 p8) {
        setCamera(this.camera = camera);
        listener = p8;
        interval = timeBetweenUpdates;
        clicks = new org.andengine.input.a.b.b_2((detector, id, cx, cy) -> listener.a(this), clickMaxMs);
        base = new org.andengine.c.g.j(x, y, baseRegion, vbom);
        knob = new org.andengine.c.g.j(base.L() / 2, base.O() / 2, knobRegion, vbom);
        base.d(knob);
        d(base);
    }
    public org.andengine.c.g.j c() { return base; }    // getControlBase
    public org.andengine.c.g.j d() { return knob; }    // getControlKnob

    @Override
    public boolean onSceneTouchEvent(org.andengine.input.a.a_2 ev) {    // a touch going down on the base stays bound to it until up
        float[] p = camera.toCamera(ev.b(), ev.c()), local = base.toLocal(p[0], p[1]);
        // While a touch is held, any pointer counts, while the engine follows only the pointer id
        // that went down on the base.
        if (!held && !(ev.f() && base.f(p[0], p[1]))) return super.onSceneTouchEvent(ev);
        clicks.b(ev);
        held = !ev.g();
        float rx = 0, ry = 0;
        if (!ev.g()) {
            rx = Math.max(0, Math.min(1, local[0] / base.L())) - 0.5f;
            ry = Math.max(0, Math.min(1, local[1] / base.O())) - 0.5f;
            if (rx * rx + ry * ry > 0.25f) {
                double angle = Math.atan2(ry, rx);
                rx = (float) Math.cos(angle) / 2; ry = (float) Math.sin(angle) / 2;
            }
        }
        valueX = 2 * rx; valueY = 2 * ry;
        knob.a(base.L() * (0.5f + rx), base.O() * (0.5f + ry));
        return true;
    }
    @Override
    protected void d(float s) {    // onManagedUpdate: report the values every interval
        super.d(s);
        sinceUpdate += s;
        if (sinceUpdate >= interval) {
            sinceUpdate -= interval;
            listener.a(this, valueX, valueY);
        }
    }
}
