// Stand-in for the obfuscated engine type org.andengine.b.b.d.a_2 (ITimerCallback).
// Part of the engine stand-in: see README.
package org.andengine.b.b.d;

public interface a_2 {
    void a(org.andengine.b.b.d.b_2 p0);    // onTimePassed(timerHandler) -- implemented by 74 game classes
}
