// Stand-in for the obfuscated engine type org.andengine.b.a.a.a.b_2 (IAnalogOnScreenControlListener).
// Part of the engine stand-in: see README.
package org.andengine.b.a.a.a;

public interface b_2 {
    void a(org.andengine.b.a.a.a.c p0, float p1, float p2);    // onControlChange(control, valueX, valueY) -- implemented by TiltController
    void a(org.andengine.b.a.a.a.a_2 p0);    // onControlClick(control) -- implemented by TiltController
}
