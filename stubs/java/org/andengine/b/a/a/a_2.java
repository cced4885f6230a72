// Stands in for the engine's HUD (obfuscated org.andengine.b.a.a.a_2), a camera scene: its
// entities are in camera coordinates; touches are converted from scene to camera coordinates (and
// back when unhandled); without a camera it takes no touches, as in the engine.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.e.f {
    private org.andengine.b.a.b_2 camera;

    public a_2() { }

    public void setCamera(org.andengine.b.a.b_2 camera) { this.camera = camera; }

    @Override public boolean onSceneTouchEvent(org.andengine.input.a.a_2 event) {
        if (camera == null) return false;
        float x = event.b(), y = event.c();
        float[] p = camera.toCamera(x, y);
        event.a(p[0], p[1]);
        if (super.onSceneTouchEvent(event)) return true;
        event.a(x, y);
        return false;
    }
}
