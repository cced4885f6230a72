// Stands in for the engine's Scene (obfuscated org.andengine.c.e.f): touch areas, background, and
// one child scene (modal for update and/or touch), updated after the scene and touched before it.
package org.andengine.c.e;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class f extends org.andengine.c.a_2 {
    private final List<d> touchAreas = new CopyOnWriteArrayList<>();
    private org.andengine.c.e.a.b_2 background = new org.andengine.c.e.a.b_2(0f, 0f, 0f);    // black, as the engine starts a scene
    private f childScene, parentScene;
    private boolean childModalUpdate, childModalTouch;

    public f() { }

    public void a(d area) { touchAreas.add(area); }
    public void a(org.andengine.c.e.a.b_2 bg) { background = bg; }
    public org.andengine.c.e.a.b_2 aZ() { return background; }
    public void b(boolean enabled) { }    // background enabled: only drawing would use it

    /** setChildScene(child, modalDraw, modalUpdate, modalTouch). */
    public void a(f child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        child.parentScene = this;
        childScene = child;
        childModalUpdate = modalUpdate;
        childModalTouch = modalTouch;
    }
    public void b(f child) { a(child, false, false, false); }

    /** back(): closes this scene's child scene and detaches it from its parent scene. */
    public void bp() {
        childScene = null;
        if (parentScene != null) {
            parentScene.childScene = null;
            parentScene = null;
        }
    }

    public org.andengine.c.c_2 f(int index) { return childList().get(index); }
    public int am() { return childList().size(); }

    @Override protected void d(float seconds) {
        f child = childScene;
        if (child == null || !childModalUpdate) super.d(seconds);
        if (child != null) child.onUpdate(seconds);
    }

    /**
     * A touch at scene coordinates: the child scene first (a modal one stops it there), then the
     * touch areas containing the point in registration order (the engine's default back-to-front
     * traversal), local coordinates to onAreaTouched, until one returns true.
     */
    public boolean onSceneTouchEvent(org.andengine.input.a.a_2 event) {
        f child = childScene;
        if (child != null) {
            if (child.onSceneTouchEvent(event)) return true;
            if (childModalTouch) return false;
        }
        float x = event.b(), y = event.c();
        for (d area : touchAreas) {
            // Each area is cast to a shape for its bounds and local coordinates, where the engine
            // asks the area itself through ITouchArea.
            org.andengine.c.f.a_2 shape = (org.andengine.c.f.a_2) area;
            if (shape.f(x, y)) {
                float[] local = shape.toLocal(x, y);
                if (area.a(event, local[0], local[1])) return true;
            }
        }
        // Where the engine would pass an unhandled touch on to its scene touch listener, this stub
        // keeps none and returns false.
        return false;
    }

    @Override public void describe(StringBuilder out, int depth) {
        super.describe(out, depth);
        if (childScene != null) childScene.describe(out, depth + 1);
    }
}
