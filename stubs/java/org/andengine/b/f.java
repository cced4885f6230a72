// Stands in for the engine's LimitedFPSEngine (obfuscated org.andengine.b.f): the frame rate is the
// driver's business here, as frames come from outside.
package org.andengine.b;

public class f extends a_2 {
    /**
     * framesPerSecond is unused, while the engine caps its updates at that rate.
     */
    public f(org.andengine.b.c.c options, int framesPerSecond) { super(options); }
}
