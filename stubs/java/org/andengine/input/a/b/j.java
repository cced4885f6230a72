// Stand-in for the obfuscated engine type org.andengine.input.a.b.j (ScrollDetector): a drag of more than 10 px
// starts a scroll; the listener gets started / scroll / finished with the distance since the last report.
// Part of the engine stand-in: see README.
package org.andengine.input.a.b;

public class j {
    private final org.andengine.input.a.b.k listener;
    private float lastX, lastY;
    private boolean down, scrolling;

    j(org.andengine.input.a.b.k p0) { listener = p0; }
    float y(org.andengine.input.a.a_2 ev) { return ev.c(); }
    public boolean b(org.andengine.input.a.a_2 ev) {    // onTouchEvent
        float dx = ev.b() - lastX, dy = y(ev) - lastY;
        if (ev.f()) {
            down = true; scrolling = false; lastX = ev.b(); lastY = y(ev);
        } else if (ev.h() && down && (scrolling || Math.abs(dx) > 10 || Math.abs(dy) > 10)) {
            if (scrolling) listener.b(this, 0, dx, dy); else listener.a(this, 0, dx, dy);
            scrolling = true; lastX = ev.b(); lastY = y(ev);
        } else if (ev.g() && down) {
            if (scrolling) listener.c(this, 0, dx, dy);
            down = scrolling = false;
        }
        return true;
    }
}
