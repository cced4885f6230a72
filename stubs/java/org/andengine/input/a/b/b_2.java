// Stand-in for the obfuscated engine type org.andengine.input.a.b.b_2 (ClickDetector): a down then an up within
// maxMs (uptime clock) and 20 px is a click. Part of the engine stand-in: see README.
package org.andengine.input.a.b;

public class b_2 {
    private final org.andengine.input.a.b.c listener;
    private final long maxMs;
    private long downAt;
    private float downX, downY;
    private boolean down;

    public b_2(org.andengine.input.a.b.c p0) { this(p0, 200); }
    public b_2(org.andengine.input.a.b.c p0, long maxMs) { listener = p0; this.maxMs = maxMs; }
    public boolean b(org.andengine.input.a.a_2 ev) {    // onTouchEvent
        if (ev.f()) {
            down = true; downAt = android.os.SystemClock.uptimeMillis(); downX = ev.b(); downY = ev.c();
        } else if (ev.g() && down) {
            down = false;
            // The 20 px movement limit belongs only to this stub; the engine's click detector
            // checks only the time between down and up.
            if (android.os.SystemClock.uptimeMillis() - downAt <= maxMs && Math.abs(ev.b() - downX) <= 20 && Math.abs(ev.c() - downY) <= 20)
                listener.a(this, 0, ev.b(), ev.c());
        }
        return true;
    }
}
