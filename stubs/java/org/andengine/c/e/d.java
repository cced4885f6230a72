// Stand-in for the obfuscated engine type org.andengine.c.e.d (ITouchArea).
// Part of the engine stand-in: see README.
package org.andengine.c.e;

public interface d {
    boolean a(org.andengine.input.a.a_2 p0, float p1, float p2);    // onAreaTouched(event, localX, localY) -> consumed
}
