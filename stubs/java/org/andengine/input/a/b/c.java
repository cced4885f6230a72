// Stand-in for the obfuscated engine type org.andengine.input.a.b.c (IClickDetectorListener).
// Part of the engine stand-in: see README.
package org.andengine.input.a.b;

public interface c {
    void a(org.andengine.input.a.b.b_2 p0, int p1, float p2, float p3);    // onClick(detector, pointerId, x, y) -- implemented by ScrollPanel
}
